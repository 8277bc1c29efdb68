/*
 * Drives the news brief sign-up dialog with a hand-built model. The dialog is shown over a story
 * screen opened on story s001, and its generated binding is read to type into the email field. An
 * address without a domain suffix must leave the sign-up button disabled, while a full address
 * enables it. Clicking then registers the address. Afterwards the form group and email field must
 * be gone, the confirmation stub inflated, and nothing logged about a failed registration.
 */
package net.telvanor.news.newsbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import app.databinding.FragmentNewsbriefSignupBlockingBinding;
import net.telvanor.news.HostSupport;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.ServerSupport;

/** The news brief sign-up (from settings): an invalid email is refused; a valid one is registered and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class NewsBriefFragmentTest {

    @Test
    public void aValidEmailIsRegisteredAndTheFollowUpShown() throws Exception {
        ServerSupport.start();
        // The dialog needs a FragmentActivity to attach to, so a story screen is opened on story
        // s001 through the same view_model extra the app uses.
        Intent story = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        FragmentActivity host = Robolectric.buildActivity(StoryDetailsActivity.class, story).setup().get();
        // The constructor arguments are positional. Below, only the email field, the secondary
        // button, the form group and the confirmation matter; the remaining values just complete
        // the model.
        NewsBriefModel.SignUp signUp = new NewsBriefModel.SignUp("The morning brief", "Top stories in your inbox.", "Email", 50,
                "No thanks", "Sign up", "https://newsletters.example/newsbrief/signup", "form-1", 3, 12,
                Collections.singletonList(new NewsBriefModel.SignUp.OptInField("daily", 7, "yes")));
        NewsBriefModel model = new NewsBriefModel(signUp, new NewsBriefModel.FollowUp("Thanks!", "Check your inbox.", "OK"),
                new NewsBriefModel.Settings("News brief", "Sign up", "Daily at 6 am"), 3);
        NewsBriefFragment fragment = NewsBriefFragment.Companion.newInstance(model, true);
        fragment.show(host.getSupportFragmentManager(), "dialog_newsbrief");
        // Runs the main looper so the show transaction commits and the dialog's view exists before
        // its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentNewsbriefSignupBlockingBinding binding = NewsBriefFragment.getBinding(fragment);

        // "reader@example" has nothing after a dot, and the disabled button shows the check
        // rejects it. Each setText makes the button state update immediately, so no idling is
        // needed between steps.
        binding.emailInput.setText("reader@example");
        assertFalse(binding.secondaryButton.isEnabled());
        binding.emailInput.setText("reader@example.com");
        assertTrue(binding.secondaryButton.isEnabled());

        binding.secondaryButton.performClick();
        // Gives the registration call time to finish and the dialog time to switch to the
        // follow-up.
        HostSupport.idleFor(1000);
        assertEquals(View.GONE, binding.signUpGroup.getVisibility());
        // the group hides the form it lists, so the confirmation stands alone
        assertEquals(View.GONE, binding.emailInput.getVisibility());
        assertTrue(binding.confirmationStub.isInflated());
        // Passes only if no message under that tag mentions "register failed", which would mean
        // the registration was logged as failed.
        assertTrue(ShadowLog.getLogsForTag("NewsBriefBlockingFragment").stream()
                .noneMatch(log -> log.msg.contains("register failed")));
    }
}
