/*
 * Abstract binding for the story-details layout, exposing its views as public final fields and
 * declaring three bindable models: a footer model, a StoryDetailsFragment held as the story view
 * model, and a StoryDetailViewModel. The protected constructor only stores the views it is handed;
 * StoryDetailsBinding finds them in its mapped slots and implements the three abstract setters.
 * Callers obtain an instance through inflate, which resolves the default binding component and
 * passes this layout's id to inflateInternal, then set the models, after which the concrete class
 * rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserDecoratedFooterViewModel;
import net.telvanor.news.view.StoryBodyAdView;
import net.telvanor.news.view.StoryDetailFooterView;

public abstract class FragmentStoryDetailsBinding extends ViewDataBinding {
    /**
     * Four fields are ViewStubProxy wrappers rather than views: the three app-bar variants and the
     * last stub inflate on demand, so their child bindings exist only once a stub is inflated, and
     * code reaching them must check for that first.
     */
    @NonNull
    public final ViewStubProxy appBarNoHeroStub;
    @NonNull
    public final ViewStubProxy appBarStoryStub;
    @NonNull
    public final ViewStubProxy appBarVideoStub;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout storyBodyParent;
    @NonNull
    public final StoryDetailFooterView footerView;
    @NonNull
    public final FrameLayout bannerAdFrame;
    @NonNull
    public final StoryBodyAdView bodyAdView;
    @NonNull
    public final SinclairTextView kickerText;
    @NonNull
    public final SinclairTextView subtitleText;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final SinclairTextView headlineText;
    @NonNull
    public final ViewStubProxy taboolaViewStub;
    /**
     * Each of these three models has its own abstract setter below; StoryDetailsBinding maps
     * setVariable ids 6, 3 and 11 to them and marks a separate dirty bit for each.
     */
    @Bindable
    protected StoryTeaserDecoratedFooterViewModel mFooterViewModel;
    @Bindable
    protected StoryDetailsFragment mStoryViewModel;
    @Bindable
    protected StoryDetailViewModel mStoryDetailViewModel;

    protected FragmentStoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy appBarNoHeroStub
        , ViewStubProxy appBarStoryStub
        , ViewStubProxy appBarVideoStub
        , FloatingActionButton fab
        , LinearLayout storyBodyParent
        , StoryDetailFooterView footerView
        , FrameLayout bannerAdFrame
        , StoryBodyAdView bodyAdView
        , SinclairTextView kickerText
        , SinclairTextView subtitleText
        , RecyclerView relatedList
        , SinclairTextView headlineText
        , ViewStubProxy taboolaViewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarNoHeroStub = appBarNoHeroStub;
        this.appBarStoryStub = appBarStoryStub;
        this.appBarVideoStub = appBarVideoStub;
        this.fab = fab;
        this.storyBodyParent = storyBodyParent;
        this.footerView = footerView;
        this.bannerAdFrame = bannerAdFrame;
        this.bodyAdView = bodyAdView;
        this.kickerText = kickerText;
        this.subtitleText = subtitleText;
        this.relatedList = relatedList;
        this.headlineText = headlineText;
        this.taboolaViewStub = taboolaViewStub;
    }

    public abstract void setFooterViewModel(@Nullable StoryTeaserDecoratedFooterViewModel footerViewModel);


    /**
     * Receives the StoryDetailsFragment itself; StoryDetailsBinding hands it to the footer view as
     * a handler and calls its shareStory when the fab is clicked.
     */
    public abstract void setStoryViewModel(@Nullable StoryDetailsFragment storyViewModel);


    public abstract void setStoryDetailViewModel(@Nullable StoryDetailViewModel storyDetailViewModel);


    @NonNull
    public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Callers needing a specific binding component use this overload directly; the
        // three-argument form always passes the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_details, root, attachToRoot, component);
    }

}
