/*
 * Checks injection at two levels. Creating SplashActivity must leave its fragment with an injected
 * view model and a working view model factory. AppComponent2's builder must build with an
 * Application and refuse to build without one.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.splash.SplashViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's component injects the screens as they are created. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void theLauncherActivityAndItsFragmentAreInjectedAtCreation() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Runs the fragment transaction queued during create, so the fragment is in the manager
        // before it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertNotNull(activity.supportFragmentInjector());
        SplashFragment fragment = (SplashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment.viewModel instanceof SplashViewModel);
        // The injected factory produces a SplashViewModel on request, separate from the instance
        // the fragment already holds.
        assertTrue(fragment.viewModelFactory.create(SplashViewModel.class) instanceof SplashViewModel);
    }

    @Test
    public void theComponentGetsDefaultModulesButNeedsTheApplication() {
        assertNotNull(AppComponent2.builder().application(RuntimeEnvironment.getApplication()).build());
        try {
            AppComponent2.builder().build();
            // Reached only if build() succeeds without an Application, which fails the test.
            fail();
        } catch (IllegalStateException e) {
            // The message names the missing binding by the Application class's canonical name.
            assertEquals(Application.class.getCanonicalName() + " must be set", e.getMessage());
        }
    }
}
