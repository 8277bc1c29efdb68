package com.weather.pangea.geom.declutter;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.Locatable;
import com.weather.pangea.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A quad tree node containing objects. Once a node holds {@code maxElementsBeforeSplit} objects and is wider and
 * higher than {@code minBoundsDegrees}, further objects that fit in one of its quadrants go into child nodes for
 * those quadrants, which follow the same rules.
 *
 * @param <T> The type of objects contained by this node. Must be {@link Locatable}.
 */
class DeclutterNode<T extends Locatable> implements Locatable {

    private DeclutterNode<T> northWest;
    private DeclutterNode<T> northEast;
    private DeclutterNode<T> southWest;
    private DeclutterNode<T> southEast;
    private final Collection<T> items = new ArrayList<>();
    private final LatLngBounds bounds;
    private final int maxElementsBeforeSplit;
    private final double minBoundsDegrees;

    /**
     * Creates a new clutter node.
     *
     * @param bounds                 The geographic bounds of the clutter node.
     * @param maxElementsBeforeSplit The maximum number of elements to contain before splitting into child nodes. Must be
     *                               greater than 0.
     * @param minBoundsDegrees       Nodes whose width or height is not greater than this are not split. Must be greater
     *                               than 0.
     */
    DeclutterNode(final LatLngBounds bounds, final int maxElementsBeforeSplit, final double minBoundsDegrees) {
        // Both limits must be positive. With a zero split size every node could split, and a
        // positive minimum stops splitting once a quadrant shrinks to it.
        this.bounds = Preconditions.checkNotNull(bounds, "bounds cannot be null.");
        Preconditions.checkArgument(maxElementsBeforeSplit > 0, "maxElementsBeforeSplit must be at least one.");
        Preconditions.checkArgument(minBoundsDegrees > 0, "minBoundsDegrees must be greater than zero.");
        this.maxElementsBeforeSplit = maxElementsBeforeSplit;
        this.minBoundsDegrees = minBoundsDegrees;
    }

    @Override
    public LatLngBounds getBounds() {
        return this.bounds;
    }

    /**
     * Adds the item to the quad tree without regard to overlaps, distributing it into child nodes (creating them if
     * they don't exist) if it is fully contained in the quadrants they specify.
     *
     * @param locatable the item to add to the quad tree
     */
    void insert(final T locatable) {
        // basic algo: items are always added to the last node that contains them, and they never move up the tree.

        // if the node contains maxElementsBeforeSplit already, we need to split into four nodes, unless the node is
        // not wider and higher than minBoundsDegrees
        final boolean canSplit = items.size() >= this.maxElementsBeforeSplit
                && (this.bounds.getWidth() > this.minBoundsDegrees)
                && (this.bounds.getHeight() > this.minBoundsDegrees);

        // add the item to the smallest child it fits in
        if (!insertIntoChild(locatable)) {
            // we couldn't add it to a child, so either split or add to this level
            if (canSplit) {
                // Splitting creates only the quadrant that holds this item. An item crossing the
                // centre lines still stays at this node.
                splitAndInsert(locatable);
            } else {
                // Without a split this node keeps growing past maxElementsBeforeSplit, for example
                // once it is no wider or higher than minBoundsDegrees.
                items.add(locatable);
            }
        }
    }

    // no more than one child actually contains the item, so bail out asap
    private boolean insertIntoChild(final T locatable) {
        // Children are checked in NW, NE, SW, SE order, and only the first one containing the
        // whole item receives it. An item crossing a quadrant edge stays with the caller.
        final LatLngBounds itemBounds = locatable.getBounds();
        if (this.northWest != null && this.northWest.getBounds().contains(itemBounds)) {
            this.northWest.insert(locatable);
            return true;
        }

        if (this.northEast != null && this.northEast.getBounds().contains(itemBounds)) {
            this.northEast.insert(locatable);
            return true;
        }

        if (this.southWest != null && this.southWest.getBounds().contains(itemBounds)) {
            this.southWest.insert(locatable);
            return true;
        }

        if (this.southEast != null && this.southEast.getBounds().contains(itemBounds)) {
            this.southEast.insert(locatable);
            return true;
        }

        return false;
    }

    /**
     * Adds object to this quad tree branch if it doesn't overlap existing objects, splitting the tree if necessary.
     *
     * @param locatable the object to add
     * @return true if the object was added to the tree, false if it couldn't be added because it overlapped an existing
     *         object.
     */
    boolean addIfNoOverlap(final T locatable) {
        // Items are kept first come, first served. A new item that intersects a stored one is
        // rejected, and the stored item is never removed.
        if (overlapsExisting(locatable)) {
            // we've found an intersection and can bail out
            return false;
        }

        // no intersection found. Insert the new item, distributing where possible.
        insert(locatable);
        return true;
    }

    // Find whether the item overlaps with any item in this branch
    private boolean overlapsExisting(final T locatable) {
        final LatLngBounds itemBounds = locatable.getBounds();

        // check items contained by the current node first
        for (final T item : this.items) {
            // Items at this level include those crossing quadrant edges, so they are checked here
            // rather than in any child.
            final LatLngBounds existingItemBounds = item.getBounds();
            if (existingItemBounds.intersects(itemBounds)) {
                // we've found an intersection and can bail out
                return true;
            }
        }

        // check each child quad to see when an intersection is first found.
        if (overlapsChild(this.northWest, locatable)) {
            return true;
        }

        if (overlapsChild(this.northEast, locatable)) {
            return true;
        }

        if (overlapsChild(this.southWest, locatable)) {
            return true;
        }

        if (overlapsChild(this.southEast, locatable)) {
            return true;
        }

        return false;
    }

    private boolean overlapsChild(final DeclutterNode<T> root, final T locatable) {
        final LatLngBounds itemBounds = locatable.getBounds();

        // A missing child, or one whose bounds miss the item, is skipped, so only branches that
        // could hold an overlap are searched.
        return (root != null
                && root.getBounds().intersects(itemBounds)
                && root.overlapsExisting(locatable));
    }

    private void splitAndInsert(final T locatable) {
        final LatLngBounds itemBounds = locatable.getBounds();

        // find the center point of each child
        final double lngCenter = this.bounds.getWidth() / 2 + this.bounds.getSouthWest().getLongitude();
        // Centre of this node. For the world bounds this gives 360 / 2 + (-180) = 0 longitude and
        // 180 / 2 + (-90) = 0 latitude.
        final double latCenter = this.bounds.getHeight() / 2 + this.bounds.getSouthWest().getLatitude();

        // now get the bounds of each child
        final double nw_N = this.bounds.getNorthEast().getLatitude();
        final double nw_S = latCenter;
        final double nw_W = this.bounds.getSouthWest().getLongitude();
        final double nw_E = lngCenter;
        // LatLngBounds takes the north-east corner first and the south-west second, as in
        // DeclutterIndex.WORLD_BOUNDS. For the world bounds this quadrant spans latitude 0 to 90
        // and longitude -180 to 0.
        final LatLngBounds nwBounds = new LatLngBounds(new LatLng(nw_N, nw_E),
                new LatLng(nw_S, nw_W));

        final double ne_N = this.bounds.getNorthEast().getLatitude();
        final double ne_S = latCenter;
        final double ne_W = lngCenter;
        final double ne_E = this.bounds.getNorthEast().getLongitude();
        final LatLngBounds neBounds = new LatLngBounds(new LatLng(ne_N, ne_E), new LatLng(ne_S, ne_W));

        final double sw_N = latCenter;
        final double sw_S = this.bounds.getSouthWest().getLatitude();
        final double sw_W = this.bounds.getSouthWest().getLongitude();
        final double sw_E = lngCenter;
        final LatLngBounds swBounds = new LatLngBounds(new LatLng(sw_N, sw_E), new LatLng(sw_S, sw_W));

        final double se_N = latCenter;
        final double se_S = this.bounds.getSouthWest().getLatitude();
        final double se_W = lngCenter;
        final double se_E = this.bounds.getNorthEast().getLongitude();
        final LatLngBounds seBounds = new LatLngBounds(new LatLng(se_N, se_E), new LatLng(se_S, se_W));

        // Create the first child whose quadrant contains the item, insert the item there and redistribute this node's
        // items.
        if (nwBounds.contains(itemBounds)) {
            // This quadrant had no child yet, because insertIntoChild would otherwise have taken
            // the item. Other quadrants stay empty until a later split needs them.
            this.northWest = new DeclutterNode<>(nwBounds, this.maxElementsBeforeSplit, this.minBoundsDegrees);
            this.northWest.insert(locatable);
            // Moves this node's items into any child that now contains them. The rest stay here.
            redistributeItems();
        } else if (neBounds.contains(itemBounds)) {
            this.northEast = new DeclutterNode<>(neBounds, this.maxElementsBeforeSplit, this.minBoundsDegrees);
            this.northEast.insert(locatable);
            redistributeItems();
        } else if (swBounds.contains(itemBounds)) {
            this.southWest = new DeclutterNode<>(swBounds, this.maxElementsBeforeSplit, this.minBoundsDegrees);
            this.southWest.insert(locatable);
            redistributeItems();
        } else if (seBounds.contains(itemBounds)) {
            this.southEast = new DeclutterNode<>(seBounds, this.maxElementsBeforeSplit, this.minBoundsDegrees);
            this.southEast.insert(locatable);
            redistributeItems();
        } else {
            // the item doesn't fit in any single quadrant, so it stays at this level
            this.items.add(locatable);
        }
    }

    // Subdivide elements so that they fit into the quadtree rules
    private void redistributeItems() {
        // Iterates over a copy because insert adds items back to this.items during the loop and
        // may split again.
        final Collection<T> itemsCopy = new ArrayList<>(this.items);
        this.items.clear();
        for (final Locatable item : itemsCopy) {
            // The cast holds because only insert(T) adds to items.
            @SuppressWarnings("unchecked")
            final T typedItem = (T) item;
            insert(typedItem);
        }
    }

}
