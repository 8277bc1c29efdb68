/*
 * Static helpers that put images into an AppCompatImageView, either from a URL through the image
 * loader or from a drawable resource id as the image or the background. Each call logs what it
 * loads.
 */
package app.bindingadapters;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import imageloader.ImageLoader;
import logging.Logger;

/**
 * Static helpers that load images and backgrounds into an AppCompatImageView.
 */
public class ImageBindingAdapters {

    public static final String logTag = ImageBindingAdapters.class.getSimpleName();

    /**
     * Loads asynchronously through the image loader, using the view's own context. An empty or
     * null URL is logged as a warning and leaves the view untouched.
     */
    public static void loadImageFromUrl(AppCompatImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.w(logTag, "Unable to Load Image From URL using Binding Adapter as Image URL is Empty or NULL");
            return;
        }
        Logger.i(logTag, "Loading Image From URL using Binding Adapter: " + url);
        ImageLoader.with(imageView.getContext()).load(url).build().into(imageView);
    }

    public static void loadImageResource(AppCompatImageView imageView, int resourceId) {
        // Sets the resource synchronously. The id is passed through unchecked.
        Logger.i(logTag, "Loading Image From Resource Id using Binding Adapter: " + resourceId);
        imageView.setImageResource(resourceId);
    }

    public static void loadBackgroundResource(AppCompatImageView imageView, int resourceId) {
        Logger.w(logTag, "Loading Background Image From Resource Id using Binding Adapter: " + resourceId);
        imageView.setBackgroundResource(resourceId);
    }

}
