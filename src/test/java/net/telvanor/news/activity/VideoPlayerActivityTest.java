/*
 * Opens VideoPlayerActivity with and without a VideoPlayerModel extra. With a model, the fragment
 * tagged VideoPlayerActivity.TAG hosts an ExoPlayer PlayerView whose overlay must be empty. A play
 * event naming the title and category must also appear under the log tag GAv4. Without a model,
 * the activity must finish at once and toast the unknown-error text.
 */
package net.telvanor.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;

import net.telvanor.news.api.model.AnalyticsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoOfItsModelAndReportsThePlay() {
        VideoPlayerModel model = new VideoPlayerModel.Builder("https://media.example/clips/storm.mp4")
                .setTitle("Storm update")
                .build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("model", model)
                .putExtra("extra_analytics_info", new AnalyticsInfo("On Demand Pre-Roll", "Storm update", "On Demand", "Storm update"));

        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        VideoPlayerFragment player = (VideoPlayerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VideoPlayerActivity.TAG);
        PlayerView playerView = player.requireView().findViewById(R.id.player_view);
        // The loading overlay is taken down once the content plays.
        assertEquals(0, playerView.getOverlayFrameLayout().getChildCount());
        // ShadowLog captures Log calls. The check matches any GAv4 line that contains all three
        // words, not one exact message.
        assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log ->
                log.msg.contains("Play") && log.msg.contains("Storm update") && log.msg.contains("On Demand")));
    }

    @Test
    public void withoutAModelItShowsTheErrorAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);

        // No idle follows, because the finish and the toast are already in place when setup()
        // returns.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.video_error_unknown_text), ShadowToast.getTextOfLatestToast());
    }
}
