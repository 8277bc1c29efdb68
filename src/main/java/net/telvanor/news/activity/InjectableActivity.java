/*
 * Hands the injected DispatchingAndroidInjector to fragments hosted by subclasses, on top of the
 * alert and snackbar support; InjectableActivityMembersInjector fills the package-private field.
 */
package net.telvanor.news.activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Activity base that provides fragment injection on top of {@link BaseAlertsActivity}
 */
public abstract class InjectableActivity extends BaseAlertsActivity implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
