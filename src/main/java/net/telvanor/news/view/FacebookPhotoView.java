/*
 * Displays a photo or link post by binding a FacebookPostPresenter to its layout. When the post
 * has a link URL, tapping the card opens that URL in another app. The tap records an analytics
 * event and then starts a view intent.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding.EmbedFacebookPhotoBinding;

import net.telvanor.news.NewsApplication;

public class FacebookPhotoView extends RelativeLayout {

    private EmbedFacebookPhotoBinding binding;

    public FacebookPhotoView(Context context) {
        this(context, null);
    }

    public FacebookPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot true, so the bound layout is this view's child.
        binding = EmbedFacebookPhotoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setViewModel(FacebookPostPresenter item) {
        binding.setItem(item);

        // With a null or empty link URL no listener is set, and tapping the card does nothing.
        if (!TextUtils.isEmpty(item.getLinkUrl())) {
            binding.getRoot().setOnClickListener(v -> openLink(item, v));
        }
    }

    private void openLink(FacebookPostPresenter item, View v) {
        // The event is recorded before startActivity, so it is counted even if the launch then
        // fails.
        NewsApplication.getAnalytics(getContext()).trackEvent("External Web Content", "Open website", "Facebook Embed");

        // ACTION_VIEW with a URI lets the system pick an app that can show it.
        Uri uri = Uri.parse(item.getLinkUrl());
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        getContext().startActivity(intent);
    }
}
