/*
 * Typed holder for a story body image embed. It exposes the image and caption views and keeps the
 * bound ImageEmbedPresenter. Callers inflate it and hand over the presenter with setPresenter, and
 * a concrete subclass binds the presenter to the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.ImageEmbedPresenter;

/**
 * Base for an image embed of a story body: the image and its caption.
 */
public abstract class ImageEmbedBinding extends ViewDataBinding {

    @NonNull
    public final SinclairImageView embedImage;

    @NonNull
    public final SinclairTextView caption;

    /**
     * Null until setPresenter runs; the setter also takes null.
     */
    @Bindable
    protected ImageEmbedPresenter mPresenter;

    protected ImageEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairImageView embedImage
        , SinclairTextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.embedImage = embedImage;
        this.caption = caption;
    }

    public abstract void setPresenter(@Nullable ImageEmbedPresenter presenter);

    @NonNull
    public static ImageEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is added to root only when attachToRoot is true and a root is given.
        return ViewDataBinding.<ImageEmbedBinding>inflateInternal(inflater, R.layout.story_body_image_embed, root, attachToRoot, bindingComponent);
    }
}
