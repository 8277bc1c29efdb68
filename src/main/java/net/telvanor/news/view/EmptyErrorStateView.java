/*
 * Shows a title, an action button and a progress bar for empty, error or loading screens, all
 * filled from one styleable. The constructor reads the values from XML attributes. setType reads
 * the same styleable from one of four fixed styles and then fades the view in. applyAttributes is
 * the shared step that maps those values onto the three child views.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import logging.Logger;

import net.telvanor.news.AttrIds;

public class EmptyErrorStateView extends RelativeLayout {

    private static final String logTag = EmptyErrorStateView.class.getSimpleName();

    /**
     * Assigned once in the constructor, after inflation, so every later method can rely on them.
     */
    private final SinclairTextView titleText;
    private final Button actionButton;
    private final ProgressBar progressBar;

    public EmptyErrorStateView(Context context) {
        this(context, null);
    }

    public EmptyErrorStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyErrorStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.empty_error_state_layout, this, true);
        titleText = (SinclairTextView) findViewById(R.id.empty_state_text);
        actionButton = (Button) findViewById(R.id.empty_state_button);
        progressBar = (ProgressBar) findViewById(R.id.empty_state_progress);

        // defStyleAttr supplies the default style attribute; the trailing 0 means no fallback
        // style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.Styleables.EmptyErrorStateView, defStyleAttr, 0);
        applyAttributes(typedArray);
        // The array must not be read after recycle, so all values are applied first.
        typedArray.recycle();
    }

    private void applyAttributes(TypedArray typedArray) {
        // Title comes from index 6, button text from 1, the hide flag from 3 and the progress flag
        // from 5. When a value is missing, the text is null and shows as empty, and both flags
        // default to false, which leaves the button shown and the progress bar hidden.
        String title = typedArray.getString(6);
        String buttonText = typedArray.getString(1);
        boolean hideButton = typedArray.getBoolean(3, false);
        boolean showProgress = typedArray.getBoolean(5, false);

        titleText.setText(title);
        actionButton.setText(buttonText);

        int buttonVisibility = hideButton ? GONE : VISIBLE;
        actionButton.setVisibility(buttonVisibility);

        int progressVisibility = showProgress ? VISIBLE : GONE;
        progressBar.setVisibility(progressVisibility);
    }

    /**
     * Example: setType(1) picks the NoConnection style; setType(0) or setType(7) falls through to
     * UnknownError.
     */
    public void setType(int messageType){
        int style;

        switch (messageType){
            case 3:
                style = R.style.AppTheme_EmptyState_Loading;
                break;

            case 1:
                style = R.style.AppTheme_EmptyState_NoConnection;
                break;

            case 2:
                style = R.style.AppTheme_EmptyState_NoResults_Search;
                break;

            default:
                style = R.style.AppTheme_EmptyState_UnknownError;
                break;
        }

        // The fade is inside the try, so a missing style only logs a warning and leaves the view
        // as it was.
        try {
            TypedArray attrs = getContext().obtainStyledAttributes(style, AttrIds.Styleables.EmptyErrorStateView);
            applyAttributes(attrs);
            attrs.recycle();

            // Alpha is reset to 0 before the view is shown, so each call fades it from invisible
            // to fully opaque over 250 ms. setListener(null) clears any listener left on the
            // shared view animator.
            setAlpha(0f);
            setVisibility(View.VISIBLE);
            this.animate().alpha(1f).setDuration(250).setListener(null);

        } catch (Resources.NotFoundException nf){
            Logger.warn(logTag, "Unable to set type for type: " + messageType);
        }
    }

    /**
     * The click handler is attached to the button only, not to the whole view.
     */
    public void setButtonClickListener(View.OnClickListener onClickListener) {
        actionButton.setOnClickListener(onClickListener);
    }
}
