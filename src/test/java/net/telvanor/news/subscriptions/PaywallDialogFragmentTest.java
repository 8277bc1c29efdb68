package net.telvanor.news.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import android.content.Intent;

import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The paywall over a story, injected by the app's DI: a reader's paywall closes the story when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PaywallDialogFragmentTest {

    private static FragmentActivity openStory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        return Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
    }

    private static PaywallDialogFragment show(FragmentActivity host, boolean debugMode) {
        PaywallModel model = new PaywallModel("Subscribers only", "Subscribe to read this story.", "Not now", "Subscribe", "/account");
        PaywallDialogFragment paywall = PaywallDialogFragment.Companion.newInstance("https://news.example/story", model, debugMode);
        paywall.show(host.getSupportFragmentManager(), "dialog_paywall");
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    @Test
    public void onlyTheReadersPaywallClosesTheStoryWhenDismissed() throws Exception {
        ServerSupport.start();
        FragmentActivity debugHost = openStory();
        PaywallDialogFragment debugPaywall = show(debugHost, true);
        assertEquals("Subscribe to read this story.", PaywallDialogFragment.getBinding(debugPaywall).bodyText.getText().toString());
        debugPaywall.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(debugHost.isFinishing());

        FragmentActivity storyHost = openStory();
        show(storyHost, false).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storyHost.isFinishing());
    }
}
