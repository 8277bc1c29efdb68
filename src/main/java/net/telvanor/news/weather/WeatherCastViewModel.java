/*
 * Backs the weather cast card: it loads a Video through a weather video sync task on the IO
 * scheduler and caches it, and it turns a received Property into the content URL used for the
 * card's ad. loadVideo defers fetchVideo until subscription. fetchVideo either reuses a task's
 * loaded value or runs the task and takes its first emission, storing the video either way.
 * setProperty must come before weatherContentUrl emits, because the mapping reads property.
 */
package net.telvanor.news.weather;

import io.reactivex.schedulers.Schedulers;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaltevio.android.video.VideoPlayerModel;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.core.AdUtils;
import app.core.EmbedParser;
import app.core.FlavorConfig;
import app.di.AppComponent;
import imageloader.ImageLoader;
import logging.Logger;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Video;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.WeatherVideoSyncTask;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public class WeatherCastViewModel {
    private static final String TAG = WeatherCastViewModel.class.getSimpleName();

    /**
     * These are filled by component.inject in the constructor, or directly by WeatherCastInjector,
     * and are null before either runs.
     */
    @Inject SyncTaskFactory syncManager;
    @Inject SyncTaskManager syncTracker;
    @Inject PropertyRepository repository;
    @Inject RemoteConfigRepository settings;

    private Scheduler scheduler;

    private String propertyName;
    private String title;
    /**
     * This is null until a video is loaded, set or restored; getThumbnailUrl and createPlayerModel
     * read it without a check, so they need it set.
     */
    private Video video;
    private Property property;
    /**
     * Only the change matters: each value set here makes weatherContentUrl recompute, and the
     * Boolean handed to the mapping is ignored.
     */
    private MutableLiveData<Boolean> pendingRefresh = new MutableLiveData<>();
    LiveData<String> weatherContentUrl = Transformations.map(pendingRefresh,
            new Function1<Boolean, String>() {

                @Override
                public String invoke(Boolean pending) {
                    // This reads settings and property when the mapping runs, not when it is
                    // declared, so property must be assigned before pendingRefresh changes; when
                    // the flag is off, observers receive null.
                    if (settings.isContentUrlEnabled()) {
                        return EmbedParser.toSiteUrl(property.getWeatherContentUrl());
                    } else {
                        return null;
                    }
                }
            });

    public WeatherCastViewModel(AppComponent component, String propertyName, String title, Video video) {
        component.inject(this);

        // set scheduler
        this.scheduler = Schedulers.io();
        this.propertyName = propertyName;
        this.title = title;
        this.video = video;
    }

    public Single<Video> loadVideo() {
        WeatherVideoSyncTask task = syncManager.createWeatherVideoTask(propertyName);
        // defer holds back fetchVideo until subscription, so the isLoaded check and any runTask
        // run on the IO thread, while the task itself is created now on the caller's thread.
        return Single.defer(() -> fetchVideo(task)).subscribeOn(scheduler);
    }

    private SingleSource fetchVideo(WeatherVideoSyncTask task) throws Exception {
        // A task that already holds a result is returned without running it. Either way the
        // result passes through storeVideo.
        if (task.isLoaded()) {
            storeVideo(task.getValue());
            return Single.just(task.getValue());
        } else {
            // The task is started first, then its first emission is stored and returned;
            // firstOrError turns an observable that completes without emitting into an error.
            syncTracker.runTask(task);
            return task.getObservable()
                    .doOnNext(this::storeVideo)
                    .firstOrError();
        }
    }

    private void storeVideo(Video video) throws Exception {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * The constructor's title, passed through AdUtils, serves here as the ad unit suffix and in
     * createPlayerModel as both the ad unit and the preroll URL source.
     */
    String getDisplayTitle() {
        return AdUtils.getUserAgent(this.title);
    }

    public String getThumbnailUrl() {
        return video.getThumbUrl();
    }

    public LiveData<Property> getPropertyLiveData() {
        // The property is looked up by the app flavor, not by the propertyName field.
        return repository.getPropertyByIdentifier(FlavorConfig.Companion.getFlavor());
    }

    public void setProperty(Property property) {
        this.property = property;
        // LiveData requires setValue to be called on the main thread.
        pendingRefresh.setValue(true);
    }

    @BindingAdapter({"app:thumbSrc"})
    public static void loadThumbnail(ImageView view, String url) {
        Logger.debug(TAG, "Loading Weathercast Thumbnail Image: " + url);
        ImageLoader.with(view.getContext())
                .load(url)
                .into(view);
    }

    /**
     * Creates a video player model to update the player so the video is ready to play
     * @return video player model
     */
    VideoPlayerModel createPlayerModel() {
        String adTagUrl = AdUtils.buildPrerollUrl(getDisplayTitle());
        return new VideoPlayerModel.Builder(video.getUrl())
                .setAdUnit(getDisplayTitle())
                .setAdTagUrl(adTagUrl)
                .setTitle(video.getTitle())
                .setPlaceholderImageUrl(video.getThumbUrl())
                .build();
    }

    /**
     * Creates an analytics info for the video player so reporting can be performed
     * @return the analytics info for the video
     */
    AnalyticsInfo createAnalyticsInfo() {
        return new AnalyticsInfo(
                "Weather Video Pre-Roll",
                "Weather Cast",
                "On Demand",
                "Weather Cast"
        );
    }
}
