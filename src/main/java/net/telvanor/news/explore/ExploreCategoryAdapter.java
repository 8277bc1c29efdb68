/*
 * RecyclerView adapter that shows a list of categories framed by a header row at position 0 and a
 * footer row at the last position, so adapter position p maps to list index p - 1. The header and
 * footer use their layout ids as view types, and each category row uses the category's layoutType.
 * Types 1 and 2 use the title layout but only type 2 is clickable, while any other type uses the
 * clickable section layout. A click passes the adapter position from the view holder to a private
 * handler, which looks up the category at position - 1 and hands it to OnCategoryClickListener.
 */
package net.telvanor.news.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import java.util.ArrayList;
import java.util.List;

public class ExploreCategoryAdapter extends RecyclerView.Adapter<ExploreCategoryAdapter.CategoryViewHolder> {
    private final LayoutInflater inflater;
    private final OnCategoryClickListener listener;
    private final ArrayList<ExploreCategoryViewModel> categories;

    public ExploreCategoryAdapter(Context context, OnCategoryClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        categories = new ArrayList<>();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View preloadView;
        CategoryViewHolder.OnViewClickListener viewClickListener = null;

        // Category rows from ExploreCategoryViewModel carry layoutType 0, 1 or 2, so 0 reaches the
        // default section branch.
        switch (viewType) {
            case 1:
                preloadView = inflateView(parent, R.layout.item_explore_category_title_view);
                break;

            case 2:
                preloadView = inflateView(parent, R.layout.item_explore_category_title_view);
                viewClickListener = this::notifyCategoryTitleClicked;
                break;

            // For header and footer the view type is itself the layout id, so it is inflated
            // directly.
            case R.layout.item_explore_footer_view:
                // Fall-through, inflate view only.
            case R.layout.item_explore_header_view:
                preloadView = inflateView(parent, viewType);
                break;

            // Remaining types use the section view.
            default:
                preloadView = inflateView(parent, R.layout.item_explore_category_section_view);
                viewClickListener = this::notifyCategorySectionClicked;
                break;
        }

        return new CategoryViewHolder(preloadView, viewClickListener);
    }

    /**
     * Subtracts one for the header row; for example a click at adapter position 3 selects
     * categories index 2.
     */
    private void notifyCategoryTitleClicked(int recyclerAdapterPosition) {
        if (listener != null) {
            listener.onCategoryClicked(categories.get(recyclerAdapterPosition - 1));
        }
    }

    private void notifyCategorySectionClicked(int recyclerAdapterPosition) {
        if (listener != null) {
            listener.onCategoryClicked(categories.get(recyclerAdapterPosition - 1));
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    private View inflateView(ViewGroup parent, int layoutType) {
        return DataBindingUtil.inflate(inflater, layoutType, parent, false).getRoot();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Header and footer rows have no category, so they are not bound.
        if (holder.getItemViewType() != R.layout.item_explore_header_view && holder.getItemViewType() != R.layout.item_explore_footer_view) {
            holder.bind(getCategoryAt(position));
        }
    }

    /**
     * Returns the backing list itself, so changes made through it bypass notifyDataSetChanged;
     * ExploreNavFragment saves this list in its instance state.
     */
    public ArrayList<ExploreCategoryViewModel> getCategories() {
        return categories;
    }

    /**
     * A null list leaves the adapter with only the header and footer.
     */
    public void setCategories(List<ExploreCategoryViewModel> categories) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 2, so position 0 is the header and position 1 the footer
        // and no category lookup happens.
        if (position == 0) {
            return R.layout.item_explore_header_view;
        } else if (position == getItemCount() - 1) {
            return R.layout.item_explore_footer_view;
        } else {
            return getCategoryAt(position).getLayoutType();
        }
    }

    public ExploreCategoryViewModel getCategoryAt(int position) {
        // Gives null for position 0 or an empty list; callers handle the footer position before
        // reaching this, because index position - 1 would be past the end there.
        return (categories.isEmpty() || position <= 0) ? null : categories.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer.
        return categories.size() + 2;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnViewClickListener clickListener;

        public CategoryViewHolder(final View itemView, OnViewClickListener clickListener) {
            super(itemView);

            // The click listener is attached only when a handler exists, so header, footer and
            // type 1 title rows do not respond to taps.
            if (clickListener != null) {
                itemView.setOnClickListener(this);
            }
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onCategoryViewClicked(getAdapterPosition());
            }
        }

        public void bind(ExploreCategoryViewModel category) {
            if (category != null) {
                // A null category leaves the row's existing binding as it was.
                DataBindingUtil.getBinding(itemView).setVariable(11, category);
            }
        }

        public interface OnViewClickListener {
            void onCategoryViewClicked(int recyclerAdapterPosition);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(ExploreCategoryViewModel category);
    }
}
