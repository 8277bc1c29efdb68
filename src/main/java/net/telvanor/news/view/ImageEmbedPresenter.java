/*
 * Wraps an ImageEmbedModel for a story body. toGalleryItem splits its url with ParamCodec.splitKey
 * into a prefix and a suffix for a GalleryRenditionImage. The static loadImage takes a prefix and
 * suffix in that same form and rebuilds the url with ParamCodec.buildKey, adding the target view's
 * rendition.
 */
package net.telvanor.news.view;

import android.text.TextUtils;

import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryRenditionImage;
import com.zaltevio.android.ui.view.SinclairImageView;

import config.ParamCodec;
import config.UrlParts;
import imageloader.ImageLoader;

import net.telvanor.news.api.model.ImageEmbedModel;

/**
 * Exposes an image embed of a story body, and loads teaser images split into prefix and suffix.
 */
public class ImageEmbedPresenter {
    private final ImageEmbedModel model;

    public ImageEmbedPresenter(ImageEmbedModel model) {
        this.model = model;
    }

    public String getImageUrl() {
        return model.getImageUrl();
    }

    public String getCaption() {
        return model.getImageCaption();
    }

    public String getDfpAdUnit() {
        return model.getDfpAdUnit();
    }

    /**
     * The image as a gallery item, the way story images are split into prefix and rendition; null
     * when the url does not split.
     */
    public GalleryItem toGalleryItem() {
        UrlParts parts = ParamCodec.splitKey(model.getImageUrl());
        // A url that splitKey cannot split yields no gallery item, so callers must handle null.
        if (parts == null) {
            return null;
        }
        GalleryRenditionImage image = new GalleryRenditionImage();
        image.setImageUrl(parts.getPrefix());
        image.setRenditionUrl(parts.getSuffix());
        image.setUrl(model.getImageCaption());
        return image;
    }

    /**
     * Builds the url from the two parts and the view's rendition; nothing loads if either part is
     * empty.
     */
    public static void loadImage(SinclairImageView imageView, String prefix, String suffix) {
        // Both parts are checked first, so an empty part never reaches buildKey.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(suffix)) {
            return;
        }
        // The rendition is read from the view when the load starts, so the url fits that view.
        String uri = ParamCodec.buildKey(prefix, suffix, imageView.getImageRendition());
        ImageLoader.with(imageView.getContext()).load(uri).into(imageView);
    }
}
