/*
 * Supplies the rows of the widget's teaser list, building one TeaserViewsFactory per adapter
 * intent. Before its first fetch, the factory waits for a site slug from PropertyManager. Each
 * refresh then runs a synchronous teaser request, keeps up to ten usable teasers, saves them as
 * JSON in PrefStore and falls back to that saved copy when a response is empty or fails. getViewAt
 * turns each teaser into a row through WidgetTeaser, loading its image while it waits. It also
 * attaches the extras that WidgetProvider.onReceive reads when a row is tapped.
 */
package net.telvanor.news.widget;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import com.bumptech.glide.request.FutureTarget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.cellit.cellitnews.ktvl.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import config.PrefStore;

import app.core.PropertyManager;
import app.core.TagMatcher;

import logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.MoreApi;
import net.telvanor.news.api.adapter.DateAdapter;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.Teaser;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * RemoteViewsService for the list in the app widget.  Provides the data.
 * Data is subset of teasers from the section feed that we're on.
 *
 */
public class WidgetService extends RemoteViewsService {
	public static final String TAG = WidgetService.class.getSimpleName();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a fresh factory; the intent's widget_section_key extra later becomes
        // the suffix of the request URL.
        return new TeaserViewsFactory(this.getApplicationContext(), intent);
    }

    /**
     * Provides an individual teaser view for placement in the list.
     *
     */
    public class TeaserViewsFactory implements RemoteViewsFactory {
        /**
         * Preference key holding the last successfully fetched teaser list as JSON.
         */
        private final String SAVED_TEASERS_KEY = "widget_saved_teasers_key";

        private Context context;
        private String sectionKey;
        /**
         * Backs getCount and getViewAt; fetchTeasers swaps in a new list object rather than
         * refilling this one.
         */
        private List<FacadeTeaser> teasers = new ArrayList<>();
        /**
         * Created in onCreate, so fetchTeasers and loadSavedTeasers depend on onCreate having run
         * first.
         */
        private JsonAdapter<List<FacadeTeaser>> teaserAdapter;

        /**
         * Package-private so WidgetFactoryInjector can assign it; fetchTeasers dereferences
         * retrofit and WidgetTeaser.isPremium dereferences accessChecker, so both must be set
         * before data loads.
         */
        Retrofit retrofit;
        TagMatcher accessChecker;
        /**
         * Both stay null until applyConfig runs; a null sectionId is how onDataSetChanged knows
         * the configuration has not arrived yet.
         */
        private String requestUrl;
        private String sectionId;

        TeaserViewsFactory(Context context, Intent intent) {
            NewsApplication.getComponent(context).inject(this);
            this.context = context;
            // WidgetProvider always passes "/" here.
            sectionKey = intent.getStringExtra("widget_section_key");
        }

        @Override
        public void onCreate() {
            // The DateAdapter lets teaser date fields survive the round trip through the saved
            // JSON.
            teaserAdapter = new Moshi.Builder().add(new DateAdapter()).build().adapter(Types.newParameterizedType(List.class, FacadeTeaser.class));

        }

        @Override
        public void onDataSetChanged() {
            // Once a slug has been applied, later refreshes skip the subscription and fetch
            // directly.
            if (sectionId != null) {
                fetchTeasers();
            } else {
                final PropertyManager propertyManager = PropertyManager.getInstance(context);
                propertyManager.subscribeSiteSlug(siteSlug -> applyConfig(propertyManager, siteSlug));
            }
        }

        private void applyConfig(PropertyManager propertyManager, String siteSlug) throws Exception {
            // A domain D with sectionKey "/" gives a request URL of "D/".
            requestUrl = propertyManager.getProperty().getApp().getDomain() + sectionKey;
            sectionId = siteSlug;
            fetchTeasers();
        }

        @Override
        public void onDestroy() {
            // not used
        }

        @Override
        public int getCount() {
            // Stays zero until a fetch or the saved copy yields teasers, which lets the widget's
            // empty view show.
            return teasers.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            final WidgetTeaser tw = new WidgetTeaser(teasers.get(position), context.getString(R.string.icon_gallery_description), context.getString(R.string.icon_video_description), context.getString(R.string.image_rendition_default), accessChecker);
            final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_widget);
            rv.setTextViewText(R.id.widget_teaser_headline, tw.getTitle());
            if (tw.hasTypeIcon()) {
                rv.setViewVisibility(R.id.widget_teaser_type_icon, View.VISIBLE);
                rv.setContentDescription(R.id.widget_teaser_type_icon, tw.getTypeDescription());
                // Below Lollipop, the vector resource is drawn into an ARGB_8888 bitmap at its
                // intrinsic size and sent as a bitmap instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rv.setImageViewResource(R.id.widget_teaser_type_icon, tw.getTypeIconRes());
                } else {
                    final Drawable icon = VectorDrawableCompat.create(context.getResources(), tw.getTypeIconRes(), null);
                    if (icon != null) {
                        Bitmap b = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);
                        icon.setBounds(0, 0, c.getWidth(), c.getHeight());
                        icon.draw(c);
                        rv.setImageViewBitmap(R.id.widget_teaser_type_icon, b);
                    }
                }
            } else {
                rv.setViewVisibility(R.id.widget_teaser_type_icon, View.GONE);
            }

            // Status Text
            if (tw.isSponsored()) {
                // Sponsored teasers show the sponsored label even when they also carry a status.
                rv.setTextViewText(R.id.widget_teaser_status_text, WidgetService.this.getResources().getString(R.string.widget_sponsored));
                rv.setTextColor(R.id.widget_teaser_status_text, WidgetService.this.getResources().getColor(R.color.widget_sponsored));
            } else if (tw.hasStatus()) {
                final String status = tw.getStatus();
                rv.setTextViewText(R.id.widget_teaser_status_text, status.toUpperCase());
                // A status other than "new" or "updated" is still shown upper-cased, but in the
                // layout's default colour.
                if (status.equals("new")) {
                    rv.setTextColor(R.id.widget_teaser_status_text, WidgetService.this.getResources().getColor(R.color.widget_new));
                } else if (status.equals("updated")) {
                    rv.setTextColor(R.id.widget_teaser_status_text, WidgetService.this.getResources().getColor(R.color.widget_updated));
                }
                rv.setViewVisibility(R.id.widget_teaser_status_text, View.VISIBLE);
            } else {
                rv.setViewVisibility(R.id.widget_teaser_status_text, View.GONE);
            }

            // Premium Drawable
            if(tw.isPremium()) {
                rv.setViewVisibility(R.id.widget_premium_indicator, View.VISIBLE);
            } else {
                rv.setViewVisibility(R.id.widget_premium_indicator, View.GONE);
            }

            if (tw.hasNoImage()) {
                rv.setImageViewResource(R.id.widget_teaser_image, R.drawable.large_card_teaser_default_image);
            } else {
                // future.get() blocks this call until the bitmap at widget_image_size is ready; on
                // failure the error is logged and the image view keeps its layout content.
                ImageRequest<String, Bitmap> teaserImage = ImageLoader.with(context).load(tw.getImageUrl()).asBitmap().prepare();
                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.widget_image_size);
                FutureTarget<Bitmap> future = teaserImage.submit(imageSize, imageSize);
                try {
                    rv.setImageViewBitmap(R.id.widget_teaser_image, future.get());
                } catch (Exception e) {
                    Logger.error(TAG, "Error Setting Widget Teaser Bitmap", e);
                }
            }

            rv.setContentDescription(R.id.widget_teaser_image, tw.getContentDescription());

            // These extras fill in the list's pending intent template; the position is zero-based,
            // so WidgetProvider logs the click as position + 1.
            Intent templateData = new Intent();
            templateData.putExtra("extra_story_widget_url", tw.getStoryUrl());
            templateData.putExtra("extra_story_title", tw.getTitle());
            templateData.putExtra("extra_story_position", position);
            // Make it possible to distinguish the individual on-click
            // action of a given item
            rv.setOnClickFillInIntent(R.id.widget_item, templateData);
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // not used
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Every row uses the single item_widget layout.
            return 1;
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, which matches hasStableIds returning false.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Show saved Teasers if we couldn't fetch.
         */
        private void loadSavedTeasers() {
            try {
                final PrefStore prefs = PrefStore.getInstance(context);
                // The current list is replaced only when the saved list parses and is non-empty;
                // otherwise whatever is showing stays.
                final List<FacadeTeaser> savedTeasers = teaserAdapter.fromJson(prefs.getStringOrEmpty(SAVED_TEASERS_KEY));
                if (savedTeasers != null && savedTeasers.size() > 0) {
                    teasers.clear();
                    teasers.addAll(savedTeasers);
                }
            } catch (IOException e) {
                Logger.error(TAG, "Error Showing Saved Teasers", e);
            }
        }

        /**
         * Fetches the teasers from the API, and then saves a copy in the preference store.
         */
        private void fetchTeasers() {
            // execute() runs the request synchronously on the thread calling onDataSetChanged.
            final Call<DataResponse<Teaser>> call = retrofit.create(MoreApi.class).getSynchronousTeasers(sectionId, requestUrl, 18, 0);
            try {
                // An unsuccessful response has no body; fall back to the saved teasers then
                final DataResponse<Teaser> response = call.execute().body();
                List<Teaser> teaserList = response != null ? response.data : null;
                if (teaserList != null && teaserList.size() > 0) {
                    final List<FacadeTeaser> fetchedTeasers = new ArrayList<>();
                    for (Teaser t : teaserList) {
                        final Uri storyUrl = Uri.parse(t.getUrl());
                        // A teaser is kept only if it has a title and its URL path has exactly
                        // three segments, and at most ten are kept; if twelve of eighteen returned
                        // teasers qualify, only the first ten in order are used.
                        if (!TextUtils.isEmpty(t.getTitle()) && (storyUrl.getPathSegments().size() == 3) && fetchedTeasers.size() < 10) {
                            fetchedTeasers.add(new FacadeTeaser(t));
                        }
                    }
                    teasers.clear();
                    // Assigning the new list, rather than adding to the cleared one, means the
                    // list being saved and the list being shown are the same object.
                    teasers = fetchedTeasers;
                    try {
                        final String json = teaserAdapter.toJson(fetchedTeasers);
                        final PrefStore prefs = PrefStore.getInstance(context);
                        // Remove, put and apply run in that order so the saved JSON always
                        // reflects the latest successful fetch.
                        prefs.remove(SAVED_TEASERS_KEY);
                        prefs.putString(SAVED_TEASERS_KEY, json);
                        prefs.apply();
                    } catch (Exception e) {
                        Logger.error(TAG, "Error Saving Widget Teasers", e);
                    }
                } else {
                    // A null body, null data or an empty list all fall back to the saved teasers.
                    loadSavedTeasers();
                }
            } catch (IOException e) {
                Logger.error(TAG, "Error Loading Widget Teasers", e);
                // After a network error, any teasers already showing are kept; the saved copy is
                // used only if the list is empty.
                if (teasers.size() == 0) {
                    loadSavedTeasers();
                }
            }
        }
    }
}
