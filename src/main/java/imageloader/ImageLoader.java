/*
 * Entry point for image loads: with() wraps Glide's request manager for a context, and load()
 * starts an ImageRequest for any model Glide accepts.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images by url, resource id or uri into views, targets or futures, with Glide
 * underneath: {@code ImageLoader.with(context).load(url).into(view)}.
 */
public final class ImageLoader {
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        // Glide.with ties the requests it starts to the lifecycle of the given context.
        return new ImageLoader(Glide.with(context));
    }

    /** Starts a request for the model; it loads as a drawable unless asBitmap() is called. */
    public <M> ImageRequest<M, Drawable> load(M model) {
        return new ImageRequest<>(requestManager, model, Drawable.class);
    }
}
