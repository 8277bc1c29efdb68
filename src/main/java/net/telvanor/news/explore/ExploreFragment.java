/*
 * Host fragment for the explore screen that keeps a category nav list as the base child in
 * explore_content_host_frame and puts section pages over it on the child back stack. The arguments
 * set by newInstance choose the start state: a section page model is shown over the nav list, and
 * any other model is passed to the nav list. Category taps from the nav child come in through
 * onCategorySelected and are routed by link type to a browser, the external link screen, the
 * traffic or weather screens, or a section page. handleBackPress reports the current section path
 * to the host activity, with null meaning the section page is being left, and removal of the
 * section page is deferred to the next main-thread loop.
 */
package net.telvanor.news.explore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cellit.cellitnews.ktvl.R;

import app.core.EmbedParser;
import app.core.IntentLauncher;
import app.core.PropertyManager;

import app.fragments.Reloadable;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.ExternalLinkActivity;
import net.telvanor.news.api.model.LandingPageModel;
import net.telvanor.news.api.model.OldSectionPageModel;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.traffic.TrafficActivity;

public class ExploreFragment extends Fragment implements Reloadable, ExploreNavFragment.ExploreNavFragmentCallback {
    public static final String TAG = ExploreFragment.class.getSimpleName();
    private ExploreFragmentListener listener;
    private PropertyManager sectionResolver;

    /**
     * A null model sets no arguments, so the nav list starts without a model to scroll to.
     */
    public static Fragment newInstance(LandingPageModel model) {
        Fragment fragment = new ExploreFragment();

        if (model != null) {
            Bundle args = new Bundle();
            if (model instanceof OldSectionPageModel) {
                args.putParcelable("explore_section_page_model", model);
            } else {
                args.putParcelable("explore_nav_model", model);
            }
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        // The root view must hold focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up event of the back key is handled, and it is consumed only when a
            // section page was present to pop.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                return handleBackPress(null);
            }
            return false;
        });
        return view;
    }

    /**
     * Reports the path to the activity, then pops the section page only for a null path;
     * showSectionPage calls this with a real path just to report it, and gets false back.
     */
    private boolean handleBackPress(String path) {
        if (listener != null) {
            listener.onSectionPathChanged(path);
        }

        if (path == null) {
            return popDetailIfPresent();
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched here and cleared in onDestroy; onCategorySelected and openNavigationTarget rely
        // on it being set between those two calls.
        sectionResolver = PropertyManager.getInstance(requireContext());
        LandingPageModel navModel = null;
        OldSectionPageModel sectionModel = null;

        if (getArguments() != null) {
            navModel = getArguments().getParcelable("explore_nav_model");
            sectionModel = getArguments().getParcelable("explore_section_page_model");
        }

        // After re-creation the child fragment manager restores its children itself, so adding
        // them again would create duplicates.
        if (savedInstanceState == null) {
            showNavFragment(navModel);
        }

        // Runs after the nav list is added, so the section page replaces it on the back stack and
        // back returns to the list.
        if (savedInstanceState == null && sectionModel != null) {
            showSectionPage(sectionModel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When the activity does not implement the listener, path changes are simply not reported.
        if (context instanceof ExploreFragmentListener) {
            this.listener = (ExploreFragmentListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // A path reported by the section child goes through handleBackPress, so a null path from
        // it also pops the section page.
        if (childFragment instanceof ExploreSectionFragment) {
            ((ExploreSectionFragment) childFragment).setCategoryNavigationListener(newCategoryPath -> handleBackPress(newCategoryPath));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.sectionResolver = null;
    }

    @Override
    public void onCategorySelected(final ExploreCategoryViewModel model) {
        if (model == null) {
            return;
        }

        // Type 1 opens one of the in-app traffic or weather screens when its url matches an in-app
        // path, or otherwise the url converted to a site URL; types 2 and 3 open the url as given;
        // type 0 opens a section page; any other value does nothing.
        switch (model.getLinkType()) {
            case 1:
                if (!isNavPath(model)) {
                    final String URL = model.getUrl();
                    openExternalUrl(URL, true);
                } else {
                    openNavigationTarget(model);
                }
                break;

            case 2:
                // Fall through.
            case 3:
                if (model.getLinkType() == 2) {
                    NewsApplication.get(getContext()).trackEvent("External Web Content", "Open website", model.getName());
                    // The checks are case-insensitive, so a url ending in "/ChimeIn" or containing
                    // "burst.com" goes to an outside browser instead of ExternalLinkActivity.
                    if (!TextUtils.isEmpty(model.getUrl())
                            && (model.getUrl().toLowerCase().endsWith("/chimein") || model.getUrl().toLowerCase().contains("burst.com"))) {
                        openExternalUrl(model.getUrl(), false);
                    } else {
                        openExternalLink(model.getUrl());
                    }
                } else {
                    NewsApplication.get(getContext()).trackEvent("External Web Content", "Open website", model.getName());
                    openExternalUrl(model.getUrl(), false);
                }
                break;

            case 0:
                // A null result leaves the screen unchanged and tracks no event.
                OldSectionPageModel pageModel = sectionResolver.getSectionPageModel(model);
                if (pageModel != null) {
                    NewsApplication.get(getContext()).trackEvent("Category", "View", pageModel.getTitle());
                    showSectionPage(pageModel);
                }
                break;
        }
    }

    private void openNavigationTarget(ExploreCategoryViewModel categoryViewModel) {
        // Either traffic path opens TrafficActivity, and the ads are always looked up by the first
        // traffic path even when the direct one matched.
        if (TextUtils.equals(categoryViewModel.getUrl(), getString(R.string.in_app_linking_traffic_path))
                || TextUtils.equals(categoryViewModel.getUrl(), getString(R.string.in_app_linking_traffic_path_direct))) {
            NewsApplication.get(getContext()).trackEvent("Category", "View", "Traffic");
            Intent intent = new Intent(getActivity(), TrafficActivity.class);
            intent.putExtra("ads", sectionResolver.getAdsForSection(getString(R.string.in_app_linking_traffic_path)));
            startActivity(intent);
        } else if (TextUtils.equals(categoryViewModel.getUrl(), getString(R.string.in_app_linking_weather_path))
                || TextUtils.equals(categoryViewModel.getUrl(), getString(R.string.in_app_linking_news_weather_path))) {
            NewsApplication.get(getContext()).trackEvent("Category", "View", "Weather");
            // The weather path is converted to a site URL and passed as intent data to
            // SplashActivity.
            Uri uriData = Uri.parse(EmbedParser.toSiteUrl(categoryViewModel.getUrl()));
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setData(uriData);
            startActivity(intent);
        }
    }

    private boolean isNavPath(ExploreCategoryViewModel model) {
        String url = model.getUrl();
        // Must list the same four paths that openNavigationTarget checks, or a matching type 1 url
        // would lead to neither target.
        return TextUtils.equals(url, getString(R.string.in_app_linking_traffic_path))
                || TextUtils.equals(url, getString(R.string.in_app_linking_traffic_path_direct))
                || TextUtils.equals(url, getString(R.string.in_app_linking_weather_path))
                || TextUtils.equals(url, getString(R.string.in_app_linking_news_weather_path));
    }

    private void openExternalLink(final String url) {
        Intent intent = new Intent(getContext(), ExternalLinkActivity.class);
        intent.putExtra("extra_external_link_key", url);
        startActivity(intent);
    }

    private void openExternalUrl(String string, boolean useEmbedUrl) {
        // Null or empty urls are ignored instead of launching an intent with no data.
        if (TextUtils.isEmpty(string)) {
            return;
        }

        Uri url = useEmbedUrl ? Uri.parse(EmbedParser.toSiteUrl(string)) : Uri.parse(string);
        Intent browserIntent = new Intent();
        browserIntent.setData(url);
        browserIntent.setAction(Intent.ACTION_VIEW);
        IntentLauncher.startActivitySafely(getActivity(), browserIntent, false);
    }

    private void showSectionPage(OldSectionPageModel sectionPageModel) {
        ExploreSectionFragment fragment = ExploreSectionFragment.newInstance(sectionPageModel);
        // Reports the new path to the activity before the page is swapped in.
        handleBackPress(sectionPageModel.getPath());
        // replace plus addToBackStack lets a later pop bring the nav list back;
        // commitAllowingStateLoss lets this run even after state is saved, at the risk of the
        // change not being restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.explore_content_host_frame, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private void showNavFragment(LandingPageModel model) {
        ExploreNavFragment fragment = ExploreNavFragment.newInstance(model);
        // Added without a back stack entry, so the nav list stays as the base that pops return to.
        getChildFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.explore_content_host_frame, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    public void showLandingPage(LandingPageModel newModel) {
        // Nothing to show until the nav fragment has been added.
        if (findNavFragment() == null) {
            return;
        }

        if (newModel instanceof OldSectionPageModel) {
            // If we don't have the section content canvas
            // shown yet, show it, else re-populate it.
            if (findSectionFragment() == null) {
                showSectionPage((OldSectionPageModel) newModel);
            } else {
                updateSectionPage((OldSectionPageModel) newModel);
            }
        } else {
            // Pop any section page and scroll the nav list to the given model.
            showNavPage(newModel);
        }
    }

    /**
     * The pop is deferred, so the scroll takes effect on the nav list before the section page is
     * removed.
     */
    private void showNavPage(LandingPageModel pageModel) {
        popDetailIfPresent();
        if (findNavFragment() != null) {
            findNavFragment().scrollToModel(pageModel);
        }
    }

    private void updateSectionPage(final OldSectionPageModel pageModel) {
        // A null model closes the section page instead of reloading it.
        if (pageModel == null) {
            popDetailIfPresent();
        } else if (findSectionFragment() != null) {
            findSectionFragment().reloadModel(pageModel);
        }
    }

    private boolean popDetailIfPresent() {
        // The result is decided now even though the pop runs later, so the back key is consumed
        // only when a section page existed at the time of the press.
        final boolean POP = findSectionFragment() != null;

        // Pop the section page on the next loop of the main thread.
        new Handler().post(() -> popChildBackStack(POP));

        return POP;
    }

    private void popChildBackStack(boolean pop) {
        if (pop) {
            getChildFragmentManager().popBackStack();
        }
    }

    private ExploreNavFragment findNavFragment() {
        Fragment navFragment = getChildFragmentManager().findFragmentByTag(ExploreNavFragment.class.getSimpleName());
        return (navFragment instanceof ExploreNavFragment) ? (ExploreNavFragment) navFragment : null;
    }

    private ExploreSectionFragment findSectionFragment() {
        Fragment canvasFragment = getChildFragmentManager().findFragmentByTag(ExploreSectionFragment.class.getSimpleName());
        return (canvasFragment instanceof ExploreSectionFragment) ? (ExploreSectionFragment) canvasFragment : null;
    }

    @Override
    public void reload() {
        // Only the fragment currently on top in the frame is reloaded, whether that is the nav
        // list or a section page.
        Fragment contentFragment = getChildFragmentManager().findFragmentById(R.id.explore_content_host_frame);
        if (contentFragment instanceof Reloadable) {
            ((Reloadable) contentFragment).reload();
        }
    }

    public interface ExploreFragmentListener {
        void onSectionPathChanged(String path);
    }
}
