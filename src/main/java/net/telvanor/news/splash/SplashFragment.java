/*
 * Runs the splash screen: shows a sponsor ad while the splash view model waits for remote config
 * and a property, then routes the user onward. onActivityCreated parses arguments, registers
 * deep-link paths by type code and observes the view model's LiveData. onStart loads the ad or,
 * when offline and not deep linking, shows a tappable retry layout. When canDismiss changes and no
 * child dialog is open, proceedFromSplash shows a dialog for a blocking model, or else opens the
 * deep-link target or MainActivity and finishes the host activity. mNetworkManager must be
 * injected before onStart.
 */
package net.telvanor.news.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import analytics.tracking.AnalyticsSender;
import app.ads.AdsSdk;
import app.ads.TrackedView;
import app.core.FlavorConfig;
import app.core.NetworkManager2;
import resource.DataState;
import resource.ResourceStatus;
import app.databinding.SplashBinding;
import app.fragments.BaseViewModelFragment;
import logging.Logger;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.newsbrief.NewsBriefModel;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.startup_policy.StartupPolicyModel;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherRadarActivity;

/**
 * Fragment to display the splash screen and the splash sponsor ad
 * before anything else is loaded.
 */
public final class SplashFragment extends BaseViewModelFragment<SplashViewModel> {

    /**
     * Read by the canProceed observer for the local IP address; returns the injected field as is.
     */
    public final NetworkManager2 getNetworkManager() {
        return mNetworkManager;
    }

    /**
     * Reports the deep link's path under its analytics category, then points the view model's
     * deep-link intent at an activity chosen by type code: 2 opens WeatherRadarActivity and 3
     * TrafficActivity, both with a parent back stack, while any other code, such as 1, 4 or 5 from
     * registerDeepLinkPaths, opens MainActivity alone. The splash activity is then finished so
     * Back does not return to it; nothing happens while the fragment has no activity.
     */
    private final void launchDestinationActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = (Context)activity;
            AnalyticsSender analyticsSender = NewsApplication.getAnalyticsSender(context);
            String category = getViewModel().getDeepLinkAnalyticsCategory();
            Uri deepLinkUri = getViewModel().getDeepLinkUri();
            // A missing URI sends a null label rather than failing.
            analyticsSender.sendEventWithLabel(category, "Open", deepLinkUri != null ? deepLinkUri.getPath() : null);
            Intent intent = getViewModel().getDeepLinkIntent();
            switch (getViewModel().getDeepLinkType()) {
                case 2:
                    intent.setClass(context, WeatherRadarActivity.class);
                    this.startActivityWithParentStack(intent);
                    break;
                case 3:
                    intent.setClass(context, TrafficActivity.class);
                    this.startActivityWithParentStack(intent);
                    break;
                default:
                    intent.setClass(context, MainActivity.class);
                    startActivity(intent);
            }

            activity.finish();
        }

    }

    /**
     * addNextIntentWithParentStack puts the target's declared parent activities beneath it, so
     * Back from radar or traffic lands on that parent. Does nothing while the fragment is
     * detached.
     */
    private final void startActivityWithParentStack(Intent sInstance) {
        Context context = getContext();
        if (context != null) {
            TaskStackBuilder.create(context).addNextIntentWithParentStack(sInstance).startActivities();
        }

    }

    /**
     * Deep links take the ad path even offline, since either condition is enough. On that path the
     * sponsor frame replaces the refresh layout, remote config is awaited and the dismiss
     * countdown starts. Offline without a deep link, only the refresh layout is shown and made
     * clickable; its click listener calls retryLoad, which repeats this check.
     */
    private final void loadAds() {
        if (mNetworkManager.isConnected() || getViewModel().isDeepLinking()) {
            getViewModel().setFlavor(FlavorConfig.Companion.getFlavor());
            ((SplashViewModel)getViewModel()).loadSplashAd(new SponsorLoadedCallback(), new SponsorFailedCallback());
            getViewModel().awaitRemoteConfig();

            FrameLayout sponsorView = mBinding.sponsorView;
            sponsorView.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.GONE);
            mBinding.refreshLayout.setClickable(false);
            // Mask 1 asks for the view model's default for the first countdown argument, following
            // the same mask convention as the dialog companions, so the 0L here does not set the
            // length.
            SplashViewModel.startDismissCountdown$default(getViewModel(), 0L, 1, (Object)null);
        } else {
            LinearLayout refreshLayout = mBinding.refreshLayout;
            refreshLayout.setVisibility(View.VISIBLE);

            refreshLayout = mBinding.refreshLayout;
            refreshLayout.setClickable(true);
        }

    }

    private final void retryLoad() {
        loadAds();
    }

    /**
     * Removes any earlier sponsor view first so a repeated load does not stack ads, then reveals
     * the sponsor title.
     */
    private final void showSponsorView(TrackedView trackedView) {
        mBinding.sponsorView.removeAllViews();

        mBinding.sponsorView.addView(trackedView.getView());

        SinclairTextView sponsorTitle = mBinding.sponsorTitle;
        sponsorTitle.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE hides the title but keeps its space in the layout; the failure message is reported
     * through the application context, and no report is sent while the fragment is detached.
     */
    private final void showAdLoadError(String errorMessage) {
        SinclairTextView sponsorTitle = mBinding.sponsorTitle;
        sponsorTitle.setVisibility(View.INVISIBLE);
        Context context = getContext();
        if (context != null) {
            NewsApplication.getAnalyticsSender(context.getApplicationContext()).sendEventWithLabel("Splash", "Ad Load Failed", errorMessage);
        }

    }

    /**
     * A blocking model takes priority and is shown as a dialog in the child fragment manager; that
     * open dialog is what keeps later canDismiss changes from calling this again. The
     * remote-config and spotlight calls pass mask 2 with false, so their debug mode stays false.
     * Without a model, deep links go to launchDestinationActivity and everything else to
     * MainActivity, finishing the host activity.
     */
    private final void proceedFromSplash() {
        BlockingModel blockingModel = getViewModel().getSplashBlockingModel();

        if (blockingModel != null) {
            if (blockingModel instanceof RemoteConfigBlockingModel) {
                FragmentManager fr = getChildFragmentManager();
                RemoteConfigDialogFragment.Companion.newInstance$default(RemoteConfigDialogFragment.companion, (RemoteConfigBlockingModel)blockingModel, false, 2, (Object)null).show(fr, "dialog_remote_config");
            } else if (blockingModel instanceof FeatureSpotlightBlockingModel) {
                FeatureSpotlightDialogFragment.Companion.newInstance$default(FeatureSpotlightDialogFragment.Companion, (FeatureSpotlightBlockingModel)blockingModel, false, 2, (Object)null).show(getChildFragmentManager(), "dialog_spotlight");
            } else if (blockingModel instanceof StartupPolicyModel) {
                StartupPolicyDialogFragment.Companion.newInstance((StartupPolicyModel)blockingModel).show(getChildFragmentManager(), "dialog_startup_policy");
            } else if (blockingModel instanceof NewsBriefModel) {
                NewsBriefFragment.Companion.newInstance(NewsBriefFragment.Companion, (NewsBriefModel)blockingModel, false, 2, (Object)null).show(getChildFragmentManager(), "dialog_newsbrief");
            }
        } else if (getViewModel().isDeepLinking()) {
            launchDestinationActivity();
        } else {
            Logger.log(TAG, "Starting Main Activity Now");
            startActivity(new Intent(getContext(), MainActivity.class));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();

            }
        }
    }

    /**
     * Registers URL paths from string resources under the type codes launchDestinationActivity
     * switches on: 3 traffic; 2 weather radar and news weather; 1 weather; 4 live, live event and
     * watch; 5 story. onActivityCreated calls it right after parseArguments.
     */
    private final void registerDeepLinkPaths() {

        ((SplashViewModel)getViewModel()).setDeepLinkPaths(3, CollectionsKt.listOf(new String[]{this.getString(R.string.in_app_linking_traffic_path), this.getString(R.string.in_app_linking_traffic_path_direct)}));
        ((SplashViewModel)getViewModel()).setDeepLinkPaths(2, CollectionsKt.listOf(new String[]{this.getString(R.string.in_app_linking_weather_radar_path), this.getString(R.string.in_app_linking_news_weather_path)}));
        ((SplashViewModel)getViewModel()).setDeepLinkPaths(1, CollectionsKt.listOf(this.getString(R.string.in_app_linking_weather_path)));
        ((SplashViewModel)getViewModel()).setDeepLinkPaths(4, CollectionsKt.listOf(new String[]{this.getString(R.string.in_app_linking_live_path), this.getString(R.string.in_app_linking_live_event_path), this.getString(R.string.in_app_linking_watch_path)}));
        ((SplashViewModel)getViewModel()).setDeepLinkPaths(5, CollectionsKt.listOf(this.getString(R.string.in_app_linking_story_path)));
    }

    private static final String TAG = "SplashFragment";

    private SplashBinding mBinding;
    /**
     * Public so NetworkManagerInjector can assign it; loadAds dereferences it on every onStart, so
     * it has to be set first.
     */
    public NetworkManager2 mNetworkManager;
    private HashMap cachedViews;

    public static final Companion companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashBinding binding = SplashBinding.inflate(inflater, container, false);
        mBinding = binding;
        // Tapping the refresh layout reruns loadAds; loadAds makes it clickable only on the
        // offline path.
        binding.refreshLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                retryLoad();
            }
        }));
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner((LifecycleOwner) this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SplashViewModel)getViewModel()).parseArguments(getArguments());
        registerDeepLinkPaths();
        Context context = getContext();
        Context appContext = context != null ? context.getApplicationContext() : null;
        // Passes the application context rather than the activity's, or null while the fragment is
        // detached.
        AdsSdk.getAdManager().setContext(appContext);

        // Every observer uses the view lifecycle owner, so each one stops when the view is
        // destroyed and is added again if the view is recreated.
        getViewModel().getPropertyResult().observe(getViewLifecycleOwner(), new Observer<DataState<Property>>() {
            @Override
            public final void onChanged(DataState<Property> it) {
                onPropertyResult(it);
            }

            public final void onPropertyResult(DataState<Property> result) {
                Logger.log(TAG, "Property Observed: Status - " + result.getStatus().name() + ", Message - " + result.getMessage());
                // An ERROR result that still carries data counts as ready, as SUCCESS does; any
                // result with null data, and any LOADING result, does not.
                if ((result.getStatus() == ResourceStatus.SUCCESS || result.getStatus() == ResourceStatus.ERROR) && result.getData() != null) {
                    ((SplashViewModel)getViewModel()).markPropertyReady();
                }

            }
        });
        getViewModel().getAdFlavor().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                onAdFlavorChanged(it);
            }

            public final void onAdFlavorChanged(String it) {
                // Each new ad flavor string is handed back to the view model as its site slug.
                getViewModel().setSiteSlug(it);
            }
        });
        getViewModel().getCanProceed().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                onCanProceedChanged(it);
            }

            // Runs for any emitted value, true or false, recording the current advertising id,
            // which may be null, together with the local IP address.
            public final void onCanProceedChanged(Boolean it) {
                SplashViewModel viewModel = getViewModel();
                String googleAdId = getViewModel().getGoogleAdId().getValue();
                NetworkManager2 networkManager2 = getNetworkManager();
                viewModel.recordAdvertisingId(googleAdId, networkManager2.getLocalIpAddress());
            }
        });
        getViewModel().getCanDismiss().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                onCanDismissChanged(it);
            }

            public final void onCanDismissChanged(Boolean it) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                // An empty child fragment manager means no blocking dialog is open; otherwise the
                // change is ignored so no second dialog or navigation starts. Example: once a
                // remote-config dialog is showing, a later emission finds one fragment and does
                // nothing.
                if (childFragmentManager.getFragments().isEmpty()) {
                    getViewModel().incrementNewsBriefLaunchCount();
                    proceedFromSplash();
                }

            }
        });
        getViewModel().getLocationMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                onLocationMessageChanged(it);
            }

            public final void onLocationMessageChanged(String it) {
                Context context = getContext();

                if (context != null) {
                    // Each location message is sent as the label of a CCPA analytics event.
                    NewsApplication.getAnalyticsSender(context).sendEventWithLabel("CCPA", "User location", it);
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the splash screen redoes the connectivity check
        // and, on the ad path, starts a new countdown after the one onStop halted.
        loadAds();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts the countdown while the fragment is not started; onStart begins a new one.
        getViewModel().stopDismissCountdown();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Bridges the untyped invoke(Object) to the typed handler. Any value that is not a String throws
     * ClassCastException.
     */
    private final class SponsorFailedCallback implements Function1 {
        @Override
        public Object invoke(Object value) {
            a((String)value);
            return kotlin.Unit.INSTANCE;
        }

        public final void a(String optMsg) {
            showAdLoadError(optMsg);
        }
    }

    /**
     * Adapts the untyped ad-loaded callback: the value must be a TrackedView, whose view is placed
     * in the sponsor frame.
     */
    private final class SponsorLoadedCallback implements Function1 {
        @Override
        public Object invoke(Object value) {
            a((TrackedView)value);
            return kotlin.Unit.INSTANCE;
        }

        public final void a(TrackedView view) {
            showSponsorView(view);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
