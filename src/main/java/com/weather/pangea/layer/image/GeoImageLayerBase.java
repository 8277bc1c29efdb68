/*
 * Geo image layer that answers screen-rectangle hit queries through its renderer and turns map
 * touch results into image touch events. Both hit queries return nothing while the renderer is
 * hidden. The clickable flag set at construction gates the single-image query and both touch
 * streams, but not the multi-image query. Touch results come from a MapTouchResultEventStream
 * built on the layer's destroy completable and the config's event bus, and only results that name
 * an image become image events.
 */
package com.weather.pangea.layer.image;

import android.graphics.RectF;

import com.weather.pangea.event.GeoImageLongTouchEvent;
import com.weather.pangea.event.GeoImageTouchEvent;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.image.GeoImage;
import com.weather.pangea.render.image.GeoImageRenderer;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

abstract class GeoImageLayerBase extends AbstractLayer<GeoImageRenderer> implements GeoImageLayer {

    private final boolean clickable;
    /**
     * Passed to every renderer hit test, where it decides how opaque an image must be at a point
     * to count as hit.
     */
    private final float opacityThreshold;
    private final MapTouchResultEventStream mapTouchStream;

    protected GeoImageLayerBase(AbstractLayerBuilder<GeoImageRenderer, ?, ?> builder, boolean clickable,
                                float opacityThreshold) {
        super(builder);
        this.clickable = clickable;
        this.opacityThreshold = opacityThreshold;
        mapTouchStream = new MapTouchResultEventStream(getDestroyCompletable(),
                                                       builder.getPangeaConfig().getEventBus(), this);
    }

    @Override
    public GeoImage findGeoImageTouchedAt(RectF screenRect){
        // Unlike findGeoImagesAt, this query also honours the clickable flag.
        return clickable && renderer.isVisible() ? renderer.getGeoImageTouchedAt(screenRect, opacityThreshold) : null;
    }

    @Override
    public List<GeoImage> findGeoImagesAt(RectF screenRect){
        return renderer.isVisible() ? renderer.getGeoImagesAt(screenRect, opacityThreshold) : Collections.emptyList();
    }

    @Override
    public Observable<GeoImageTouchEvent> getGeoImageTouchStream() {
        // The cast fixes the predicate's type, which accepts only results carrying an image, and
        // each accepted result is wrapped together with its touch event; a layer built
        // non-clickable never touches the map touch stream.
        return clickable ? mapTouchStream.getTouchStream()
                .a((Predicate<MapTouchedResultEvent>) mapEvent -> mapEvent.getGeoImage() != null)
                .map(mapEvent -> new GeoImageTouchEvent(mapEvent.getGeoImage(), mapEvent.getTouchEvent())) :
                Observable.c();
    }

    @Override
    public Observable<GeoImageLongTouchEvent> getGeoImageLongTouchStream() {
        return clickable ? mapTouchStream.getLongTouchStream()
                .a((Predicate<MapLongTouchedResultEvent>) mapEvent -> mapEvent.getGeoImage() != null)
                .map(mapEvent -> new GeoImageLongTouchEvent(mapEvent.getGeoImage(), mapEvent.getTouchEvent())) :
                Observable.c();
    }
}
