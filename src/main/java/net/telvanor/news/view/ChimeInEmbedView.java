/*
 * Loads a ChimeIn feed for a spot id and feed id, then either binds it into the inflated layout or
 * hides the whole view. loadFeed builds a ChimeInPresenter and runs its request on the io
 * scheduler. The result is delivered on the main thread to an observer, which binds the presenter
 * only when the feed's status is LIVE or DEACTIVATED. The observer is disposed when the view
 * leaves the window, and the layout receives this view itself through setView.
 */
package net.telvanor.news.view;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.databinding.ChimeInEmbedBinding;

import logging.Logger;


import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.ChimeInFeed;

import io.reactivex.observers.DisposableObserver;


public class ChimeInEmbedView extends FrameLayout {

    private final String logTag = ChimeInEmbedView.class.getSimpleName();
    private ChimeInEmbedBinding binding;
    private ChimeInPresenter feedRequest;
    private DisposableObserver<ChimeInFeed> feedObserver;

    public ChimeInEmbedView(@NonNull Context context) {
        this(context, null);
    }

    public ChimeInEmbedView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChimeInEmbedView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with attachToRoot true, so the layout becomes a child of this frame.
        binding = ChimeInEmbedBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setView(this);
    }

    public void loadFeed(String spotId, String feedUid){
        // Both ids are required. A null or empty one hides the view and sends no request.
        if(!TextUtils.isEmpty(spotId) && !TextUtils.isEmpty(feedUid)) {
            feedRequest = new ChimeInPresenter(NewsApplication.getApiService(getContext()),
                    Schedulers.io(), spotId, 10, feedUid);

            feedObserver = new DisposableObserver<ChimeInFeed>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(ChimeInFeed chimeInFeed) {
                   handleFeed(chimeInFeed);
                }

                public void handleFeed(ChimeInFeed chimeInFeed) {
                    // A null feed or any other status hides the view. selectApprovedPosts runs
                    // before the presenter is handed to the layout.
                    if(chimeInFeed != null && (chimeInFeed.getFeedStatus().equals("LIVE") || chimeInFeed.getFeedStatus().equals("DEACTIVATED"))){
                        feedRequest.selectApprovedPosts();
                        binding.setPresenter(feedRequest);
                    } else {
                        setVisibility(GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load also hides the view, so no empty frame is left on screen.
                    setVisibility(GONE);
                    Logger.error(logTag, "Error in Chime In Feed Observer", e);
                }
            };

            // observeOn the main thread lets the handlers above change views safely. feedObserver
            // keeps the subscription so that disposeFeed can cancel it.
            feedRequest.loadFeed().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(feedObserver);
        } else {
            setVisibility(GONE);
        }
    }

    public void openUrl(String url){
        // Any failure, such as no installed app handling the URI, is logged and swallowed instead
        // of crashing.
        try{
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            getContext().startActivity(intent);
        }catch (Exception e){
            Logger.error(logTag, "Error on ChimeIn Embed Click", e);
        }
    }

    private void disposeFeed(){
        // The null check lets disposeFeed run when loadFeed never subscribed or the observer was
        // already disposed.
        if(feedObserver != null){
            feedObserver.dispose();
            feedObserver = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeFeed();
    }
}
