/*
 * Holds the display data for one story teaser, built either from a FacadeTeaser or from a story
 * uuid plus an extras map. It is Parcelable, so writeToParcel and readFromParcel must handle the
 * same fields in the same order. The image transform is never written to the parcel, so a restored
 * instance has a null transform until setImageTransform is called. Two static helpers work without
 * an instance: one loads a hero image into a view, and one shows a single label in a TextView.
 */
package net.telvanor.news.story;

import imageloader.ImageLoader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.ui.view.SinclairImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ParamCodec;
import android.graphics.drawable.Drawable;
import imagetransform.ImageTransform;
import net.telvanor.news.api.model.FacadeTeaser;

public class StoryTeaserViewModel implements Parcelable {
    private String storyUuid;
    private Map<String, String> extras;
    private String title;
    private String heroImagePrefix;
    private String heroImageSuffix;
    private String videoUrl;
    private String videoThumbnailUrl;
    private int storyType;
    private boolean valid;
    private ImageTransform<String, Drawable> imageTransform;

    /**
     * Only the uuid and extras are set here. The storyType of -1 marks the type as unset, title
     * and image parts stay null, and valid is false.
     */
    public StoryTeaserViewModel(String storyUuid, Map<String, String> extras) {
        this.storyUuid = storyUuid;
        this.extras = extras;
        this.storyType = -1;
    }

    /**
     * Copies every teaser field except extras, which stays null on this path.
     */
    public StoryTeaserViewModel(FacadeTeaser facadeTeaser) {
        this.storyUuid = facadeTeaser.getStoryUuid();
        this.title = facadeTeaser.getTitle();
        this.storyType = facadeTeaser.getStoryType();
        this.heroImagePrefix = facadeTeaser.getHeroImagePrefix();
        this.heroImageSuffix = facadeTeaser.getHeroImageSuffix();
        this.valid = facadeTeaser.isValid();
        this.videoUrl = facadeTeaser.getVideoUrl();
        this.videoThumbnailUrl = facadeTeaser.getVideoThumbnailUrl();
    }

    /**
     * Used only by CREATOR. The imageTransform field is not restored and stays null.
     */
    private StoryTeaserViewModel(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Creator<StoryTeaserViewModel> CREATOR = new Creator<StoryTeaserViewModel>() {
        @Override
        public StoryTeaserViewModel createFromParcel(Parcel in) {
            return new StoryTeaserViewModel(in);
        }

        @Override
        public StoryTeaserViewModel[] newArray(int size) {
            return new StoryTeaserViewModel[size];
        }
    };

    public String getStoryUuid() {
        return storyUuid;
    }

    public void setStoryUuid(String storyUuid) {
        this.storyUuid = storyUuid;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeroImagePrefix() {
        return heroImagePrefix;
    }

    public void setHeroImagePrefix(String heroImagePrefix) {
        this.heroImagePrefix = heroImagePrefix;
    }

    public String getHeroImageSuffix() {
        return heroImageSuffix;
    }

    public void setHeroImageSuffix(String heroImageSuffix) {
        this.heroImageSuffix = heroImageSuffix;
    }

    /**
     * Both halves must be non-empty. For example, a prefix with an empty suffix reports no hero
     * image.
     */
    public boolean hasHeroImage() {
        return !TextUtils.isEmpty(heroImagePrefix) && !TextUtils.isEmpty(heroImageSuffix);
    }

    public int getStoryType() {
        return storyType;
    }

    public void setStoryType(int storyType) {
        this.storyType = storyType;
    }

    public boolean isValid() {
        return valid;
    }

    public ImageTransform<String, Drawable> getImageTransform() {
        return imageTransform;
    }

    public void setImageTransform(ImageTransform<String, Drawable> imageTransform) {
        this.imageTransform = imageTransform;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    /**
     * Returns null when there is no video URL. The duration is always set to 0, and the poster may
     * be null if no thumbnail URL was given.
     */
    public GalleryVideo toGalleryVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        } else {
            GalleryVideo galleryVideo = new GalleryVideo();
            galleryVideo.setVideoUrl(videoUrl);
            galleryVideo.setPosterUrl(videoThumbnailUrl);
            galleryVideo.setDuration(0);

            return galleryVideo;
        }
    }

    /**
     * A non-empty uri is loaded as given. Otherwise the key is built from prefix, suffix and the
     * view's image rendition. If any of those three is missing, or the transform is null, the
     * method returns without loading anything.
     */
    public static void loadHeroImage(SinclairImageView imageView, String prefix, String suffix, ImageTransform<String, Drawable> imageTransform, String uri) {
        if (TextUtils.isEmpty(uri)) {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(suffix) || imageTransform == null) {
                return;
            }

            uri = ParamCodec.buildKey(prefix, suffix, imageView.getImageRendition());
        }

        ImageLoader
                .with(imageView.getContext())
                .load(uri)
                .apply(imageTransform)
                .into(imageView);
    }

    /**
     * The label is shown only when the list holds exactly one non-empty entry. For example,
     * ["new", "updated"] hides the view. INVISIBLE keeps the view's layout space, unlike GONE.
     */
    public static void bindLabel(TextView textView, List<String> labels) {
        if (labels != null && labels.size() == 1 && !TextUtils.isEmpty(labels.get(0))) {
            textView.setVisibility(View.VISIBLE);

            Context context = textView.getContext();

            String label = labels.get(0);

            // Only "new" and "updated" get a color here. Any other label keeps whatever text color
            // the view already had.
            if (label.equals("new")) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.large_card_teaser_new_color));
            } else if (label.equals("updated")) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.large_card_teaser_updated_color));
            }

            textView.setText(label.toUpperCase());
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storyUuid);
        dest.writeMap(extras);
        dest.writeString(title);
        dest.writeString(heroImagePrefix);
        dest.writeString(heroImageSuffix);
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnailUrl);
        dest.writeInt(storyType);
        dest.writeInt(valid ? 1 : 0);
    }

    private void readFromParcel(Parcel source) {
        storyUuid = source.readString();

        // A fresh HashMap is always created before reading, so extras is a new map after
        // unparcelling even if the source instance held null.
        extras = new HashMap<>();
        source.readMap(extras, String.class.getClassLoader());

        title = source.readString();
        heroImagePrefix = source.readString();
        heroImageSuffix = source.readString();
        videoUrl = source.readString();
        videoThumbnailUrl = source.readString();
        storyType = source.readInt();
        // Any positive int counts as true, which matches the 1 written for a true value.
        valid = source.readInt() > 0;
    }
}
