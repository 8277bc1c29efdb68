/*
 * Builds a gallery model from one video and one image and opens GalleryViewerActivity on it. It
 * checks the caption and position label shown for the first item. It then taps the image view and
 * checks that the video reaches VideoPlayerActivity through the "model" extra.
 */
package net.telvanor.news.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryRenditionImage;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.ui.gallery.GalleryViewerModel;
import com.zaltevio.android.video.VideoPlayerModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewerActivityTest {

    @Test
    public void showsTheItemsAndOpensTheTappedVideoInThePlayer() {
        GalleryVideo video = new GalleryVideo();
        video.setVideoUrl("https://media.example/clips/parade.m3u8");
        video.setPosterUrl("https://media.example/clips/parade.jpg");
        // The caption goes in through setUrl; the assertion below reads the same text back from
        // the caption view.
        video.setUrl("Parade highlights");
        GalleryRenditionImage image = new GalleryRenditionImage();
        image.setImageUrl("https://media.example/photos/float");
        // The image URL and the rendition suffix are set separately; this test never checks how
        // they combine.
        image.setRenditionUrl(".jpg");
        image.setUrl("The first float");
        List<GalleryItem> items = new ArrayList<>();
        items.add(video);
        items.add(image);
        // The items keep list order. The video comes first, so the viewer opens on it, the label
        // reads "1 of 2" and a tap starts the player.
        GalleryViewerModel model = new GalleryViewerModel.GalleryViewerModelBuilder(items)
                .withAdUnit("/news/local")
                .build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryViewerActivity.class)
                .putExtra("model", model);

        GalleryViewerActivity activity = Robolectric.buildActivity(GalleryViewerActivity.class, intent).setup().get();
        // setup() runs through resume; this idle runs work the activity posted to the main looper
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Parade highlights", ((TextView) activity.findViewById(R.id.gallery_viewer_caption)).getText().toString());
        assertEquals("1 of 2", ((TextView) activity.findViewById(R.id.gallery_viewer_order)).getText().toString());

        activity.findViewById(R.id.gallery_viewer_image).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player gets its own VideoPlayerModel, whose content URL is the gallery video's URL.
        VideoPlayerModel player = started.getParcelableExtra("model");
        assertEquals("https://media.example/clips/parade.m3u8", player.getContentVideoUrl());
    }
}
