// Stand-in for dagger-android-support's HasSupportFragmentInjector over androidx fragments: the
// published artifacts that have this interface are built on the old support library, and the
// androidx ones (used here) look for HasAndroidInjector instead. This one hands the fragment
// injector to AndroidSupportInjection through HasAndroidInjector.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface HasSupportFragmentInjector extends HasAndroidInjector {
    AndroidInjector<Fragment> supportFragmentInjector();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) supportFragmentInjector();
    }
}
