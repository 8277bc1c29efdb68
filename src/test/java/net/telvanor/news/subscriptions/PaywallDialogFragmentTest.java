/*
 * Tests the paywall dialog in two ways. In the first, authentication, subscription and paywall
 * models are pushed into remote config as Moshi JSON, the app is launched to the main screen, and
 * story screens are opened. The story fragment's child fragments are then counted to check the
 * sequence: sign-in first, then exactly one paywall, and the paywall gone once the reader is
 * entitled. In the second, the dialog is shown directly on a story screen, and only the non-debug
 * paywall must finish that screen when dismissed. The remote config keys and the reader's
 * entitlement are reset after each test.
 */
package net.telvanor.news.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.squareup.moshi.Moshi;

import android.content.Intent;

import net.telvanor.news.HostSupport;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServer;
import server.ServerSupport;

/** The paywall over a story, injected by the app's DI: the premium gate; a reader's paywall closes the story when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PaywallDialogFragmentTest {

    /**
     * Each call builds a separate story screen on story s001.
     */
    private static FragmentActivity openStory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        return Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
    }

    /**
     * Shows a paywall with a fixed model directly on the host. The main looper is idled so the
     * dialog is committed and its binding exists when returned. debugMode decides whether
     * dismissal finishes the host, as the second test checks.
     */
    private static PaywallDialogFragment show(FragmentActivity host, boolean debugMode) {
        PaywallModel model = new PaywallModel("Subscribers only", "Subscribe to read this story.", "Not now", "Subscribe", "/account");
        PaywallDialogFragment paywall = PaywallDialogFragment.Companion.newInstance("https://news.example/story", model, debugMode);
        paywall.show(host.getSupportFragmentManager(), "dialog_paywall");
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    @After
    public void restoreServer() {
        // Clears every key the first test sets and revokes the reader's entitlement, so no test
        // sees another's state.
        for (String key : new String[]{"authentication_enabled", "authentication_model", "subscriptions_model", "paywall_model", "paywall_mvp_model"}) {
            NewsServer.setRemoteConfig(key, null);
        }
        NewsServer.setEntitled("reader@example.com", false);
    }

    /** Premium stories (every story, type 0): signed out, one sign-in dialog; signed in, one paywall until entitled. */
    @Test
    public void aPremiumStoryAsksToSignInThenShowsOnePaywallUntilTheReaderIsEntitled() throws Exception {
        ServerSupport.start();
        // The models are serialised with Moshi into JSON strings, the form in which the app reads
        // these remote config values.
        Moshi moshi = new Moshi.Builder().build();
        AuthenticationModel.SignIn signIn = new AuthenticationModel.SignIn("Sign in", "Email", "you@example.com", 50, "Password",
                null, 30, "Forgot password?", "/forgot", "No account?", "Create one", "/create", "Cancel", "Sign in");
        AuthenticationModel.AuthenticationError failed = new AuthenticationModel.AuthenticationError("Sign-in failed", "Try again later.", "OK");
        NewsServer.setRemoteConfig("authentication_enabled", true);
        NewsServer.setRemoteConfig("authentication_model", moshi.adapter(AuthenticationModel.class)
                .toJson(new AuthenticationModel(signIn, new AuthenticationModel.Error(failed, failed), null)));
        // With 0, story s001 is treated as premium, as the counts below expect.
        NewsServer.setRemoteConfig("subscriptions_model", moshi.adapter(SubscriptionsModel.class).toJson(new SubscriptionsModel(0)));
        PaywallModel paywallModel = new PaywallModel("Subscribers only", "Subscribe to read this story.", "Not now", "I subscribed", "/account");
        NewsServer.setRemoteConfig("paywall_model", moshi.adapter(PaywallModel.class).toJson(paywallModel));
        // The same model is stored under both paywall keys, so the dialog's texts are the same
        // whichever key the app reads.
        NewsServer.setRemoteConfig("paywall_mvp_model", moshi.adapter(PaywallModel.class).toJson(paywallModel));
        // Runs the start-up flow to the main screen first, so the remote config above is fetched
        // before any story opens.
        HostSupport.launchToMain(8000);

        FragmentActivity host = openStory();
        HostSupport.idleFor(2000);
        // The story's dialogs are children of the fragment tagged StoryDetailsFragment.TAG, so
        // they are counted there and not in the activity's manager.
        FragmentManager story = host.getSupportFragmentManager().findFragmentByTag(StoryDetailsFragment.TAG).getChildFragmentManager();
        // Signed out, a premium story shows the sign-in dialog and no paywall yet.
        assertEquals(1, count(story, LoginFragment.class));
        assertEquals(0, count(story, PaywallDialogFragment.class));

        LoginFragment login = (LoginFragment) story.findFragmentByTag("dialog_login");
        LoginFragment.getBinding(login).emailInput.setText("reader@example.com");
        LoginFragment.getBinding(login).passwordInput.setText("correct horse");
        // Lets the input changes settle before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking this button with the entered credentials is what signs the reader in here, and
        // the paywall follows.
        LoginFragment.getBinding(login).createAccountButton.performClick();
        // Waits for the paywall to be added, then idles so that any duplicate dialog, or a
        // lingering sign-in dialog, would show up in the counts.
        ServerSupport.idleUntil(() -> story.findFragmentByTag("dialog_paywall") != null);
        HostSupport.idleFor(2000);
        assertEquals(0, count(story, LoginFragment.class));
        assertEquals(1, count(story, PaywallDialogFragment.class));

        // signed in already, the next premium story opens under one paywall too
        FragmentActivity next = openStory();
        HostSupport.idleFor(3000);
        FragmentManager nextStory = next.getSupportFragmentManager().findFragmentByTag(StoryDetailsFragment.TAG).getChildFragmentManager();
        assertEquals(0, count(nextStory, LoginFragment.class));
        assertEquals(1, count(nextStory, PaywallDialogFragment.class));

        // Entitlement is granted before declining, so the check that runs on dismissal finds the
        // reader entitled. The paywall is removed and the story stays open.
        NewsServer.setEntitled("reader@example.com", true);
        PaywallDialogFragment.getBinding((PaywallDialogFragment) nextStory.findFragmentByTag("dialog_paywall")).declineButton.performClick();
        ServerSupport.idleUntil(() -> nextStory.findFragmentByTag("dialog_paywall") == null);
        HostSupport.idleFor(1000);
        assertEquals(0, count(nextStory, PaywallDialogFragment.class));
        assertFalse(next.isFinishing());
    }

    /**
     * Counting instead of looking a fragment up by tag catches duplicates, which the tests require
     * to be exactly one or zero.
     */
    private static int count(FragmentManager manager, Class<?> type) {
        int n = 0;
        for (Fragment fragment : manager.getFragments()) {
            n += type.isInstance(fragment) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void onlyTheReadersPaywallClosesTheStoryWhenDismissed() throws Exception {
        ServerSupport.start();
        FragmentActivity debugHost = openStory();
        PaywallDialogFragment debugPaywall = show(debugHost, true);
        // The body text comes from the model passed to newInstance.
        assertEquals("Subscribe to read this story.", PaywallDialogFragment.getBinding(debugPaywall).bodyText.getText().toString());
        debugPaywall.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A paywall shown in debug mode leaves its host running when dismissed.
        assertFalse(debugHost.isFinishing());

        FragmentActivity storyHost = openStory();
        show(storyHost, false).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A paywall shown with debugMode false finishes the story screen when dismissed.
        assertTrue(storyHost.isFinishing());
    }
}
