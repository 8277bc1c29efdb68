package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An implementation of {@link OkLayerTiles}
 *
 * @param <DataT> layer data type
 */
class ManagedLayerTiles<DataT> implements OkLayerTiles<DataT> {

    private final LayerTilePool<DataT> tilePool;
    /**
     * Tiles cached per download unit. Every collection here came from the tile pool, so
     * cleanupTiles keeps exactly these tiles in the pool.
     */
    private final Map<TileDownloadUnit, Collection<LayerTile<DataT>>> tilesByUnit = new HashMap<>();
    private final LayerTileSupport support;

    ManagedLayerTiles(LayerTilePool<DataT> pool, LayerTileSupport support) {
        tilePool = Preconditions.checkNotNull(pool, "pool cannot be null");
        this.support = Preconditions.checkNotNull(support, "layerTileSupport cannot be null");
    }

    /**
     * Gets the tiles associated with the given downloadUnits. The model will know how to organize the tiles based
     * on the downloadUnits. If a downloadUnit is already associated with tiles, then it will be reused. If not, the model
     * will create and add them to the appropriate data structure.
     */
    @Override
    public Collection<LayerTile<DataT>> getTiles(Collection<TileDownloadUnit> downloadUnits) {
        // Sized at one slot per unit; units with several tiles grow the list. A tile returned for
        // two units is added twice.
        Collection<LayerTile<DataT>> tiles = new ArrayList<>(downloadUnits.size());
        for (TileDownloadUnit unit : downloadUnits) {
            Collection<LayerTile<DataT>> unitTiles = loadUnitTiles(unit);
            tiles.addAll(unitTiles);
        }
        return tiles;
    }

    @Override
    public Collection<LayerTile<DataT>> createTiles(Collection<TileDownloadUnit> units) {
        // Unlike getTiles, this neither reads the cache nor goes through the pool, so these tiles
        // are not tracked here.
        return support.getWorldTiles(0, units);
    }

    /**
     * A unit's tiles are built and pooled once. Later calls return the cached collection until a
     * retain call removes the unit.
     */
    private Collection<LayerTile<DataT>> loadUnitTiles(TileDownloadUnit unit) {
        Collection<LayerTile<DataT>> unitTiles = tilesByUnit.get(unit);
        if (unitTiles == null) {
            List<LayerTile<DataT>> tiles = support.getWorldTiles(0, Collections.singleton(unit));
            unitTiles = tilePool.getOrAddAllTiles(tiles);
            tilesByUnit.put(unit, unitTiles);
        }
        return unitTiles;
    }

    @Override
    public Collection<LayerTile<DataT>> getTilesThatCanBeShown(Collection<TileDownloadUnit> downloadUnits) {
        return support.getTilesThatCanBeShown(getTiles(downloadUnits));
    }

    @Override
    public Collection<LayerTile<DataT>> getMissingTiles(Collection<TileDownloadUnit> downloadUnits) {
        return support.getMissingTiles(getTiles(downloadUnits));
    }

    @Override
    public Collection<LayerTile<DataT>> getAllTiles() {
        Collection<LayerTile<DataT>> allTiles = new ArrayList<>();
        for (Collection<LayerTile<DataT>> tiles : tilesByUnit.values()) {
            allTiles.addAll(tiles);
        }
        return allTiles;
    }

    /**
     * Retains only the downloadUnits contained in the downloadUnitsToRetain
     * @param downloadUnitsToRetain The downloadUnits to be contained in the model after calling this method
     */
    @Override
    public void retainDownloadUnits(Collection<TileDownloadUnit> downloadUnitsToRetain) {
        // Only drops map entries. The pool keeps their tiles until cleanupTiles runs.
        tilesByUnit.keySet().retainAll(downloadUnitsToRetain);
    }

    @Override
    public void retainTimes(Collection<RequestTime> times) {
        // Removing through the key set's iterator also removes the unit's entry from the map.
        Iterator<TileDownloadUnit> iterator = tilesByUnit.keySet().iterator();
        while (iterator.hasNext()) {
            TileDownloadUnit downloadUnit = iterator.next();
            if (!times.contains(downloadUnit.getTileRequestTime())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void cleanupTiles() {
        // Call after the retain methods. Tiles of removed units are no longer in getAllTiles, so
        // the pool drops them here.
        tilePool.retainAll(getAllTiles());
    }

    @Override
    public void clearErrors() {
        tilePool.clearErrors();
    }

    @Override
    public void clearAdded() {
        tilePool.clearAdded();
    }
}
