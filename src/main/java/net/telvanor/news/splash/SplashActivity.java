/*
 * Launch screen that decides whether this start should open a deep link, then passes that decision
 * to a SplashFragment in its arguments. A "url" extra stands in as the intent data when the intent
 * has none. For a deep link, the URI and the push flag are added to the arguments. The fragment
 * fills content_frame, and the screen is tracked as "Splash".
 */
package net.telvanor.news.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.InjectableActivity;

public final class SplashActivity extends InjectableActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The url extra is used only when the intent carries no data, so an explicit data URI takes
    // precedence over it.
    if(this.getIntent() == null || this.getIntent().getData() == null) {
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();
      if(extras != null) {
        String url = extras.getString("url");
        if(url != null) {
          Intent dataIntent = this.getIntent();
          dataIntent.setData(Uri.parse(url));
        }

      }
    }

    // This layout supplies content_frame, which the fragment transaction in showSplashFragment
    // targets.
    this.setContentView(R.layout.activity_splash);
    boolean fromPush = this.getIntent().getBooleanExtra("extra_from_push_notification", false);
    // Data is known to be non-null by the time the middle clause runs, so the test comes down to
    // data with a path and a launch that did not come from recents. Relaunching from recents with
    // the same data therefore gives false.
    boolean isDeeplinking = this.getIntent() != null && this.getIntent().getData() != null && (this.getIntent().getData() == null || this.getIntent().getData().getPath() != null) && !this.isLaunchedFromHistory();
    Bundle bundle = new Bundle();
    bundle.putBoolean("extra_is_deeplinking", isDeeplinking);
    if(isDeeplinking) {
      Intent intent = this.getIntent();
      if(intent != null) {
        Uri uri = intent.getData();
        if(uri != null) {
          bundle.putParcelable("extra_deeplink_uri", (Parcelable)uri);
          // The push flag is stored only for deep links; for other launches the key is absent from
          // the bundle.
          bundle.putBoolean("extra_from_push_notification", fromPush);
        }
      }
    }

    this.showSplashFragment(bundle);
    NewsApplication.get(this.getApplicationContext()).trackScreen("Splash");
  }

  // true when the activity was launched from the recent apps list (FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
  private final boolean isLaunchedFromHistory() {
    Intent intent = this.getIntent();
    return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
  }

  private final void showSplashFragment(Bundle bundle) {
    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(bundle);
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace rather than add, so a fragment restored into content_frame after recreation is
    // swapped out instead of stacked under the new one.
    transaction.replace(R.id.content_frame, (Fragment)fragment);
    transaction.commit();
  }

}
