/*
 * Shows one web page in a data-bound WebView with JavaScript and DOM storage turned on. The URL
 * comes from the intent extra on first launch and from the saved-state bundle after recreation. A
 * missing or empty URL ends the activity with a toast, and the WebView is paused and resumed along
 * with the activity.
 */
package net.telvanor.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.WebViewLayoutBinding;

/**
 * Activity that displays an external link within a WebView
 */
public class ExternalLinkActivity extends AppCompatActivity {

    private WebViewLayoutBinding binding;

    private String externalLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_external_link);

        if (savedInstanceState != null) {
            externalLink = savedInstanceState.getString("extra_external_link_key");
        } else {
            externalLink = getIntent().getStringExtra("extra_external_link_key");
        }

        // Calling finish() inside onCreate skips onStart, onResume and onPause, so the later
        // WebView calls never run for an empty link.
        if (TextUtils.isEmpty(externalLink)) {
            Toast.makeText(getApplicationContext(), R.string.err_external_link, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(externalLink);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_external_link_key", externalLink);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (binding.webView != null) {
            binding.webView.onPause();
            // pauseTimers applies to the whole process and halts JavaScript timers in every
            // WebView, so it must be paired with resumeTimers in onResume.
            binding.webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }
}
