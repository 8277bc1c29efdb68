/*
 * Collects options and a listener for one image load, then builds Glide's request only when into()
 * or submit() is called. asBitmap() moves the settings to a new request typed for Bitmap.
 * request() assembles the Glide builder each time, so the same ImageRequest can be started more
 * than once. The listener wrapper turns Glide's callbacks into ImageTransform calls, passing this
 * request's model and a memory-cache flag. applyDefaults, build and prepare exist only for call
 * chains and return the request unchanged.
 */
package imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import imagetransform.ImageTransform;

/**
 * One image request: the model (url, resource id or uri), the resource type it decodes to, and
 * the options and listener set on it. Glide's request is built when it is put into a view or
 * target, or submitted.
 *
 * @param <M> the model type
 * @param <R> the resource type: a Drawable, or a Bitmap after asBitmap()
 */
public final class ImageRequest<M, R> {
    private final RequestManager requestManager;
    private final M model;
    private final Class<R> resourceClass;
    /**
     * Starts as Glide's empty options, and each setter below replaces it with the options it
     * returns.
     */
    private RequestOptions options = new RequestOptions();
    private ImageTransform<M, R> listener;

    ImageRequest(RequestManager requestManager, M model, Class<R> resourceClass) {
        this.requestManager = requestManager;
        this.model = model;
        this.resourceClass = resourceClass;
    }

    public ImageRequest<M, Bitmap> asBitmap() {
        ImageRequest<M, Bitmap> request = new ImageRequest<>(requestManager, model, Bitmap.class);
        // Only the options carry over; a listener set earlier is not copied, so apply() must come
        // after asBitmap().
        request.options = options;
        return request;
    }

    public ImageRequest<M, R> centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequest<M, R> cacheStrategy(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    /** Reports the load's outcome to the listener. */
    public ImageRequest<M, R> apply(ImageTransform<M, R> listener) {
        this.listener = listener;
        return this;
    }

    /** The request as set up so far, with Glide's default options; nothing is added. */
    public ImageRequest<M, R> applyDefaults() {
        return this;
    }

    /** The request as set up so far; nothing is added. */
    public ImageRequest<M, R> build() {
        return this;
    }

    /** The request as set up so far, ready to submit; nothing is added. */
    public ImageRequest<M, R> prepare() {
        return this;
    }

    public void into(ImageView view) {
        request().into(view);
    }

    /**
     * Returns the given target so the caller can keep it to clear the load.
     */
    public <T extends Target<R>> T into(T target) {
        return request().into(target);
    }

    /** Loads off the main thread at the given size; get() on the future waits for the resource. */
    public FutureTarget<R> submit(int width, int height) {
        return request().submit(width, height);
    }

    private RequestBuilder<R> request() {
        // Built afresh for each start, with the options applied after the model is loaded.
        RequestBuilder<R> builder = requestManager.as(resourceClass).load(model).apply(options);
        if (listener != null) {
            // Captured when the load starts, so a later apply() does not affect a request already
            // running.
            final ImageTransform<M, R> imageListener = listener;
            builder = builder.listener(new RequestListener<R>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object glideModel, Target<R> target,
                        boolean isFirstResource) {
                    // Passes this request's own model rather than the one Glide reports, keeping
                    // the listener's model type M.
                    return imageListener.onLoadFailed(e, model, target, isFirstResource);
                }

                @Override
                public boolean onResourceReady(R resource, Object glideModel, Target<R> target,
                        DataSource dataSource, boolean isFirstResource) {
                    // fromCache is true only for memory-cache hits; disk-cache and remote loads
                    // report false.
                    return imageListener.onResourceReady(resource, model, target,
                            dataSource == DataSource.MEMORY_CACHE, isFirstResource);
                }
            });
        }
        return builder;
    }
}
