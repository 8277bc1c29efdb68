/*
 * Keeps a quad tree covering the whole world and admits an item only when its bounds intersect no
 * stored item. add returns false on overlap and leaves the tree unchanged.
 */
package com.weather.pangea.geom.declutter;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.Locatable;

class DeclutterIndex<T extends Locatable> {
    public static final LatLngBounds WORLD_BOUNDS = new LatLngBounds(new LatLng(90, 180), new LatLng(-90, -180));
    private final DeclutterNode<T> root;

    DeclutterIndex(int nodeSplitSize, double minTileWidthHeightDegrees) {
        this.root = new DeclutterNode<>(WORLD_BOUNDS, nodeSplitSize, minTileWidthHeightDegrees);
    }

    public boolean add(T locatable) {
        return root.addIfNoOverlap(locatable);
    }
}
