/*
 * Shows the footer under a story detail: a spinner while the next-story state is pending, a
 * caption for up-to-date or error states, or a bound teaser for the next story. The view inflates
 * a data-binding layout into itself. Two binding adapters let layout XML pass in the handler
 * fragment and the footer view model through custom attributes.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.StoryDetailFooterBinding;

import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserDecoratedFooterViewModel;

public class StoryDetailFooterView extends LinearLayout {

    private StoryDetailFooterBinding layoutBinding;

    public StoryDetailFooterView(Context context) {
        this(context, null);
    }

    public StoryDetailFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot true makes the inflated layout a child of this view; the binding is kept
        // for every later update.
        layoutBinding = StoryDetailFooterBinding.inflate(inflater, this, true);

    }

    public void setNextTeaserViewModel(StoryTeaserDecoratedFooterViewModel viewModel){
        // Each update starts from the caption-visible state, and only the default branch switches
        // back to the spinner.
        if (layoutBinding.footerSpinner.getVisibility() == VISIBLE){
            layoutBinding.footerSpinner.setVisibility(GONE);
            layoutBinding.captionText.setVisibility(VISIBLE);
        }

        if (viewModel != null) {
            // Statuses 2 and 3 set the caption text, status 4 binds the teaser when one is
            // present, and any other value shows the spinner again.
            switch (viewModel.getStatus()) {
                case 2:
                    layoutBinding.captionText.setText(layoutBinding.getRoot().getContext().getString(R.string.message_up_to_date));
                    break;
                case 3:
                    layoutBinding.captionText.setText(layoutBinding.getRoot().getContext().getString(R.string.err_msg_something_went_wrong));
                    break;
                case 4:
                    // A status-4 model without a teaser leaves the caption as it was.
                    if (viewModel.getTeaser() != null)
                        layoutBinding.setTeaserViewModel(viewModel.getTeaser());
                    break;
                default:
                    layoutBinding.footerSpinner.setVisibility(VISIBLE);
                    layoutBinding.captionText.setVisibility(GONE);
            }
        }
        else{
            // A null model is shown as up to date rather than as loading.
            layoutBinding.captionText.setText(layoutBinding.getRoot().getContext().getString(R.string.message_up_to_date));
        }
    }

    public void setHandler(StoryDetailsFragment handler){
        layoutBinding.setStoryDetail(handler);
    }


    /**
     * Lets a layout set footerHandler on this view; the adapter only forwards the value to
     * setHandler.
     */
    @BindingAdapter("footerHandler")
    public static void bindHandler(StoryDetailFooterView footerView, StoryDetailsFragment handler){
        footerView.setHandler(handler);
    }

    @BindingAdapter("nextTeaser")
    public static void bindTeaserViewModel(StoryDetailFooterView footerView, StoryTeaserDecoratedFooterViewModel viewModel){
        footerView.setNextTeaserViewModel(viewModel);
    }


}
