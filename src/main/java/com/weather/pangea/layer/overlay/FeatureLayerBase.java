/*
 * Feature layer base that forwards feature queries, touch streams and overlay work to a
 * FeatureHandler, keeping only lifecycle and camera handling itself. The handler is connected to
 * the layer's touch results at construction, receives the screen bounds on every camera change and
 * the full feature set on updateOverlays or restyle, and is disposed before the base layer is
 * destroyed.
 */
package com.weather.pangea.layer.overlay;

import android.graphics.RectF;

import com.weather.pangea.event.CameraChangedEvent;
import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.data.AbstractLayerBuilder;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base class for feature layers
 */
abstract class FeatureLayerBase extends AbstractLayer<OverlayRenderer> implements FeatureLayer {

    protected final FeatureHandler featureHandler;

    /**
     * Constructor
     * @param builder The layer builder
     * @param featureHandler A feature handler
     */
    FeatureLayerBase(AbstractLayerBuilder<OverlayRenderer, ?, ?> builder,
                     final FeatureHandler featureHandler) {
        super(builder);
        this.featureHandler = featureHandler;
        this.featureHandler.connectTouchStream(new MapTouchResultEventStream(
                this.getDestroyCompletable(),
                builder.getPangeaConfig().getEventBus(), this));
    }

    @Override
    public void updateOverlays() {
        // The handler's own current features are passed back to it as the new input.
        featureHandler.updateFeatures(getAllFeatures());
    }

    @Override
    public void restyle() {
        featureHandler.restyle(getAllFeatures());
    }

    @Override
    public void rerender() {
        featureHandler.rerender();
    }

    @Override
    public Collection<Feature> getFeatures() {
        return featureHandler.getFeatures();
    }

    /**
     * updateOverlays and restyle read features through this method rather than getFeatures, so a
     * subclass can override it to feed the handler a different set; here it returns the handler's
     * own features.
     */
    protected Iterable<Feature> getAllFeatures() {
        return featureHandler.getFeatures();
    }

    @Override
    public Collection<Feature> findFeaturesAt(LatLngBounds llBounds) {
        return featureHandler.findFeaturesAt(llBounds);
    }

    @Override
    public Overlay findOverlayTouchedAt(RectF screenBounds) {
        return featureHandler.findOverlayTouchedAt(screenBounds);
    }

    @Override
    public List<Overlay> findOverlaysAt(RectF screenBounds) {
        return featureHandler.findOverlaysAt(screenBounds);
    }

    @Override
    public Observable<OverlayTouchedEvent> getOverlayTouchStream() {
        return featureHandler.getOverlayTouchStream();
    }

    @Override
    public Observable<OverlayLongTouchedEvent> getOverlayLongTouchStream() {
        return featureHandler.getOverlayLongTouchStream();
    }

    @Override
    public Observable<FeatureTouchedEvent> getFeatureTouchStream() {
        return featureHandler.getFeatureTouchStream();
    }

    @Override
    public Observable<FeatureLongTouchedEvent> getFeatureLongTouchStream() {
        return featureHandler.getFeatureLongTouchStream();
    }

    @Override
    public void destroy() {
        // The handler is disposed before the base layer runs its own teardown.
        featureHandler.dispose();
        super.destroy();
    }

    @Override
    public void update() {
        renderer.processUpdates();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCameraChanged(CameraChangedEvent event) {
        ScreenBounds nextBounds = event.getScreenBounds();
        // Bounds reach the handler before the base class handles the same event.
        featureHandler.updateBounds(nextBounds);
        super.onCameraChanged(event);
    }

}
