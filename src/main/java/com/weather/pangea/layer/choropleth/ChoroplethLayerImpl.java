/*
 * Choropleth map layer that forwards count-property changes, point inspection and both touch
 * streams to the feature handler taken from its builder. Its clickability is fixed at
 * construction.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.event.ChoroplethLongTouchedEvent;
import com.weather.pangea.event.ChoroplethTouchedEvent;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.layer.AbstractLayer;
import com.weather.pangea.layer.internal.MapTouchResultEventStream;
import com.weather.pangea.render.choropleth.ChoroplethRenderer;

import io.reactivex.Observable;

import java.util.List;

class ChoroplethLayerImpl extends AbstractLayer<ChoroplethRenderer> implements ChoroplethLayer {
    protected final ChoroplethFeatureHandler featureHandler;
    private final boolean clickable;

    protected ChoroplethLayerImpl(AbstractChoroplethLayerBuilder<?, ?> builder) {
        super(builder);
        featureHandler = builder.getFeatureHandler();
        clickable = builder.isClickable();
        // This must follow the featureHandler assignment above. The stream is given the layer's
        // destroy completable, the config's event bus and this layer.
        featureHandler.setTouchEventStream(new MapTouchResultEventStream(
                getDestroyCompletable(), builder.getPangeaConfig().getEventBus(), this
        ));
    }

    @Override
    public void setCountProperty(String property) {
        featureHandler.setCountProperty(property);
    }

    @Override
    public List<ChoroplethRegionDetails> inspect(
            LatLng latLng, List<String> features, AdministrationLevel level
    ) {
        // The result comes entirely from the handler, which receives the position, feature list
        // and level unchanged.
        return featureHandler.inspect(latLng, features, level);
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public Observable<ChoroplethTouchedEvent> getChoroplethTouchStream() {
        return featureHandler.getChoroplethTouchStream();
    }

    @Override
    public Observable<ChoroplethLongTouchedEvent> getChoroplethLongTouchStream() {
        return featureHandler.getChoroplethLongTouchStream();
    }
}
