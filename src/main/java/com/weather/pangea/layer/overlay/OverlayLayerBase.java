package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

/**
 * Overlay layer base that answers screen-rectangle hit queries through its renderer using the
 * builder's opacity threshold, and turns map touch results into overlay touch and long-touch
 * events. Hit queries return null or an empty list while the renderer is hidden. The builder also
 * supplies the OverlaysSet, which destroy empties before the base layer is torn down.
 */
abstract class OverlayLayerBase extends AbstractLayer<OverlayRenderer> implements OverlayLayer {

    private final float opacityThreshold;
    protected final OverlaysSet overlaysSet;
    private final MapTouchResultEventStream touchResultEventStream;

    OverlayLayerBase(AbstractOverlayLayerBuilder<?, ?> builder) {
        super(builder);
        this.opacityThreshold = builder.getOpacityThreshold();
        this.overlaysSet = builder.getOverlaysSet();
        touchResultEventStream = new MapTouchResultEventStream(getDestroyCompletable(),
                builder.getPangeaConfig().getEventBus(), this);
    }

    @Override
    public Overlay findOverlayTouchedAt(RectF screenBounds) {
        // A hidden layer reports no hit, so touches on an invisible layer never resolve to one of
        // its overlays.
        return renderer.isVisible() ? renderer.getOverlayTouchedAt(screenBounds, opacityThreshold) : null;
    }

    @Override
    public List<Overlay> findOverlaysAt(RectF screenBounds){
        return renderer.isVisible() ? renderer.getOverlaysAt(screenBounds, opacityThreshold) : Collections.emptyList();
    }

    @Override
    public void destroy() {
        overlaysSet.setOverlays(Collections.emptyList());
        super.destroy();
    }

    @Override
    public void update() {
        renderer.processUpdates();
    }

    @Override
    public Observable<OverlayTouchedEvent> getOverlayTouchStream() {
        // The predicate accepts only results that name an overlay, and each accepted result is
        // wrapped with its touch event; unlike the geo image layer, no clickable flag gates this
        // stream.
        return touchResultEventStream.getTouchStream()
                .a((Predicate<MapTouchedResultEvent>) event -> event.getOverlay() != null)
                .map(mapEvent -> new OverlayTouchedEvent(mapEvent.getOverlay(), mapEvent.getTouchEvent()));
    }

    @Override
    public Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream() {
        // Mirrors getOverlayTouchStream for long touches, producing OverlayLongTouchedEvent.
        return touchResultEventStream.getLongTouchStream()
                .a((Predicate<MapLongTouchedResultEvent>) event -> event.getOverlay() != null)
                .map(mapEvent -> new OverlayLongTouchedEvent(mapEvent.getOverlay(), mapEvent.getTouchEvent()));
    }
}
