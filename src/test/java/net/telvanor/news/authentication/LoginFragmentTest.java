/*
 * Opens a story as the host and shows LoginFragment over it with a hand-built AuthenticationModel.
 * It checks that the submit button stays disabled until the password has text. Submitting then
 * goes to the replacement server. The test waits for the AuthenticationErrorDialog tagged
 * dialog_login_error and searches all its text views for the first error's title.
 */
package net.telvanor.news.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The sign-in dialog over a story: an empty field is refused; a wrong password (403) shows the mismatch error. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void aWrongPasswordShowsThePasswordMismatchError() throws Exception {
        ServerSupport.start();
        Intent story = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        FragmentActivity host = Robolectric.buildActivity(StoryDetailsActivity.class, story).setup().get();
        // The constructor arguments are positional; only the labels and prompts matter to this
        // test.
        AuthenticationModel.SignIn signIn = new AuthenticationModel.SignIn("Sign in", "Email", "you@example.com", 50, "Password",
                null, 30, "Forgot password?", "/forgot", "No account?", "Create one", "/create", "Cancel", "Sign in");
        // The first AuthenticationError carries the title the test expects after the wrong
        // password; the second is never checked.
        AuthenticationModel.Error errors = new AuthenticationModel.Error(
                new AuthenticationModel.AuthenticationError("Wrong password", "Check your password and try again.", "OK"),
                new AuthenticationModel.AuthenticationError("Sign-in failed", "Try again later.", "OK"));
        LoginFragment login = LoginFragment.FACTORY.newInstance(new AuthenticationModel(signIn, errors, null), true);
        // show() commits its transaction asynchronously, so the idle afterwards is what makes the
        // binding usable.
        login.show(host.getSupportFragmentManager(), "dialog_login");
        shadowOf(Looper.getMainLooper()).idle();

        // Each setText fires the field watchers; the idle after each one lets the button state
        // settle before it is read.
        LoginFragment.getBinding(login).emailInput.setText("reader@example.com");
        LoginFragment.getBinding(login).passwordInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // an empty password is refused before anything is sent
        assertFalse(LoginFragment.getBinding(login).createAccountButton.isEnabled());
        LoginFragment.getBinding(login).passwordInput.setText("wrong password");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginFragment.getBinding(login).createAccountButton.isEnabled());
        // createAccountButton is the button whose state follows the password field, and clicking
        // it submits the sign-in.
        LoginFragment.getBinding(login).createAccountButton.performClick();

        // The error dialog appears only after the server answers, so the test polls for its tag
        // instead of idling once.
        ServerSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("dialog_login_error") != null);
        AuthenticationErrorDialog error = (AuthenticationErrorDialog) host.getSupportFragmentManager().findFragmentByTag("dialog_login_error");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(error.getView(), texts);
        // The whole list of texts is the failure message, showing what was on screen if the title
        // is missing.
        assertTrue(texts.toString(), texts.contains("Wrong password"));
        // A wrong password leaves the host story open.
        assertFalse(host.isFinishing());
    }

    /**
     * Collects text depth-first. Buttons are TextViews too, so their labels are collected as well.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
