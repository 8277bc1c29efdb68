/*
 * Connects a WatchViewModel to the watch screen. Once a property arrives, its site slug is kept
 * and sections are requested; the sections fill the horizontal list, and the selected section's
 * paged teasers fill the vertical list. Teaser changes and taps go through playTeaser, which
 * records the selected teaser in the view model, highlights it, updates one shared analytics
 * tracker, and either reuses the player child fragment found by TAG or creates it. The fragment
 * also listens to the player, so the end of a video moves to the next teaser and fullscreen turns
 * the screen.
 */
package watch;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;
import com.zaltevio.android.video.VideoStateListener;

import java.util.List;

import app.core.FlavorConfig;
import app.core.SettingsHelper;
import app.core.VideoAnalyticsTracker;
import app.data.LoadState;
import app.databinding.FragmentWatchBinding;
import app.fragments.BaseViewModelFragment;
import kotlin.Unit;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.WatchSection;
import net.telvanor.news.api.model.WatchTeaser;
import resource.DataState;

/**
 * The watch tab when the property enables it: the property's watch sections, the selected
 * section's teasers in pages, and the player above them. A tapped teaser plays with its preroll;
 * when a video ends the next teaser of the list follows, playing by itself when autoplay next is
 * on.
 */
public final class WatchFragment2 extends BaseViewModelFragment<WatchViewModel> implements VideoStateListener {
    public static final String TAG = WatchFragment2.class.getSimpleName();

    private FragmentWatchBinding binding;
    private WatchSectionAdapter sectionAdapter;
    private WatchTeaserAdapter2 teaserAdapter;
    private VideoAnalyticsTracker analyticsTracker;
    /**
     * Null until the first property with data arrives; sections are loaded with it, so none load
     * before that.
     */
    private String siteSlug;
    /**
     * Ensures this fragment and the tracker are added only once to a player found by tag, so its
     * events are not delivered twice.
     */
    private boolean playerListenersAdded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWatchBinding.inflate(inflater, container, false);

        sectionAdapter = new WatchSectionAdapter(this::onSectionClicked);
        binding.storiesList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.storiesList.setAdapter(sectionAdapter);

        teaserAdapter = new WatchTeaserAdapter2(this::onTeaserClicked, this::onRetryClicked, this::onTeasersChanged);
        binding.episodesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.episodesList.setAdapter(teaserAdapter);

        binding.refreshLayout.setOnRefreshListener(() -> getViewModel().refresh());
        // The switch is set before its listener is attached, so showing the stored setting does
        // not write it back.
        binding.liveSwitch.setChecked(SettingsHelper.isAutoplayNextEnabled(requireContext()));
        binding.liveSwitch.setOnCheckedChangeListener((button, checked) ->
                SettingsHelper.setAutoplayNextEnabled(requireContext(), checked));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WatchViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getPropertyLiveData().observe(owner, this::onPropertyLoaded);
        viewModel.getSectionsLiveData().observe(owner, this::onSectionsLoaded);
        // The adapter's current list is what onTeasersChanged and onContentEnded read back through
        // getCurrentList.
        viewModel.getPagedListLiveData().observe(owner, teaserAdapter::submitList);
        viewModel.getNetworkStateLiveData().observe(owner, teaserAdapter::setLoadState);
        viewModel.getRefreshStateLiveData().observe(owner, state ->
                binding.refreshLayout.setRefreshing(state.getStatus() == LoadState.Status.LOADING));
        viewModel.loadProperty(FlavorConfig.getFlavor());
    }

    /**
     * The sections are requested once, for the first property that arrives with data.
     */
    private void onPropertyLoaded(DataState<Property> result) {
        // A loading or error state that already holds data also passes, so sections can be
        // requested before a fresh answer arrives.
        if (siteSlug == null && result.getData() != null) {
            siteSlug = result.getData().getSiteSlug();
            getViewModel().requestSections(false);
        }
    }

    /**
     * The selected section stays selected; with none, the first section is loaded.
     */
    private void onSectionsLoaded(List<WatchSection> sections) {
        if (sections == null || sections.isEmpty()) {
            return;
        }
        WatchSection selected = getViewModel().getSelectedSection();
        // A remembered section missing from the new list gives indexOf -1, which Math.max turns
        // into 0; with no section selected, index 0 is highlighted and loaded.
        int selectedIndex = selected != null ? Math.max(sections.indexOf(selected), 0) : 0;
        sectionAdapter.setItems(sections, selectedIndex);
        if (selected == null) {
            getViewModel().loadSection(siteSlug, sections.get(0));
        }
    }

    /**
     * The section playing so far is remembered, so its ad unit stays with its teaser.
     */
    private Unit onSectionClicked(WatchSection section) {
        getViewModel().rememberSection();
        getViewModel().loadSection(siteSlug, section);
        // Unit is returned because the adapter takes Kotlin function types.
        return Unit.INSTANCE;
    }

    /**
     * A tapped teaser plays at once, without the next-video prompt.
     */
    private Unit onTeaserClicked(WatchTeaser teaser) {
        getViewModel().setInactive(true);
        playTeaser(teaser);
        return Unit.INSTANCE;
    }

    private Unit onRetryClicked() {
        getViewModel().retry();
        return Unit.INSTANCE;
    }

    /**
     * The first page puts its first teaser in the player, playing only where autoplay is allowed.
     * Later pages keep the playing teaser highlighted.
     */
    private Unit onTeasersChanged() {
        PagedList<WatchTeaser> teasers = teaserAdapter.getCurrentList();
        WatchTeaser selected = getViewModel().getSelectedTeaser();
        // The first entry is null-checked because a PagedList may hold null placeholders for items
        // not yet loaded.
        if (selected != null) {
            teaserAdapter.selectItem(selected);
        } else if (teasers != null && !teasers.isEmpty() && teasers.get(0) != null) {
            getViewModel().setInactive(SettingsHelper.isAutoplayAllowed(requireContext()));
            playTeaser(teasers.get(0));
        }
        return Unit.INSTANCE;
    }

    private void playTeaser(WatchTeaser teaser) {
        WatchViewModel viewModel = getViewModel();
        // The selected teaser is set first, because onTeasersChanged and onContentEnded both read
        // it.
        viewModel.setSelectedTeaser(teaser);
        teaserAdapter.selectItem(teaser);
        binding.titleText.setText(teaser.getTitle());

        VideoPlayerModel model = viewModel.buildPlayerModel(teaser);
        AnalyticsInfo analyticsInfo = viewModel.buildAnalyticsInfo(teaser);
        // One tracker is kept; it is handed to the player when the player is created.
        if (analyticsTracker == null) {
            // Created with the first teaser's info; later teasers only update its categories and
            // labels.
            analyticsTracker = new VideoAnalyticsTracker(requireContext(), analyticsInfo);
        } else {
            analyticsTracker.updateAnalytics(analyticsInfo.getAdCategory(), analyticsInfo.getAdLabel(),
                    analyticsInfo.getContentCategory(), analyticsInfo.getContentLabel());
        }

        // Because the player is looked up by tag, a player fragment already in the child manager
        // is reused and only its model is changed.
        VideoPlayerFragment player = (VideoPlayerFragment) getChildFragmentManager().findFragmentByTag(TAG);
        if (player != null) {
            if (!playerListenersAdded) {
                player.addListener(this);
                player.addListener(analyticsTracker);
                playerListenersAdded = true;
            }
            player.setModel(model);
        } else {
            player = VideoPlayerFragment.newInstance(model, null);
            player.addListener(this);
            player.addListener(analyticsTracker);
            playerListenersAdded = true;
            // A plain commit throws if it runs after the fragment's state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(binding.playerContainer.getId(), player, TAG)
                    .commit();
        }
    }

    /**
     * The next teaser of the list follows; it plays by itself after the prompt's countdown when
     * autoplay next is on, and waits for a tap otherwise.
     */
    @Override
    public void onContentEnded() {
        PagedList<WatchTeaser> teasers = teaserAdapter.getCurrentList();
        if (teasers == null) {
            return;
        }
        // indexOf gives -1 when the selected teaser is no longer in the list, so next becomes 0
        // and the check below stops; with the selected teaser at 4 of 20, teaser 5 follows.
        int next = teasers.indexOf(getViewModel().getSelectedTeaser()) + 1;
        // After the last teaser, or before a null placeholder, nothing more is queued.
        if (next > 0 && next < teasers.size() && teasers.get(next) != null) {
            getViewModel().setActive(SettingsHelper.isAutoplayNextEnabled(requireContext()));
            playTeaser(teasers.get(next));
        }
    }

    @Override
    public void onFullscreenEnable() {
        // Fullscreen forces landscape; leaving it forces portrait rather than restoring an earlier
        // orientation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onFullscreenDisable() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
