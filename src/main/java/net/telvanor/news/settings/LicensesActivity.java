package net.telvanor.news.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.WebViewToolbarBinding;

/**
 * Shows the bundled licenses page in a WebView under a toolbar that carries its own title text.
 */
public class LicensesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebViewToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_licenses);

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is hidden, so the title appears only in the toolbar's text
        // view, and only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.title.setText(R.string.action_bar_licenses);
        }
        // Only ACTION_MOVE is consumed, so the WebView cannot be dragged but still receives taps
        // and other actions.
        binding.webView.setOnTouchListener((view, event) ->
                isMoveEvent(view, event));

        // Loaded from the app's asset folder, so no network is needed.
        binding.webView.loadUrl("file:///android_asset/html/licenses.html");
    }

    /**
     * Consumes move events so that the WebView does not handle them itself.
     *
     * @param view  Required for an OnTouchListener
     * @param event Required for an OnTouchListener
     * @return true if the event is a move event.
     */
    private static boolean isMoveEvent(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

}
