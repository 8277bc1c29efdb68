/*
 * Shows gallery items as thumbnails, choosing each image url by the item's type and turning on a
 * play overlay for type 4. A thumbnail tap goes from the view holder through onItemClicked to the
 * GalleryItemClickListener as the adapter position. setItems refills the adapter's own list and
 * redraws every row.
 */
package net.telvanor.news.story;

import imageloader.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.gallery.GalleryExternalImage;
import com.zaltevio.android.ui.gallery.GalleryGifImage;
import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryRenditionImage;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.ui.view.SinclairImageView;

import config.ParamCodec;

import java.util.ArrayList;
import java.util.List;

public class StoryGalleryAdapter extends RecyclerView.Adapter<StoryGalleryAdapter.GalleryItemViewHolder> {
    private static final String TAG = StoryGalleryAdapter.class.getSimpleName();

    /**
     * Created in the constructor and never replaced; setItems only clears and refills it.
     */
    private List<GalleryItem> items;
    private Context context;
    private GalleryItemClickListener listener;

    public StoryGalleryAdapter(Context context, GalleryItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public GalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.story_details_gallery_item, parent, false);
        // The holder reports taps through onItemClicked, which forwards the position unchanged.
        return new GalleryItemViewHolder(root, this::onItemClicked);
    }

    private void onItemClicked(int pos) {
        listener.onGalleryItemClicked(pos);
    }

    @Override
    public void onBindViewHolder(GalleryItemViewHolder holder, int position) {

        GalleryItem item = this.items.get(position);

        String url;
        // hide the play icon
        holder.playOverlay.setVisibility(View.INVISIBLE);
        // Type 4 uses the poster url, type 2 the external url, and type 3 the gif url with the
        // ParamCodec prefix. Every other type must be a GalleryRenditionImage or the cast throws.
        // Its url is built from the image url, the rendition url and the thumbnail's rendition.
        switch (item.getType()) {
            case 4:
                url = ((GalleryVideo) item).getPosterUrl();
                // show the play icon
                holder.playOverlay.setVisibility(View.VISIBLE);
                break;
            case 2:
                url = ((GalleryExternalImage) item).getExternalUrl();
                break;
            case 3:
                url = ((GalleryGifImage) item).getGifUrl();
                url = ParamCodec.withPrefix(url);
                break;
            default:
                GalleryRenditionImage image = (GalleryRenditionImage) item;
                url = ParamCodec.buildKey(image.getImageUrl(), image.getRenditionUrl(),
                        holder.thumbnail.getImageRendition());
                break;
        }
        // Skip loading when there is no url
        if (url != null) {
            ImageLoader.with(context).load(url).into(holder.thumbnail);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list empties the adapter.
     */
    public void setItems(List<GalleryItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public static class GalleryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SinclairImageView thumbnail;
        public AppCompatImageView playOverlay;

        private ViewHolderClickListener clickListener;

        public GalleryItemViewHolder(View itemView, ViewHolderClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            this.thumbnail = itemView.findViewById(R.id.gallery_item_thumbnail);
            this.playOverlay = itemView.findViewById(R.id.gallery_video_play_overlay);
            this.thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being removed,
            // and that value is passed on as is.
            clickListener.onViewHolderItemClicked(getAdapterPosition());
        }

        public interface ViewHolderClickListener {
            void onViewHolderItemClicked(int pos);
        }
    }

    public interface GalleryItemClickListener {
        void onGalleryItemClicked(int index);
    }


}
