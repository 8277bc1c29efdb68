/*
 * Declares the three bindable inputs of the story caption layout: the story actions fragment, the
 * detail item and the teaser view model. It also holds final references to the layout's app bar,
 * toolbar, collapsing toolbar, caption button, image and two text views. The concrete binding's
 * setters assign the protected fields, and its rebind and click code read them. The view
 * references are fixed once the constructor runs.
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

public abstract class StoryCaptionBaseBinding extends ViewDataBinding {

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
    public final SinclairTextView captionText;
    @NonNull
    public final SinclairImageView imageView;
    @NonNull
    public final SinclairTextView textView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * The caption subclass passes 0 for localFieldCount because it observes no fields. The views
     * must arrive in the declared parameter order: several parameters share a type, so a swapped
     * argument still compiles.
     */
    protected StoryCaptionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , AppCompatImageView captionButton
            , SinclairTextView captionText
            , SinclairImageView imageView
            , SinclairTextView textView
            , Toolbar toolbar
            , CollapsingToolbarLayout toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.captionButton = captionButton;
        this.captionText = captionText;
        this.imageView = imageView;
        this.textView = textView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

}
