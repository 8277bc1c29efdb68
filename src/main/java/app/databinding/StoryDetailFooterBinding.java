/*
 * Holds the story footer's caption text and spinner, plus two bindable variables: the teaser model
 * and the story details fragment. The subclass implements the abstract setters, which fill the
 * protected fields, and uses them when it rebinds. inflate builds the story_detail_footer layout,
 * and the three-argument form passes the default component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

/**
 * Base for the story footer: the caption (the next story's title or a message) and the
 * spinner shown while the next story loads.
 */
public abstract class StoryDetailFooterBinding extends ViewDataBinding {

    @NonNull
    public final SinclairTextView captionText;

    @NonNull
    public final ProgressBar footerSpinner;

    /**
     * Set only through setTeaserViewModel; it is protected so the subclass can read it when it
     * binds.
     */
    @Bindable
    protected StoryTeaserViewModel mTeaserViewModel;

    /**
     * The fragment itself is held as a variable, which lets the layout refer to it.
     */
    @Bindable
    protected StoryDetailsFragment mStoryDetail;

    protected StoryDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairTextView captionText
        , ProgressBar footerSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.footerSpinner = footerSpinner;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setTeaserViewModel(@Nullable StoryTeaserViewModel teaserViewModel);

    public abstract void setStoryDetail(@Nullable StoryDetailsFragment storyDetail);

    @NonNull
    public static StoryDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoryDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding made for story_detail_footer, typed as StoryDetailFooterBinding.
        return ViewDataBinding.<StoryDetailFooterBinding>inflateInternal(inflater, R.layout.story_detail_footer, root, attachToRoot, bindingComponent);
    }
}
