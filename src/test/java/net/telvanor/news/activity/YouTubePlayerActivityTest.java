/*
 * Follows a YouTube embed from a story to the player. It loads story s100 with the server running
 * and finds the first YouTubeEmbedView in the window. It taps the embed's thumbnail and checks
 * that the intent carries the video id. It then builds YouTubePlayerActivity from that intent and
 * reads its private fields by reflection to confirm the player was set up on the same id.
 */
package net.telvanor.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cellit.cellitnews.ktvl.R;

import java.lang.reflect.Field;

import net.telvanor.news.HostSupport;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;
import net.telvanor.news.view.YouTubeEmbedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    @Test
    public void aStorysYouTubeEmbedOpensThePlayerOnItsVideo() throws Exception {
        ServerSupport.start();
        Intent story = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s100", null));
        StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, story).setup().get();
        // Three real seconds of looper slices let the story load and the embed be laid out.
        HostSupport.idleFor(3000);

        // The embed is searched from the decor view down, because the test looks it up by type
        // rather than by id.
        YouTubeEmbedView embed = find(activity.getWindow().getDecorView());
        assertNotNull("no YouTube embed shown", embed);
        assertEquals(View.VISIBLE, embed.getVisibility());
        embed.findViewById(R.id.video_embed_thumbnail).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("parkPlans01", next.getStringExtra("extra_youtube_video_id"));

        YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // youTubePlayer and videoId are private, so field() reads them directly.
        Object youTubePlayer = field(player, "youTubePlayer");
        assertNotNull("player not initialised", youTubePlayer);
        assertEquals("parkPlans01", field(youTubePlayer, "videoId"));
    }

    /**
     * Searches depth-first, visiting children in index order. It returns the first match, or null
     * when the tree holds none.
     */
    private static YouTubeEmbedView find(View view) {
        if (view instanceof YouTubeEmbedView) {
            return (YouTubeEmbedView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                YouTubeEmbedView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own runtime class. A field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
