/*
 * Concrete binding for the story-details screen. Three setters each store a model, set one dirty
 * bit and request a rebind; executeBindings then updates only the views whose mask overlaps the
 * bits it clears. The StoryDetailViewModel feeds the headline, byline, caption, timestamp, body ad
 * view and the visibility of the fab and related list, and is forwarded as variable 11 to any
 * app-bar stub already inflated. The footer model and the fragment reach the footer view through
 * two static StoryDetailFooterView methods, and fab clicks call shareStory on the fragment.
 * Nothing inside the models is observed, so changes show only after a setter runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

import listeners.ClickListener;

import net.telvanor.news.api.model.Ads;
import net.telvanor.news.view.StoryDetailFooterView;

/**
 * Implements ClickHandler so that the ClickListener with id 1 routes fab clicks to onClick.
 */
public class StoryDetailsBinding extends FragmentStoryDetailsBinding implements ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for views without a bound expression take slots 1 to 3 and 12 to 14 of the fifteen-slot
     * array; slots 0 and 4 to 11 hold bound views, and the constructor's casts rely on this
     * numbering.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_story_stub, 1);
        sViewsWithIds.put(R.id.app_bar_video_stub, 2);
        sViewsWithIds.put(R.id.app_bar_no_hero_stub, 3);
        sViewsWithIds.put(R.id.story_body_parent, 12);
        sViewsWithIds.put(R.id.story_details_banner_ad_frame, 13);
        sViewsWithIds.put(R.id.taboola_view_stub, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shows the formatted publish date; it is bound here but not exposed on the base class.
     */
    @androidx.annotation.NonNull
    private final com.zaltevio.android.ui.view.SinclairTextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public StoryDetailsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StoryDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four ViewStub slots are wrapped in ViewStubProxy here; the field count is 0 because
        // no observable fields are registered.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (net.telvanor.news.view.StoryDetailFooterView) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (net.telvanor.news.view.StoryBodyAdView) bindings[9]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[8]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            );
        // Each stub proxy is given this binding as its containing binding, which it uses when its
        // stub is inflated.
        this.appBarNoHeroStub.setContainingBinding(this);
        this.appBarStoryStub.setContainingBinding(this);
        this.appBarVideoStub.setContainingBinding(this);
        // Tags of the mapped bound views are reset to null; the stub proxies, the story body
        // parent and the banner frame are not touched.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.zaltevio.android.ui.view.SinclairTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.footerView.setTag(null);
        this.bodyAdView.setTag(null);
        this.kickerText.setTag(null);
        this.subtitleText.setTag(null);
        this.relatedList.setTag(null);
        this.headlineText.setTag(null);
        this.taboolaViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mCallback1 is created just before this call, so the first pass already attaches a
        // non-null click listener to the fab.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: flags become exactly 0x8, which lies in masks 0xc, 0x8, 0x9 and 0xa, so
                // the first pass binds every view and sets the fab listener even while all three
                // models are null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 6 for the footer model, 3 for the fragment, 11 for the story detail model;
        // casts are unchecked, and any other id returns false without changing state.
        if (6 == variableId) {
            setFooterViewModel((net.telvanor.news.story.StoryTeaserDecoratedFooterViewModel) variable);
        }
        else if (3 == variableId) {
            setStoryViewModel((net.telvanor.news.story.StoryDetailsFragment) variable);
        }
        else if (11 == variableId) {
            setStoryDetailViewModel((net.telvanor.news.story.StoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterViewModel(@Nullable net.telvanor.news.story.StoryTeaserDecoratedFooterViewModel FooterViewModel) {
        this.mFooterViewModel = FooterViewModel;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x9 block, so a new footer model rebinds just the footer
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setStoryViewModel(@Nullable net.telvanor.news.story.StoryDetailsFragment StoryViewModel) {
        this.mStoryViewModel = StoryViewModel;
        synchronized(this) {
            // Bit 0x2 only reaches the 0xa block; onClick reads mStoryViewModel at click time, so
            // the fab needs no rebind for a new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setStoryDetailViewModel(@Nullable net.telvanor.news.story.StoryDetailViewModel StoryDetailViewModel) {
        this.mStoryDetailViewModel = StoryDetailViewModel;
        synchronized(this) {
            // Bit 0x4 drives the 0xc block, refreshing every story view and forwarding the model
            // to inflated stubs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; bits raised while this pass runs start
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        net.telvanor.news.story.StoryTeaserDecoratedFooterViewModel footerViewModel = this.mFooterViewModel;
        net.telvanor.news.story.StoryDetailsFragment storyViewModel = this.mStoryViewModel;
        net.telvanor.news.story.StoryDetailViewModel storyDetailViewModel = this.mStoryDetailViewModel;
        // Starts at 0, the value of View.VISIBLE, and is changed only to INVISIBLE when the story
        // is not linkable.
        int storyDetailViewModelUseExternalLinkViewVISIBLEViewINVISIBLE = 0;
        int storyDetailViewModelGalleryIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String storyDetailViewModelUrl = null;
        java.lang.String storyDetailViewModelHeadline = null;
        java.lang.String storyDetailViewModelTimestamp = null;
        java.lang.String storyDetailViewModelKicker = null;
        boolean storyDetailViewModelGalleryIsEmpty = false;
        boolean storyDetailViewModelUseExternalLink = false;
        java.lang.String storyDetailViewModelSubtitle = null;
        java.lang.String storyDetailViewModelBody = null;
        Ads storyDetailViewModelAds = null;
        java.lang.String storyDetailViewModelBannerAdId = null;

        // Without a model every read keeps its default: strings and ads null and both booleans
        // false, which later makes the fab INVISIBLE and the related list GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (storyDetailViewModel != null) {
                    // read storyDetailViewModel.getTrackingPath()
                    storyDetailViewModelUrl = storyDetailViewModel.getTrackingPath();
                    // read storyDetailViewModel.getTitle()
                    storyDetailViewModelHeadline = storyDetailViewModel.getTitle();
                    // read storyDetailViewModel.getFormattedPublishDate()
                    storyDetailViewModelTimestamp = storyDetailViewModel.getFormattedPublishDate();
                    // read storyDetailViewModel.getByLine()
                    storyDetailViewModelKicker = storyDetailViewModel.getByLine();
                    // read storyDetailViewModel.hasGalleryMedia()
                    storyDetailViewModelGalleryIsEmpty = storyDetailViewModel.hasGalleryMedia();
                    // read storyDetailViewModel.isLinkable()
                    storyDetailViewModelUseExternalLink = storyDetailViewModel.isLinkable();
                    // read storyDetailViewModel.getHeroImageCaption()
                    storyDetailViewModelSubtitle = storyDetailViewModel.getHeroImageCaption();
                    // read storyDetailViewModel.getRichText()
                    storyDetailViewModelBody = storyDetailViewModel.getRichText();
                    // read storyDetailViewModel.getAds()
                    storyDetailViewModelAds = storyDetailViewModel.getAds();
                    // read storyDetailViewModel.getDfpAdUnit()
                    storyDetailViewModelBannerAdId = storyDetailViewModel.getDfpAdUnit();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(storyDetailViewModelGalleryIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0xcL) != 0) {
                    if(storyDetailViewModelUseExternalLink) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read storyDetailViewModel.hasGalleryMedia() ? View.VISIBLE : View.GONE
                storyDetailViewModelGalleryIsEmptyViewVISIBLEViewGONE = ((storyDetailViewModelGalleryIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !storyDetailViewModel.isLinkable() ? View.INVISIBLE : View.VISIBLE
                if (!storyDetailViewModelUseExternalLink) {
                    // Example: with hasGalleryMedia() true and isLinkable() false, relatedList is
                    // VISIBLE and the fab INVISIBLE; with both true, both are VISIBLE.
                    storyDetailViewModelUseExternalLinkViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Only stubs already inflated receive the model as variable 11; stubs not yet inflated
            // are skipped by this pass.
            if (this.appBarNoHeroStub.isInflated()) {
                this.appBarNoHeroStub.getBinding().setVariable(11, storyDetailViewModel);
            }
            if (this.appBarStoryStub.isInflated()) {
                this.appBarStoryStub.getBinding().setVariable(11, storyDetailViewModel);
            }
            if (this.appBarVideoStub.isInflated()) {
                this.appBarVideoStub.getBinding().setVariable(11, storyDetailViewModel);
            }
            // INVISIBLE hides the fab but keeps its space in the layout, unlike GONE used for the
            // related list.
            this.fab.setVisibility(storyDetailViewModelUseExternalLinkViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, storyDetailViewModelTimestamp);
            // Five setters feed the body ad view from the same model: ads, tracking path as
            // content URL, ad unit id, rich body text and title.
            this.bodyAdView.setAds(storyDetailViewModelAds);
            this.bodyAdView.setContentUrl(storyDetailViewModelUrl);
            this.bodyAdView.setDfpAdUnit(storyDetailViewModelBannerAdId);
            this.bodyAdView.setRichBodyText(storyDetailViewModelBody);
            this.bodyAdView.setStoryTitle(storyDetailViewModelHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kickerText, storyDetailViewModelKicker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, storyDetailViewModelSubtitle);
            this.relatedList.setVisibility(storyDetailViewModelGalleryIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, storyDetailViewModelHeadline);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-invalidation bit attaches the listener, and mCallback1 never changes,
            // so one attachment per invalidation is enough.
            this.fab.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on a new footer model or a full invalidation and may pass a null model.
            StoryDetailFooterView.bindTeaserViewModel(this.footerView, footerViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on bit 0x2 or a full invalidation, handing the fragment to the footer view as
            // its handler, possibly null.
            StoryDetailFooterView.bindHandler(this.footerView, storyViewModel);
        }
        // After this binding's own views, each inflated stub binding is executed in the same pass,
        // the last stub included; uninflated stubs have no binding and are skipped.
        if (appBarNoHeroStub.getBinding() != null) {
            executeBindingsOn(appBarNoHeroStub.getBinding());
        }
        if (appBarStoryStub.getBinding() != null) {
            executeBindingsOn(appBarStoryStub.getBinding());
        }
        if (appBarVideoStub.getBinding() != null) {
            executeBindingsOn(appBarVideoStub.getBinding());
        }
        if (taboolaViewStub.getBinding() != null) {
            executeBindingsOn(taboolaViewStub.getBinding());
        }
    }
    // click on the floating action button
    @Override
    public final void onClick(int position, android.view.View view) {
        // localize variables for thread safety
        // storyViewModel != null
        boolean storyViewModelJavaLangObjectNull = false;
        // storyViewModel
        net.telvanor.news.story.StoryDetailsFragment storyViewModel = mStoryViewModel;

        // The fragment is read once at click time, so the one set most recently receives the
        // click; with none set, the click does nothing.
        storyViewModelJavaLangObjectNull = (storyViewModel) != (null);
        if (storyViewModelJavaLangObjectNull) {
            storyViewModel.shareStory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerViewModel
        flag 1 (0x2L): storyViewModel
        flag 2 (0x4L): storyDetailViewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): storyDetailViewModel.isLinkable() is false
        flag 5 (0x20L): storyDetailViewModel.isLinkable() is true
        flag 6 (0x40L): storyDetailViewModel.hasGalleryMedia() is false
        flag 7 (0x80L): storyDetailViewModel.hasGalleryMedia() is true
    flag mapping end*/
}
