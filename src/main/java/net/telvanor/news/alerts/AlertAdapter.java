/*
 * Shows a list of AlertModel items in a RecyclerView, with one AlertItemBinding row per alert. Row
 * clicks and close-button clicks go to an AlertActionListener as adapter positions, and the
 * receiver turns a position back into an alert through getAlert or removeAlert. The adapter keeps
 * the caller's list object and changes it in place, so the caller and the adapter share one list.
 */
package net.telvanor.news.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.AlertItemBinding;

import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {
    private static final String TAG = AlertAdapter.class.getSimpleName();
    private List<AlertModel> alerts;
    private AlertActionListener listener;

    public interface AlertActionListener {
        void onAlertClicked(int position);

        void onAlertClosed(int position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AlertViewHolder alertViewHolder, int position) {
        bindAlertViewHolder(alertViewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * The list is stored as given, not copied, so it must be mutable for updateAlerts and
     * removeAlert; a null list makes getItemCount report zero.
     */
    public AlertAdapter(List<AlertModel> list, AlertActionListener alertActionListener) {
        this.alerts = list;
        this.listener = alertActionListener;
    }

    /**
     * Refills the same list object so the caller's reference sees the new contents; if the
     * argument is that very list, clear empties it before addAll runs, leaving no alerts.
     */
    public void updateAlerts(List<AlertModel> list) {
        this.alerts.clear();
        this.alerts.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A position outside 0..size-1 returns null and changes nothing, which covers the -1
     * NO_POSITION a holder can report while its row is being removed or laid out. Otherwise the
     * item is removed and rows from that position on are rebound.
     */
    public AlertModel removeAlert(int position) {
        if (this.alerts == null || position < 0 || position >= this.alerts.size()) {
            return null;
        }
        AlertModel removed = this.alerts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.alerts.size());
        return removed;
    }

    public AlertModel getAlert(int position) {
        if (this.alerts == null || position < 0 || position >= this.alerts.size()) {
            return null;
        }
        return this.alerts.get(position);
    }

    public AlertViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlertViewHolder(AlertItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), this.listener);
    }

    public void bindAlertViewHolder(AlertViewHolder alertViewHolder, int position) {
        alertViewHolder.bind(this.alerts.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (this.alerts == null) {
            return 0;
        }
        return this.alerts.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AlertItemBinding binding;
        private final AlertActionListener listener;

        public AlertViewHolder(AlertItemBinding alertItemBinding, AlertActionListener alertActionListener) {
            super(alertItemBinding.getRoot());
            this.binding = alertItemBinding;
            this.listener = alertActionListener;
            // Both the row root and the close button share this holder's onClick, which tells them
            // apart by view id.
            alertItemBinding.alertRoot.setOnClickListener(this);
            this.binding.closeButton.setOnClickListener(this);
        }

        public void bind(AlertModel alertModel) {
            this.binding.setAlert(new AlertItemViewModel(alertModel));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.alert_item_close_button) {
                this.listener.onAlertClosed(getAdapterPosition());
            } else if (id != R.id.alert_item_wrapper) {
            } else {
                this.listener.onAlertClicked(getAdapterPosition());
            }
        }
    }
}
