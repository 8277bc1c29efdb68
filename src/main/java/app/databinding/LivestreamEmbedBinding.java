/*
 * Declares a story body's livestream embed: the player container, the status text view, and a
 * bindable view model. The generated subclass supplies the two views through the protected
 * constructor and implements setViewModel. getViewModel reads the protected field directly. The
 * inflate overloads inflate story_body_livestream_embed and return the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.LivestreamEmbedViewModel;

/**
 * Base for a livestream embed of a story body: the player frame and the status line.
 */
public abstract class LivestreamEmbedBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout embedContainer;

    @NonNull
    public final SinclairTextView statusText;

    /**
     * Stays null until a subclass's setViewModel assigns it. getViewModel returns this field as
     * is.
     */
    @Bindable
    protected LivestreamEmbedViewModel mViewModel;

    protected LivestreamEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout embedContainer
        , SinclairTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.embedContainer = embedContainer;
        this.statusText = statusText;
    }

    /**
     * Abstract so the generated subclass can store the model, mark its dirty bits and request a
     * rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable LivestreamEmbedViewModel viewModel);

    @Nullable
    public LivestreamEmbedViewModel getViewModel() {
        // Returns null when no model has been set.
        return mViewModel;
    }

    @NonNull
    public static LivestreamEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LivestreamEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding generated for story_body_livestream_embed must extend this class, since the
        // result is typed as LivestreamEmbedBinding.
        return ViewDataBinding.<LivestreamEmbedBinding>inflateInternal(inflater, R.layout.story_body_livestream_embed, root, attachToRoot, bindingComponent);
    }
}
