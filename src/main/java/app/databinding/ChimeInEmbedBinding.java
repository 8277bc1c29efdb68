/*
 * Abstract binding of story_body_chimein. It holds the title and caption views and the view and
 * presenter variables, which the concrete subclass sets and binds. inflate builds that subclass
 * through the data binding library.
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

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.ChimeInEmbedView;
import net.telvanor.news.view.ChimeInPresenter;

/**
 * Base for the chime-in embed of a story body: its title and caption.
 */
public abstract class ChimeInEmbedBinding extends ViewDataBinding {

    @NonNull
    public final SinclairTextView title;

    @NonNull
    public final SinclairTextView caption;

    @Bindable
    protected ChimeInEmbedView mView;

    @Bindable
    protected ChimeInPresenter mPresenter;

    /**
     * The local field count is the number of observable fields the subclass watches.
     */
    protected ChimeInEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairTextView title
        , SinclairTextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.caption = caption;
    }

    public abstract void setView(@Nullable ChimeInEmbedView view);

    public abstract void setPresenter(@Nullable ChimeInPresenter presenter);

    @NonNull
    public static ChimeInEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChimeInEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates story_body_chimein; the concrete binding class comes from the mappers for that
        // layout.
        return ViewDataBinding.<ChimeInEmbedBinding>inflateInternal(inflater, R.layout.story_body_chimein, root, attachToRoot, bindingComponent);
    }
}
