/*
 * Shows an embedded image bound from an ImageEmbedPresenter and opens a gallery viewer on tap. A
 * presenter with no image URL hides the view. Otherwise, the tap turns the presenter into a single
 * GalleryItem and wraps it with the presenter's ad unit in a GalleryViewerModel.
 * GalleryViewerActivity is then started with that model under the "model" extra.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryViewerModel;

import app.databinding.ImageEmbedBinding;

import logging.Logger;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.GalleryViewerActivity;

public class ImageEmbedView extends FrameLayout {

    private final String logTag = ImageEmbedView.class.getSimpleName();
    private ImageEmbedBinding binding;

    public ImageEmbedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ImageEmbedBinding.inflate(inflater, this, true);
    }

    public ImageEmbedView(@NonNull Context context) {
        this(context, null);
    }

    public void setViewModel(ImageEmbedPresenter presenter) {
        // A null or empty URL hides the whole frame, and neither the binding nor the click
        // listener is set.
        if (TextUtils.isEmpty(presenter.getImageUrl())) {
            setVisibility(GONE);
        } else {

            binding.setPresenter(presenter);
            // The listener is attached to the image only, not to the surrounding frame.
            binding.embedImage.setOnClickListener(v -> openGallery(presenter, v));
        }
    }

    private void openGallery(ImageEmbedPresenter presenter, View v) {
        final GalleryItem mediaItem = presenter.toGalleryItem();

        // A null item logs a warning and opens nothing, and no analytics event is sent.
        if (mediaItem != null) {
            NewsApplication.getAnalytics(getContext()).trackEvent("Galleries", "View", "Image Embed");

            GalleryViewerModel galleryViewerModel = new GalleryViewerModel.GalleryViewerModelBuilder(mediaItem)
                    .withAdUnit(presenter.getDfpAdUnit())
                    .build();

            Intent intent = new Intent(getContext(), GalleryViewerActivity.class);
            // putExtra accepts the model only because it is a type an Intent can carry.
            intent.putExtra("model", galleryViewerModel);
            getContext().startActivity(intent);
        } else {
            Logger.warn(logTag, "Image Embed Clicked but couldn't get MediaItem from ViewModel");
        }
    }
}
