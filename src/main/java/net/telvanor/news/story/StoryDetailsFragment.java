/*
 * Shows one news story. It picks one of several app bar layouts from the teaser's story type, and
 * it loads the story through the view model unless one came in with the arguments or saved state.
 * It then binds the story together with either a banner or the section in taboolaViewStub, an
 * optional gallery strip, and login or paywall dialogs driven by the view model's access state.
 * Once the hero drawable is ready, an AppBarLayout offset listener moves the headline toward the
 * toolbar and rescales the hero image as the bar collapses. onStop removes that listener and drops
 * any pending load, and onResume re-adds the listener and restarts a load if no story has arrived.
 */
package net.telvanor.news.story;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.ui.gallery.GalleryViewerModel;

import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.DfpBannerOptions;
import app.ads.TrackedView;
import app.core.AdUtils;
import animation.CollapseAnimation;
import animation.ExpandAnimation;
import app.databinding.FragmentStoryDetailsBinding;
import app.databinding.StoryCaptionBaseBinding;
import app.databinding.StoryDetailsBaseBinding;
import app.databinding.StoryHeadlineBaseBinding;
import app.databinding.TaboolaSectionBinding;
import app.ui.decoration.ListDividerDecoration;
import app.fragments.ViewModelLoaderFragment;
import imagetransform.ImageTransform;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.Target;
import logging.Logger;
import io.reactivex.observers.DisposableObserver;
import app.ui.SnackbarHelper;

import java.util.Objects;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.GalleryViewerActivity;
import net.telvanor.news.activity.VideoPlayerActivity;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.subscriptions.PaywallModel;

public class StoryDetailsFragment extends ViewModelLoaderFragment<StoryDetailViewModel> {
    public static final String TAG = StoryDetailsFragment.class.getSimpleName();

    /**
     * Bundle keys shared by the arguments built in newInstance and by saved state. ARG_STORY_MODEL
     * is written only to saved state, while a story passed at creation is stored under
     * ARG_DEEP_LINK_MODEL.
     */
    static final String ARG_VIEW_MODEL = "view_model";
    static final String ARG_STORY_MODEL = "story_model";
    static final String ARG_DEEP_LINK_MODEL = "deep_link_nav_model";
    static final String ARG_TEASER_MODEL = "decorated_next_teaser_view_model";
    static final String ARG_AD_UNIT = "extra_dfp_ad_unit";
    static final String ARG_ADS = "ads";

    // For calculating the center point for Headline.
    private int headlineLeftMargin;
    private int headlineRightMargin;
    private int headlineBottomMargin;

    // Position of the fab, used to size the app bar.
    private int heroTop;
    private int heroHeight;

    /**
     * Needed from onCreateView onward, where its story type is read without a null check.
     */
    private StoryTeaserViewModel teaserViewModel;
    private StoryTeaserDecoratedFooterViewModel decoratedFooterViewModel;
    /**
     * Null until a story comes from the arguments, saved state or loadStory. onActivityCreated and
     * onResume both use null to decide whether to fetch.
     */
    private FacadeStory story;
    private Ads ads;

    private String adUnit;

    private FragmentStoryDetailsBinding binding;
    /**
     * The concrete binding class decides which app bar, toolbar, headline and info icon the
     * getters at the end return. For any other class they return null.
     */
    private ViewDataBinding contentBinding; // The binding of the inflated app bar stub

    /**
     * Non-null from the start of a load until onStop or the next load disposes and clears it.
     */
    private DisposableObserver<FacadeStory> storyObserver;
    private StoryGalleryAdapter galleryAdapter;

    /**
     * Written by the offset listener and read in onDestroyView to choose between hiding the app
     * bar and clearing its background.
     */
    private boolean toolbarCollapsed = false;
    /**
     * With this set, the offset listener still toggles the small headline but never moves or hides
     * the large one.
     */
    private boolean fixedHeadline = false;
    private boolean hasGallery = false;
    /**
     * Cleared for the no-hero layout. The offset listener then skips headline movement and image
     * scaling, as it does for a fixed headline.
     */
    private boolean parallaxEnabled = true;
    /**
     * Set only after the hero drawable has loaded, so onResume knows the listener may be attached
     * again.
     */
    private boolean offsetListenerAttached;

    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Runs on every app bar offset change. verticalOffset is zero when the bar is fully
            // expanded and reaches minus the total scroll range when it is fully collapsed.
            CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.findViewById(R.id.toolbar_layout);
            Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar);
            // Story type 5 shows its headline in the fragment layout's headlineText rather than in
            // the app bar.
            TextView headline = teaserViewModel.getStoryType() == 5 ?
                    binding.headlineText
                    : appBarLayout.findViewById(R.id.story_details_headline);
            TextView collapsedHeadline = appBarLayout.findViewById(R.id.story_details_toolbar_headline);
            ImageView heroImage = appBarLayout.findViewById(R.id.story_details_hero_image);
            int toolbarHeight = toolbar.getHeight();
            int toolbarTop = toolbar.getTop();
            int toolbarTrigger = collapsingToolbarLayout.getScrimVisibleHeightTrigger();
            // headerOffset is the scroll range still left, so it falls from the full range to zero
            // while the bar collapses.
            int headerOffset = appBarLayout.getTotalScrollRange() + verticalOffset;

            int top = headerOffset + toolbarHeight + toolbarTop + verticalOffset;
            // Without a drawable there is nothing to scale, so this event changes nothing, not
            // even toolbarCollapsed.
            if (heroImage == null || heroImage.getDrawable() == null) {
                return;
            }
            toolbarCollapsed = top <= toolbarTrigger;

            int halfLineHeight = headline.getLineHeight() / 2;
            int headlineCenter = headline.getTop() + verticalOffset + halfLineHeight;
            int toolbarCenter = toolbarTop + verticalOffset + toolbarHeight / 2;

            // The small headline shows once the center of the large headline's first line is at or
            // above the toolbar's center. For example, a headline at top 60 with line height 40
            // gives 80, and a toolbar at top 24 with height 56 gives 52, with the same offset
            // added to both; 80 > 52, so the large headline stays.
            if (headlineCenter <= toolbarCenter) {
                // Show the small headline
                if (!fixedHeadline && parallaxEnabled) {
                    headline.setGravity(Gravity.TOP);
                    headline.setVisibility(View.INVISIBLE);
                }
                collapsedHeadline.setVisibility(View.VISIBLE);
            } else {
                // Hide the small headline
                collapsedHeadline.setVisibility(View.INVISIBLE);
                if (!fixedHeadline && parallaxEnabled) {
                    headline.setVisibility(View.VISIBLE);
                    headline.setGravity(Gravity.BOTTOM);
                }
            }

            // Set the margins and the image scale/offset
            if (fixedHeadline || !parallaxEnabled) {
                return; // No headline offset.
            }

            // The new left margin is the scrolled distance plus the small headline's top, divided
            // by the integer ratio of startTop to startLeft, then shifted by the resting left
            // margin. Example: startTop 200, offset -100, small headline at left 72 and top 20,
            // resting margin 16. That gives startLeft 56, then (100 + 20) / (200 / 56 = 3) = 40,
            // and 40 + 16 = 56.
            int startTop = headline.getTop();
            int endTop = startTop + verticalOffset;
            int startLeft = collapsedHeadline.getLeft() - headlineLeftMargin;
            int endLeft = collapsedHeadline.getTop();
            int translation = (startTop - endTop) + endLeft; // Vertical offset for the headline
            translation /= startTop / startLeft;             // Relative leftward translation
            translation += headlineLeftMargin;               // Shifted left by the margin offset
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) headline.getLayoutParams();
            int original = params.leftMargin;

            // setMargins changes the params object in place, so the old left margin is read first
            // to tell whether a new layout pass is needed.
            params.setMargins(translation, 0, headlineRightMargin, headlineBottomMargin);
            if (original != translation) {
                // Only reset layout params when needed.
                headline.setLayoutParams(params);
            }
            // Based on ImageView.ScaleType.CENTER_CROP,
            // instead of doing the matrix image translation manually
            Matrix matrix = new Matrix(heroImage.getImageMatrix());

            int drawableX = heroImage.getDrawable().getIntrinsicWidth();
            int drawableY = heroImage.getDrawable().getIntrinsicHeight();
            // Sizes exclude padding, matching how CENTER_CROP measures the content area.
            int viewX = heroImage.getWidth() - heroImage.getPaddingLeft() - heroImage.getPaddingRight();
            int viewY = heroImage.getHeight() - heroImage.getPaddingTop() - heroImage.getPaddingBottom();

            float scale, dx, dy; // scale, offset X, offset Y
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) heroImage.getLayoutParams();
            // With multiplier m, the first branch below shifts the image down by (1 - m) of the
            // scrolled distance.
            float multiplier = lp.getParallaxMultiplier();

            // Cross-multiplying compares aspect ratios without floats. A 1000x500 drawable in an
            // 800x600 view gives 600000 > 400000, so the first branch runs. At offset 0 it uses
            // scale 600/500 = 1.2 and dx = (800 - 1200) / 2 = -200. At offset -100 it uses scale
            // 1.0, dx -100, and, with m 0.5, dy 50. A 500x1000 drawable in the same view takes the
            // second branch: scale 1.6, dx 0, dy (600 - 1600) / 2 = -500.
            if (drawableX * viewY > viewX * drawableY) {
                // Y greater aspect ratio
                scale = (float) (verticalOffset + viewY) / drawableY;
                dx = (viewX - (drawableX * scale)) * 0.5f;
                dy = -1 * verticalOffset * (1 - multiplier);
            } else {
                // X greater aspect ratio
                scale = (float) viewX / drawableX;
                dx = 0;
                dy = (viewY - (drawableY * scale)) * 0.5f;
            }

            // Prevent Drawable from shrinking beyond view window
            int drawableViewScaleX = Math.round(drawableX * scale);
            // Once the scaled width would be narrower than the view, the matrix is left as it was.
            // For example, the 1000x500 drawable at offset -300 scales to 0.6, and 600 < 800.
            if (viewX > drawableViewScaleX) {
                return;
            }
            // setScale replaces the whole matrix, so the copied image matrix only supplies the
            // object to write into.
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round(dx), Math.round(dy));
            heroImage.setImageMatrix(matrix);
        }
    };

    private ImageTransform<String, Drawable> imageLoadListener = new ImageTransform<String, Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, String model, Target<Drawable> target, boolean fromCache, boolean isFirstResource) {
            // Attaching waits for the hero drawable because onOffsetChanged returns early without
            // one. With no known app bar the listener stays detached.
            if (getAppBarLayout() == null) {
                return false;
            }

            getAppBarLayout().addOnOffsetChangedListener(offsetChangedListener);
            offsetListenerAttached = true;

            return false;
        }

        @Override
        public boolean onLoadFailed(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }
    };

    private NextStoryClickListener listener;
    private SnackbarHelper errorListener;

    public StoryDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Only teaserModel is required. facadeStory, when given, is bound directly in
     * onActivityCreated instead of being fetched.
     */
    public static StoryDetailsFragment newInstance(@NonNull StoryTeaserViewModel teaserModel,
                                                   @Nullable FacadeStory facadeStory,
                                                   @Nullable StoryTeaserDecoratedFooterViewModel nextModel,
                                                   @Nullable String adUnit, @Nullable Ads ads) {
        StoryDetailsFragment fragment = new StoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_VIEW_MODEL, teaserModel);
        bundle.putParcelable(ARG_TEASER_MODEL, nextModel);
        bundle.putString(ARG_AD_UNIT, adUnit);
        bundle.putParcelable(ARG_DEEP_LINK_MODEL, facadeStory);
        bundle.putParcelable(ARG_ADS, ads);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a story loaded before recreation is reused
        // without a fetch or a second view event.
        if (savedInstanceState != null) {
            teaserViewModel = savedInstanceState.getParcelable(ARG_VIEW_MODEL);
            decoratedFooterViewModel = savedInstanceState.getParcelable(ARG_TEASER_MODEL);
            story = savedInstanceState.getParcelable(ARG_STORY_MODEL);
            adUnit = savedInstanceState.getString(ARG_AD_UNIT);
            ads = savedInstanceState.getParcelable(ARG_ADS);
        } else if (getArguments() != null) {
            teaserViewModel = getArguments().getParcelable(ARG_VIEW_MODEL);
            decoratedFooterViewModel = getArguments().getParcelable(ARG_TEASER_MODEL);
            adUnit = getArguments().getString(ARG_AD_UNIT);
            story = getArguments().getParcelable(ARG_DEEP_LINK_MODEL);
            ads = getArguments().getParcelable(ARG_ADS);

            // Only a story passed at creation is tracked here; fetched stories are tracked in
            // trackStoryView.
            if (story != null) {
                // Track deep link view.
                NewsApplication.getTracker(requireContext()).trackEvent("Article", "View", story.getTitle());
            }
        }
        if (teaserViewModel != null) {
            // When the teaser model's image load reaches onResourceReady, the offset listener gets
            // attached.
            teaserViewModel.setImageTransform(imageLoadListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting at attach time makes a host that lacks either interface fail at once, rather
        // than on the first tap or error.
        try {
            this.listener = (NextStoryClickListener) context;
            this.errorListener = (SnackbarHelper) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(getContext().toString()
                    + " must implement NextStoryClickListener and StoryErrorListener.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoryDetailsBinding.inflate(inflater, container, false);
        binding.setStoryViewModel(this);

        int storyType = teaserViewModel.getStoryType();
        // Types 1 and 4 get the video app bar with a fixed headline. Types 2, 3 and 5 set up the
        // horizontal gallery list and then fall through into default. There, type 5 also gets the
        // video app bar and its own headline, and every other type gets the hero or no-hero app
        // bar depending on hasHeroImage.
        switch (storyType) {
            case 1:
            case 4:
                binding.appBarVideoStub.getViewStub().inflate();
                contentBinding = binding.appBarVideoStub.getBinding();
                fixedHeadline = true;
                break;
            case 2:
            case 3:
            case 5:
                hasGallery = true;
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.relatedList.setNestedScrollingEnabled(false);
                binding.relatedList.setLayoutManager(layoutManager);
                binding.relatedList.addItemDecoration(new ListDividerDecoration(requireContext(), 0));
            default:
                if (storyType == 5) {
                    binding.appBarVideoStub.getViewStub().inflate();
                    contentBinding = binding.appBarVideoStub.getBinding();
                    fixedHeadline = true;
                    binding.headlineText.setVisibility(View.VISIBLE);
                    // getHeadlineView is null unless contentBinding is one of the three binding
                    // classes the getters know.
                    if (getHeadlineView() != null) {
                        getHeadlineView().setVisibility(View.GONE);
                    }
                } else {
                    // Inflate the headline and image row into the layout
                    if (teaserViewModel.hasHeroImage()) {
                        binding.appBarStoryStub.getViewStub().inflate();
                        contentBinding = binding.appBarStoryStub.getBinding();
                    } else {
                        // With no hero image there is nothing to scale, so parallax is off, and
                        // onResume attaches the offset listener without waiting for an image.
                        parallaxEnabled = false;
                        binding.appBarNoHeroStub.getViewStub().inflate();
                        contentBinding = binding.appBarNoHeroStub.getBinding();
                    }
                }
        }

        // The inflated toolbar becomes the activity's action bar, so the up arrow shows in it. The
        // title is hidden there.
        if (getToolbar() != null) {
            ((AppCompatActivity) requireActivity()).setSupportActionBar(getToolbar());
        }
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model must be configured before refresh. contentBinding is non-null here
        // because onCreateView always inflates a stub.
        viewModel.setDfpAdUnit(this.adUnit);
        viewModel.setStory(this.story);
        viewModel.setAds(ads);
        viewModel.refresh();

        // Binding variable ids of the teaser view model and the listener
        contentBinding.setVariable(10, teaserViewModel);
        contentBinding.setVariable(3, this);
        // setDecoratedFooter writes into binding, so it can only run after onCreateView.
        setDecoratedFooter(decoratedFooterViewModel);

        // A story from the arguments or saved state is bound at once; otherwise it is fetched.
        if (story == null) {
            loadStory();
        } else {
            bindContent();
        }

        // Resting margins and app bar sizing matter only when the headline moves with the bar.
        if (!fixedHeadline && parallaxEnabled) {

            // The headline margins are read from the inflated layout
            if (getHeadlineView() != null) {
                CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) getHeadlineView().getLayoutParams();
                // These resting margins stay fixed while the offset listener rewrites the left
                // margin from them on each scroll.
                headlineLeftMargin = params.leftMargin;
                headlineRightMargin = params.rightMargin;
                headlineBottomMargin = params.bottomMargin;
            }

            // The fab's position is known only after layout. On the first layout pass the app bar
            // height is set so the bar ends at the fab's vertical center; a fab at top 400 and
            // height 56 gives a bar 428 pixels tall.
            binding.fab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    heroTop = binding.fab.getTop();
                    heroHeight = binding.fab.getHeight();
                    if (getAppBarLayout() != null) {
                        getAppBarLayout().setLayoutParams(new CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, heroTop + heroHeight / 2));
                    }

                    // Removing the listener keeps the bar from being resized on every later
                    // layout. The isAlive check is needed because a dead observer throws on
                    // removal.
                    if (binding.fab.getViewTreeObserver().isAlive()) {
                        binding.fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because && binds tighter than ||, this attaches for the no-hero layout, or once a hero
        // image has loaded. For a hero layout whose image is still loading, onResourceReady
        // attaches it instead.
        if (getAppBarLayout() != null && (!fixedHeadline && !parallaxEnabled || offsetListenerAttached)) {
            // Re-attach when there is no hero image, or once the hero image has loaded
            getAppBarLayout().addOnOffsetChangedListener(offsetChangedListener);
        }
        viewModel.observeUserInfo();
        // Restart a load that onStop disposed before the story arrived.
        if (story == null && storyObserver == null) {
            loadStory();
        }
    }

    /**
     * Clearing the field matters because onResume treats a null observer together with a null
     * story as a load to restart.
     */
    private void disposeStoryObserver() {
        if (storyObserver != null) {
            storyObserver.dispose();
            storyObserver = null;
        }
    }

    private void loadStory() {
        // Disposing first keeps only one load subscribed, for example when retry runs while an
        // older request is still open.
        disposeStoryObserver();
        storyObserver = new DisposableObserver<FacadeStory>() {
            @Override
            public void onError(Throwable error) {
                Logger.error(TAG, "Error in Story Observer", error);
                // The indefinite snackbar stays until retry is tapped, which hides it and starts a
                // fresh load through this method.
                errorListener.showSnackbar(R.id.story_details_container, getString(R.string.err_snackbar_msg_something_went_wrong),
                        Snackbar.LENGTH_INDEFINITE, getString(R.string.err_snackbar_action_try_again), v -> {
                            errorListener.hideSnackbar();
                            loadStory();
                        }, true);
            }

            @Override
            public void onNext(FacadeStory response) {
                story = response;
                if (story != null) {
                    trackStoryView();
                    bindContent();
                }
            }

            @Override
            public void onComplete() { }
        };

        // The view model's request is passed through loadObservable with the loader view id.
        // Results arrive on the main thread because onNext binds views.
        loadObservable(((StoryDetailViewModel) viewModel)
                .loadStory(teaserViewModel.getStoryUuid(), teaserViewModel.getExtras())
                .toObservable(), R.id.loader_story_details)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(storyObserver);
    }

    private void trackStoryView() {
        // Track the page view.
        NewsApplication.getTracker(requireContext()).trackScreen(viewModel.getPageName());
        NewsApplication.getTracker(requireContext()).trackEvent("Article", "View", story.getTitle());
    }

    // Insert model details into the views. Does not reload
    private void bindContent() {
        // The banner is requested when there are no models for taboolaViewStub or that stub is
        // already inflated. Otherwise the first call inflates the stub and requests no banner. A
        // ViewStub can inflate only once, hence the isInflated check.
        if (((StoryDetailViewModel) viewModel).getTaboolaModels().isEmpty()
                || binding.taboolaViewStub.isInflated()) {
            Logger.debug(TAG, "a9 banner uuid: " + (AdUtils.getBannerUuid(ads) != null ? AdUtils.getBannerUuid(ads) : "no uuid"));
            Logger.debug(TAG, "a9 medRect uuid: " + (AdUtils.getMediumRectangleUuid(ads) != null ? AdUtils.getMediumRectangleUuid(ads) : "no uuid"));

            // The medium rectangle request carries the ad unit suffix, the medium rectangle uuid
            // from ads, and the tracking path as the content url.
            DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE, new AdRequestManager.DfpAdListener() {
                @Override
                public void onBannerLoaded(TrackedView adCallback) {
                    binding.bannerAdFrame.setVisibility(View.VISIBLE);
                    // Old ad views are removed first so repeated loads never stack banners in the
                    // frame.
                    binding.bannerAdFrame.removeAllViews();
                    binding.notifyChange();
                    binding.bannerAdFrame.addView(adCallback.getView());
                }

                @Override
                public void onBannerFailed(String errorMessage) { }
            }).withAdUnitSuffix(adUnit)
                    .withRectUuid(AdUtils.getMediumRectangleUuid(ads))
                    .withContentUrl(viewModel.getTrackingPath())
                    .build();
            AdsSdk.getAdManager().loadBannerAd(options);
        } else {
            // The inflate listener must be set before inflate so bindAdView receives the new view.
            binding.taboolaViewStub.setOnInflateListener(this::bindAdView);
            Objects.requireNonNull(binding.taboolaViewStub.getViewStub()).inflate();
        }

        ((StoryDetailViewModel) viewModel).getAccessState().observe(getViewLifecycleOwner(), this::showAuthOrPaywall);

        // Set data for the gallery list
        if (hasGallery) {
            // The adapter is reused across rebinds and rebuilt only after onDetach clears it.
            if (galleryAdapter == null) {
                galleryAdapter = new StoryGalleryAdapter(requireContext(), this::openGallery);
            }
            binding.relatedList.setAdapter(galleryAdapter);
            galleryAdapter.setItems(((StoryDetailViewModel) viewModel).getMedia());
        }
        binding.setStoryDetailViewModel(viewModel);
    }

    // Views inflated from a stub are not bound automatically, so bind them here.
    private void bindAdView(ViewStub viewStub, View view) {
        // A null binding means the view has no data binding layout, and the section is left
        // unbound.
        TaboolaSectionBinding taboolaBinding = DataBindingUtil.bind(view);
        if (taboolaBinding != null) {
            taboolaBinding.setTaboolaData(((StoryDetailViewModel) viewModel).getTaboolaModels());
            taboolaBinding.setClickListener(this::openStoryFromLink);
            taboolaBinding.setStoryUrl(viewModel.getQualifiedPath());
        }
    }

    // The method is what taboola will use to open a story when the user clicks the taboola content
    private void openStoryFromLink(String link) {
        // A null from encodeForUrl ends the tap here without any message.
        link = viewModel.encodeForUrl(link);
        if (link == null) {
            // Fail silently
            return;
        }

        // The new teaser carries only the encoded link; the host decides how to open it.
        StoryTeaserViewModel teaserModel = new StoryTeaserViewModel(link, null);
        listener.onStoryLinkOpened(teaserModel);
    }

    /**
     * An auth tag opens the login dialog. A paywall tag opens the paywall, with dismiss type 1
     * (re-check the subscription) for a signed-in reader. A null tag dismisses an open paywall
     * with request code 2, which leaves the story open. Other tags are ignored.
     */
    private void showAuthOrPaywall(StoryTeaserTag tag) {
        if (tag instanceof AuthenticationModel) {
            AuthenticationModel model = (AuthenticationModel) tag;
            LoginFragment.FACTORY
                    .newInstance(model)
                    .show(getChildFragmentManager(), "dialog_login");
        } else if (tag instanceof PaywallModel) {
            PaywallModel model = (PaywallModel) tag;
            PaywallDialogFragment paywall = PaywallDialogFragment.Companion.newInstance(viewModel.getQualifiedPath(), model);
            if (viewModel.isSignedIn()) {
                paywall.setDismissType(1);
            }
            paywall.show(getChildFragmentManager(), "dialog_paywall");
        } else if (tag == null) {
            // The paywall is found by the same tag it was shown with in the branch above.
            PaywallDialogFragment paywall = (PaywallDialogFragment) getChildFragmentManager().findFragmentByTag("dialog_paywall");
            if (paywall != null) {
                paywall.setRequestCode(2);
                paywall.dismiss();
            }
        }
    }

    /**
     * selectedIndex is the adapter position from StoryGalleryAdapter, so it indexes the same media
     * list the viewer receives.
     */
    private void openGallery(int selectedIndex) {
        // Track the gallery launch.
        NewsApplication.getTracker(requireContext()).trackEvent("Galleries", "View", viewModel.getTitle());

        GalleryViewerModel model = new GalleryViewerModel.GalleryViewerModelBuilder(
                ((StoryDetailViewModel) viewModel).getMedia())
                .withAdUnit(viewModel.getDfpAdUnit())
                .withSelectedIndex(selectedIndex)
                .withContentUrl(viewModel.getTrackingPath()).build();

        Intent galleryIntent = new Intent(requireContext(), GalleryViewerActivity.class);
        galleryIntent.putExtra("model", model);
        startActivity(galleryIntent);
    }

    /**
     * Also called from onActivityCreated with the saved or argument footer model.
     */
    void setDecoratedFooter(StoryTeaserDecoratedFooterViewModel viewModel) {
        this.decoratedFooterViewModel = viewModel;
        binding.setFooterViewModel(viewModel);
    }

    public void toggleCaption() {
        Animation animation;
        // GONE means the caption is closed. It then expands with an overshoot and switches to
        // ic_info; any other state collapses it and shows ic_info_outline.
        if (binding.subtitleText.getVisibility() == View.GONE) {
            trackCaptionView();
            animation = new ExpandAnimation(binding.subtitleText);
            animation.setInterpolator(new OvershootInterpolator());
            binding.subtitleText.startAnimation(animation);
            if (getInfoIcon() != null) {
                getInfoIcon().setImageResource(R.drawable.ic_info);
            }
        } else {
            animation = new CollapseAnimation(binding.subtitleText);
            animation.setInterpolator(new DecelerateInterpolator());
            binding.subtitleText.startAnimation(animation);
            if (getInfoIcon() != null) {
                getInfoIcon().setImageResource(R.drawable.ic_info_outline);
            }
        }
    }

    private void trackCaptionView() {
        // Track the view.
        NewsApplication.getTracker(requireContext().getApplicationContext()).trackEvent("Galleries", "caption view", viewModel.getTitle());
    }

    public void playVideo(GalleryVideo video) {
        // Nothing opens for a null video or when the view model reports the video as not playable.
        if (video != null && viewModel.isVideoPlayable()) {
            Intent videoIntent = new Intent(getContext(), VideoPlayerActivity.class);
            videoIntent.putExtra("model", viewModel.createVideoPlayerModel(video));
            videoIntent.putExtra("extra_analytics_info", viewModel.getAnalyticsInfo());
            startActivity(videoIntent);
        }
    }

    public void onNextStory(@Nullable StoryTeaserViewModel next) {
        // Only a non-null, valid next teaser is tracked and handed to the host.
        if (next != null && next.isValid()) {
            // Track the next story.
            NewsApplication.getTracker(requireContext()).trackEvent("Article", "Next", next.getTitle());

            listener.onNextStoryClicked(next);
        }
    }

    public void shareStory() {
        // Track the share.
        NewsApplication.getTracker(requireContext()).trackEvent("Article", "Share", viewModel.getTitle());

        String text = viewModel.getShareText();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, viewModel.getTitle());
        sendIntent.setType("text/plain");
        // The chooser offers every app that accepts a plain-text send, titled with the share
        // string.
        requireContext().startActivity(Intent.createChooser(sendIntent, requireContext().getString(R.string.story_details_share_story_title)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fetched story is saved under ARG_STORY_MODEL, so onCreate restores it and
        // onActivityCreated binds it without another fetch.
        outState.putParcelable(ARG_VIEW_MODEL, teaserViewModel);
        outState.putParcelable(ARG_TEASER_MODEL, decoratedFooterViewModel);
        outState.putParcelable(ARG_STORY_MODEL, story);
        outState.putString(ARG_AD_UNIT, adUnit);
        outState.putParcelable(ARG_ADS, ads);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the adapter releases the context it holds. bindContent builds a new one the
        // next time it runs with a gallery.
        galleryAdapter = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAppBarLayout() != null) {
            // Paired with onResume, so the listener runs only while the fragment is started.
            getAppBarLayout().removeOnOffsetChangedListener(offsetChangedListener);
        }

        // A pending load is dropped here; onResume restarts it if no story has arrived.
        disposeStoryObserver();
    }

    @Override
    public void onDestroyView() {
        // contentBinding stays set after unbind, so the app bar is still reachable below.
        binding.unbind();
        super.onDestroyView();
        if (getAppBarLayout() != null) {
            // toolbarCollapsed holds the state from the last offset event that had a drawable.
            if (toolbarCollapsed) {
                // Hide the hero when the appbar is collapsed
                getAppBarLayout().setVisibility(View.GONE);
            } else {
                getAppBarLayout().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_transparent));
            }
        }
    }

    /**
     * Each getter picks the field by the concrete class of contentBinding. Any other class yields
     * null, which every caller checks.
     */
    private AppBarLayout getAppBarLayout() {
        return contentBinding instanceof StoryCaptionBaseBinding? ((StoryCaptionBaseBinding)contentBinding).appBar
                : contentBinding instanceof StoryHeadlineBaseBinding? ((StoryHeadlineBaseBinding)contentBinding).appBar
                : contentBinding instanceof StoryDetailsBaseBinding? ((StoryDetailsBaseBinding)contentBinding).appBar
                : null;
    }

    private Toolbar getToolbar() {
        return contentBinding instanceof StoryCaptionBaseBinding? ((StoryCaptionBaseBinding)contentBinding).toolbar
                : contentBinding instanceof StoryHeadlineBaseBinding? ((StoryHeadlineBaseBinding)contentBinding).toolbar
                : contentBinding instanceof StoryDetailsBaseBinding? ((StoryDetailsBaseBinding)contentBinding).toolbar
                : null;
    }

    /**
     * The caption layout supplies captionText as the headline; the other two supply titleText.
     */
    private TextView getHeadlineView() {
        return contentBinding instanceof StoryCaptionBaseBinding? ((StoryCaptionBaseBinding)contentBinding).captionText
                : contentBinding instanceof StoryHeadlineBaseBinding? ((StoryHeadlineBaseBinding)contentBinding).titleText
                : contentBinding instanceof StoryDetailsBaseBinding? ((StoryDetailsBaseBinding)contentBinding).titleText
                : null;
    }

    private AppCompatImageView getInfoIcon() {
        return contentBinding instanceof StoryCaptionBaseBinding? ((StoryCaptionBaseBinding)contentBinding).captionButton
                : contentBinding instanceof StoryHeadlineBaseBinding? ((StoryHeadlineBaseBinding)contentBinding).captionButton
                : contentBinding instanceof StoryDetailsBaseBinding? ((StoryDetailsBaseBinding)contentBinding).captionButton
                : null;
    }

    /**
     * Implemented by the host activity and cast in onAttach. Next-story taps and links from the
     * taboolaViewStub section both arrive as teaser models.
     */
    public interface NextStoryClickListener {
        void onNextStoryClicked(StoryTeaserViewModel model);
        void onStoryLinkOpened(StoryTeaserViewModel model);
    }
}
