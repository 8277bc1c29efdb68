/*
 * Holds the state shared by every overlay: a random id, its list of geographic points, a lazily
 * computed bounding box, a dirty flag, a clickable flag, attached data and a zoom range. The
 * constructor takes the points and zoom limits from a builder. It rejects a minimum zoom above the
 * maximum. Subclasses change geometry only through replacePoints, which copies the points, drops
 * the cached bounds and marks the overlay dirty. getBounds rebuilds the box on demand, and the
 * date-line and centre queries derive from it.
 */
package com.weather.pangea.model.overlay;

import com.weather.pangea.geom.AdjustedLatLngBoundsBuilder;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.LatLngBoundsBuilder;
import com.weather.pangea.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 *  Base class for subclasses of {@link Overlay}
 */
abstract class BaseOverlay implements Overlay {

    /**
     * Generated per instance, so two overlays built from the same builder still get different ids.
     */
    private final String id = UUID.randomUUID().toString();
    private List<LatLng> geoPoints;
    private LatLngBounds bounds;
    /**
     * Starts true, so a new overlay reports pending changes until clearDirty is called.
     */
    private boolean dirty = true;
    private boolean clickable = true;
    private Object data;
    private final int minimumZoom;
    private final int maximumZoom;

    protected BaseOverlay(AbstractOverlayBuilder<?> builder) {
        geoPoints = builder.getGeoPoints();
        minimumZoom = builder.getMinimumZoom();
        maximumZoom = builder.getMaximumZoom();
        // Equal zooms pass. For example, min 3 and max 3 is allowed, while min 5 with max 4 is
        // rejected.
        Preconditions.checkArgument(minimumZoom <= maximumZoom,
            "minimumZoom cannot be greater than maximumZoom");
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isCrossingIdl() {
        // Triggers the lazy bounds computation if it has not run yet.
        return getBounds().isCrossingDateLine();
    }

    @Override
    public LatLng getGeoCenter() {
        return getBounds().getCenter();
    }

    @Override
    public List<LatLng> getGeoPoints() {
        return geoPoints;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public void clearDirty() {
        this.dirty = false;
    }

    protected void markDirty() {
        this.dirty = true;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Sets this overlay's clickable state.
     *
     * @param clickable Whether the overlay should be clickable.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public LatLngBounds getBounds() {
        // The cache is cleared only by replacePoints. Points from the builder are measured once,
        // on the first call.
        if (this.bounds == null) {
            this.bounds = calculateBounds();
        }
        return bounds;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    protected final void replacePoints(Collection<LatLng> geoPoints) {
        Preconditions.checkNotNull(geoPoints, "geoPoints cannot be null");
        // The copy means later changes to the caller's collection do not reach this overlay, and
        // the wrapper blocks changes through getGeoPoints.
        this.geoPoints = Collections.unmodifiableList(new ArrayList<>(geoPoints));
        Preconditions.checkArgument(!this.geoPoints.isEmpty(), "Cannot modify overlay to have no points");
        // Clearing the cache makes the next getBounds recompute from the new points. Setting dirty
        // signals that the overlay must be redrawn.
        bounds = null;
        dirty = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + membersToString() + "}";
    }

    protected LatLngBounds calculateBounds() {
        // Every current point is fed into the builder, and the box it builds is cached by
        // getBounds.
        LatLngBoundsBuilder boundsBuilder = new AdjustedLatLngBoundsBuilder();
        for (LatLng latLng : geoPoints) {
            boundsBuilder.include(latLng);
        }
        return boundsBuilder.build();
    }

    protected String membersToString() {
        // bounds prints as null when getBounds has not yet been called since the last point
        // change.
        return "id=" + id +
                ", geoPoints=" + geoPoints +
                ", bounds=" + bounds +
                ", dirty=" + dirty +
                ", clickable=" + clickable +
                ", data=" + data +
                ", minimumZoom=" + minimumZoom +
                ", maximumZoom=" + maximumZoom;
    }

    @Override
    public int getMinimumZoom() {
        return minimumZoom;
    }

    @Override
    public int getMaximumZoom() {
        return maximumZoom;
    }
}
