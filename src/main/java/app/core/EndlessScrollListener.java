package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.OnScrollListener} for load more on scrolling for RecyclerView.Adapter. It
 * calls {@link #onLoadMore()} when the list is scrolled near its end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

  private int previousTotal = 0;
  /**
   * Starts true, so nothing loads until the first item count above previousTotal arrives.
   */
  private boolean loading = true;

  private LinearLayoutManager layoutManager;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    super.onScrolled(view, dx, dy);

    int visibleItemCount = view.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

    // Loading only ends when the adapter grows, so onLoadMore fires at most once per increase in
    // item count.
    if (loading && totalItemCount > previousTotal) {
      loading = false;
      previousTotal = totalItemCount;
    }

    // load more once the last 5 items are reached
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {

      // call on load more.
      onLoadMore();

      loading = true;
    }
  }

  /**
   * Resets the loading state.
   */
  public void reset() {

    previousTotal = 0;
    loading = true;
  }

  /**
   * Implement this to load more data.
   */
  public abstract void onLoadMore();
}
