/*
 * Callback for the outcome of an ImageRequest, carrying its model and target.
 */
package imagetransform;

import com.bumptech.glide.request.target.Target;

/**
 * Told when an image request has loaded its resource or failed. Returning true means the
 * listener has handled it and the target is left alone.
 *
 * @param <M> the model type
 * @param <R> the resource type
 */
public interface ImageTransform<M, R> {
    /**
     * fromCache is true only when the resource came from the memory cache.
     */
    boolean onResourceReady(R resource, M model, Target<R> target, boolean fromCache, boolean isFirstResource);

    boolean onLoadFailed(Exception e, M model, Target<R> target, boolean isFirstResource);
}
