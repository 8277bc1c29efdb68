/*
 * Holds the final reference to the layout's YouTube player view. YouTubePlayerBinding passes it in
 * from slot 1 of its mapped bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YouTubeBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final YouTubePlayerView youtubePlayer;

    protected YouTubeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , YouTubePlayerView youtubePlayer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.youtubePlayer = youtubePlayer;
    }

}
