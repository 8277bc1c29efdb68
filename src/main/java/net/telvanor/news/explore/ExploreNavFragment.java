/*
 * Child fragment that lists explore categories in a RecyclerView through ExploreCategoryAdapter
 * and forwards taps to a callback. The callback is the parent fragment when nested, otherwise the
 * host context, and attach fails if it does not implement ExploreNavFragmentCallback. Categories
 * come from ExploreCategoryProvider in onCreate, which is also given any list saved in the
 * previous instance state. The list and the first visible position are saved on state save and
 * restored on re-creation, and the model in the arguments is scrolled to once the view exists.
 */
package net.telvanor.news.explore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ExploreNavFragmentBinding;

import app.fragments.LoaderFragment;
import app.fragments.Reloadable;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.api.model.LandingPageModel;

public class ExploreNavFragment extends LoaderFragment implements Reloadable {
    public static final String TAG = ExploreNavFragment.class.getSimpleName();
    private ExploreNavFragmentCallback callback;

    private ExploreNavFragmentBinding binding;
    private ExploreCategoryAdapter adapter;

    public static ExploreNavFragment newInstance(LandingPageModel model) {
        ExploreNavFragment fragment = new ExploreNavFragment();
        if (model != null) {
            Bundle data = new Bundle();
            data.putParcelable("extra_model", model);
            fragment.setArguments(data);
        }
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        Object listener = context;

        // Refer to parent fragment if any.
        if (getParentFragment() != null) {
            listener = getParentFragment();
        }

        try {
            callback = (ExploreNavFragmentCallback) listener;
        } catch (ClassCastException e) {
            // Rethrown with the listener's class name so a wrong host is easy to identify.
            throw new ClassCastException(listener.getClass().getSimpleName() + " must implement ExploreNavFragmentCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<ExploreCategoryViewModel> cachedCategories = null;
        if (savedInstanceState != null) {
            // Null on first creation, when there is no saved state.
            cachedCategories = savedInstanceState.getParcelableArrayList("CategoryNavItems");
        }
        ExploreCategoryProvider provider = new ExploreCategoryProvider(getContext(), cachedCategories);

        // Created in onCreate so it outlives view re-creation and is reattached to each new
        // RecyclerView in onCreateView.
        adapter = new ExploreCategoryAdapter(getContext(), this::notifyParentCategoryClicked);
        adapter.setCategories(provider.getCategories());
    }

    private void notifyParentCategoryClicked(ExploreCategoryViewModel category) {
        if (callback != null) {
            callback.onCategorySelected(category);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExploreNavFragmentBinding.inflate(inflater, container, false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        if (savedInstanceState != null) {
            // Restores the first visible position saved in onSaveInstanceState.
            layoutManager.scrollToPosition(savedInstanceState.getInt("HorizontalScroll"));
        }
        binding.categoryGroup.setLayoutManager(layoutManager);
        binding.categoryGroup.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            scrollToModel((LandingPageModel) getArguments().getParcelable("extra_model"));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The stored value is the first visible adapter position, header included, which
        // onCreateView passes back to scrollToPosition.
        int lastIndex = ((LinearLayoutManager) binding.categoryGroup.getLayoutManager()).findFirstVisibleItemPosition();
        outState.putParcelableArrayList("CategoryNavItems", adapter.getCategories());
        outState.putInt("HorizontalScroll", lastIndex);
    }

    /**
     * Does nothing before the view exists; ExploreFragment also calls this when switching back to
     * the nav list.
     */
    void scrollToModel(LandingPageModel model) {
        if (binding == null || binding.categoryGroup == null) {
            return;
        }
        int pageIndex = indexOfCategory(model);
        if ((LinearLayoutManager) binding.categoryGroup.getLayoutManager() != null) {
            binding.categoryGroup.scrollToPosition(pageIndex);
        }
    }

    /**
     * Returns an adapter position, so a match at list index i gives i + 1 to skip the header; for
     * example path "/sports/" becomes "sports", matches a category named "Sports" at index 2, and
     * gives position 3. A null model or no match gives 0, the header.
     */
    private int indexOfCategory(LandingPageModel pageModel) {
        if (pageModel == null || adapter.getCategories() == null) {
            return 0;
        }

        List<ExploreCategoryViewModel> titles = adapter.getCategories();
        // replaceAll removes every slash, so a nested path like "/news/local/" becomes "newslocal"
        // before it is compared with the names.
        final String path = pageModel.getPath().replaceAll("/", "").toLowerCase();

        for (int i = 0; i < titles.size(); i++) {
            if (TextUtils.equals(path, titles.get(i).getName().toLowerCase())) {
                return (i + 1);
            }
        }

        return 0;
    }

    @Override
    public void reload() {
        if (binding == null || binding.categoryGroup == null) {
            return;
        }
        // A reload only scrolls the list back to the top; the categories are not fetched again.
        binding.categoryGroup.smoothScrollToPosition(0);
    }

    public interface ExploreNavFragmentCallback {
        // Notify the parent frag, context to load detailed content
        // after a selected category across the nav has been clicked.
        void onCategorySelected(ExploreCategoryViewModel category);
    }
}
