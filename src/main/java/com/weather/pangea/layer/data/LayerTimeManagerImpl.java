/*
 * Layer time manager that ties every result to the time provider's current clock time rather than
 * to any requested time. onProductInfoUpdate builds a LayerTimeInfo for that moment and hands it
 * to timeInfoSubject. Both the animation-times stream and the layer-times stream are derived from
 * that subject. Registration, mode and range edits do nothing, and the time range is unbounded.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.animation.TimeProvider;
import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.LayerTimeMode;
import com.weather.pangea.util.Range;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

class LayerTimeManagerImpl implements LayerTimeManager {

    private final LayerProductSupport productSupport;
    private final TimeProvider timeProvider;

    // Use subject internally because we need to provide more than one observable
    private final Subject<LayerTimeInfo> timeInfoSubject = BehaviorSubject.m();

    LayerTimeManagerImpl(LayerProductSupport productSupport, TimeProvider timeProvider) {
        this.productSupport = Preconditions.checkNotNull(productSupport, "productSupport cannot be null");
        this.timeProvider = Preconditions.checkNotNull(timeProvider, "timeProvider cannot be null");
    }

    @Override
    public void register() {
        // No-op
    }

    @Override
    public void unregister() {
        // no-op
    }

    @Override
    public void onProductInfoUpdate() {
        timeInfoSubject.a_(buildTimeInfo(timeProvider.getCurrentTimeMillis()));
    }

    @Override
    public void setLayerTimeMode(LayerTimeMode mode) {
        // No-op
    }

    @Override
    public Observable<AnimationTimes> getAnimationTimesStream() {
        // Each info is wrapped in AnimationTimes, with the same info as its first two arguments
        // and null as its third.
        return timeInfoSubject.e()
                .f(info -> new AnimationTimes(info, info, null));
    }

    @Override
    public Observable<? extends Collection<RequestTime>> getLayerTimesStream() {
        // Each emitted info is turned into the request times taken from its download units through
        // getTileRequestTime.
        return timeInfoSubject
                .e(info -> Observable.a(info.getDownloadUnits())
                        .f(TileDownloadUnit::getTileRequestTime)
                        .d()
                        .l())
                .e();
    }

    @Override
    public void destroy() {
        timeInfoSubject.g_();
    }

    @Override
    public Observable<Range<Long>> getRangeChangedStream() {
        return Observable.c();
    }

    @Override
    public void modifyTimeRange(long editorKey, long timeMillis) {
        // No-op
    }

    @Override
    public Range<Long> getTimeRange() {
        // Spans every long value, matching modifyTimeRange being a no-op.
        return new Range<>(Long.MIN_VALUE, Long.MAX_VALUE);
    }

    @Override
    public LayerTimeInfo getTimeInfoFor(long timeMillis) {
        // Built for the provider's current time, as in onProductInfoUpdate, rather than for
        // timeMillis.
        return buildTimeInfo(timeProvider.getCurrentTimeMillis());
    }

    private LayerTimeInfo buildTimeInfo(long timeMillis) {
        final RequestTime requestTime = productSupport.getRequestTime(timeMillis);
        // Download units are only asked for when product support has a request time for that
        // moment; otherwise an empty list is used.
        final List<TileDownloadUnit> downloadUnits = requestTime != null ?
                productSupport.getDownloadUnits(timeMillis) :
                Collections.emptyList();
        return new LayerTimeInfo(timeMillis, requestTime, downloadUnits);
    }
}
