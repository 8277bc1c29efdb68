/*
 * Row holder for a paged list's footer, built through FACTORY.create, which inflates the binding
 * against the parent without attaching it. The retry callback is wired once in the constructor.
 * bind only switches visibility from the LoadState, and for each of the three statuses exactly one
 * group shows. The error text is set on every bind, whatever the status, so it is ready whenever
 * the error group appears.
 */
package app.teaser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LoadState;
import app.databinding.ItemNetworkStateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The last row of a paged list: a spinner while a page loads, the error with a retry button when
 * one fails, and the end-of-list text once loading has succeeded.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public static final FooterViewHolder.Companion FACTORY = new FooterViewHolder.Companion();

    private final ItemNetworkStateBinding binding;

    private FooterViewHolder(ItemNetworkStateBinding binding, Function0<Unit> retryCallback) {
        super(binding.getRoot());
        this.binding = binding;
        // Set once, so binding the holder to other states never adds more listeners.
        binding.errorButton.setOnClickListener(view -> retryCallback.invoke());
    }

    public final void bind(LoadState loadState) {
        LoadState.Status status = loadState.getStatus();
        binding.progress.setVisibility(status == LoadState.Status.LOADING ? View.VISIBLE : View.GONE);
        binding.errorGroup.setVisibility(status == LoadState.Status.ERROR ? View.VISIBLE : View.GONE);
        binding.errorMessage.setText(loadState.getMessage());
        binding.endGroup.setVisibility(status == LoadState.Status.SUCCESS ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public final FooterViewHolder create(ViewGroup parent, Function0<Unit> retryCallback) {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the layout params are inflated correctly.
            ItemNetworkStateBinding binding = ItemNetworkStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding, retryCallback);
        }
    }
}
