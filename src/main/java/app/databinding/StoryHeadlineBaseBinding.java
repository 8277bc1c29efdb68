/*
 * Declares the bindable story actions, detail item and teaser view model of the story headline
 * layout. It also holds final references to the app bar, toolbar, collapsing toolbar, caption
 * button, title and headline text views, hero image and a plain gradient view. The concrete
 * binding assigns the protected fields through its setters and reads them during rebinds and
 * clicks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

public abstract class StoryHeadlineBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected StoryDetailsFragment storyActions;
    @Bindable
    protected StoryDetailViewModel storyItem;
    @Bindable
    protected StoryTeaserViewModel viewModel;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView captionButton;
    @NonNull
    public final SinclairTextView titleText;
    @NonNull
    public final View gradientView;
    @NonNull
    public final SinclairImageView image;
    @NonNull
    public final SinclairTextView headlineText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * The binding passes 0 for localFieldCount and supplies every view. gradientView is typed as a
     * plain View, so any view type fits that slot. The two text view parameters can be swapped
     * without a compile error.
     */
    protected StoryHeadlineBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , AppCompatImageView captionButton
            , SinclairTextView titleText
            , View gradientView
            , SinclairImageView image
            , SinclairTextView headlineText
            , Toolbar toolbar
            , CollapsingToolbarLayout toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.captionButton = captionButton;
        this.titleText = titleText;
        this.gradientView = gradientView;
        this.image = image;
        this.headlineText = headlineText;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

}
