/*
 * Builds the rows of a map-layer list from a list of strings. Every row but the last is a
 * checkbox, and the checkboxes act as a single choice; the last row is a switch for one on/off
 * flag. The adapter keeps the chosen position and the switch state in its own fields and rebinds
 * each row from them, so recycled rows show the stored state rather than leftover widget state.
 * Row clicks go through onItemClicked and selectItem, or through onSwitchClicked. These update
 * that state and report it to the LayerSelectionListener. Each inflated checkbox is remembered so
 * that a new choice can uncheck the others at once.
 */
package net.telvanor.news.traffic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

import java.util.ArrayList;
import java.util.List;

public class TrafficLayerAdapter extends ArrayAdapter<String> {

    /**
     * Called after the adapter's own fields change. onPositionSelected fires only when a different
     * row becomes chosen; onAllLayersToggled fires on every click of the switch row.
     */
    interface LayerSelectionListener {
        void onPositionSelected(int position);
        void onAllLayersToggled(boolean checked);
    }

    /**
     * Index of the checked checkbox row. A value that matches no row, such as -1, leaves every
     * checkbox unchecked.
     */
    private int selectedPosition;
    private boolean allLayersChecked;
    private LayerSelectionListener listener;

    /**
     * Grows by one each time a checkbox row is inflated. A recycled checkbox row reuses its
     * existing entry.
     */
    private List<CheckBox> checkBoxes;

    public TrafficLayerAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<String> objects,
                               int selectedPosition, boolean showAccidents, LayerSelectionListener listener) {
        super(context, resource, objects);

        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.allLayersChecked = showAccidents;
        this.checkBoxes = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A row is built when convertView is null or of the other kind, and bound on every call.
        final String item = getItem(position);

        // With four strings, positions 0 to 2 are checkboxes and position 3 is the switch. A
        // one-string list has only the switch row.
        if (position == this.getCount() - 1){
            // The last row is a switch, the other rows are checkboxes
            if (convertView == null || convertView.findViewById(R.id.switch_for_map_layers) == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_with_switch, parent, false);
            }

            TextView layerName = convertView.findViewById(R.id.switch_item_name);
            Switch layerSwitch = convertView.findViewById(R.id.switch_for_map_layers);

            layerName.setText(item);

            // The switch is set from the stored flag on every bind, not from whatever state the
            // recycled widget held.
            layerSwitch.setChecked(allLayersChecked);

            convertView.setOnClickListener(v -> onSwitchClicked(layerSwitch, v));
            layerSwitch.setClickable(false);
        } else {

            boolean inflated = false;
            // The same test in reverse: a recycled switch row lacks the checkbox id and is
            // replaced by a newly inflated checkbox row.
            if (convertView == null || convertView.findViewById(R.id.map_layer_checkbox) == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_map_layer, parent, false);
                inflated = true;
            }

            TextView layerName = convertView.findViewById(R.id.map_layer_name);
            CheckBox layerCheckBox = convertView.findViewById(R.id.map_layer_checkbox);

            // Only fresh inflations are added, so a recycled row's checkbox is not tracked twice.
            if (inflated) {
                checkBoxes.add(layerCheckBox);
            }

            layerName.setText(item);

            layerCheckBox.setChecked(selectedPosition == position);

            // The position is captured when the row is bound.
            convertView.setOnClickListener(v -> onItemClicked(layerCheckBox, position, v));
            // Made non-clickable so only the row listener changes the box, which keeps
            // selectedPosition and the widget in step.
            layerCheckBox.setClickable(false);

        }

        return convertView;
    }

    private void onSwitchClicked(Switch layerSwitch, View v) {
        // The switch itself is not clickable, so the row click toggles it
        layerSwitch.setChecked(!layerSwitch.isChecked());
        allLayersChecked = layerSwitch.isChecked();

        listener.onAllLayersToggled(layerSwitch.isChecked());
    }

    private void onItemClicked(CheckBox layerCheckBox, int position, View v) {
        // Passing the inverse state means a tap on an unchecked row asks to check it. A tap on the
        // already checked row asks to uncheck it, which selectItem ignores, so one row always
        // stays chosen once any is.
        selectItem(layerCheckBox, position, !layerCheckBox.isChecked());
    }

    private void selectItem(CheckBox layerCheckBox, int position, boolean isChecked) {
        // Checkboxes work like radio buttons
        if (isChecked && !layerCheckBox.isChecked()){
            // Example: row 2 is checked and the user taps row 0. isChecked is true and row 0's box
            // is unchecked, so selectedPosition becomes 0, the listener hears 0, and the loop
            // unchecks row 2's box and checks row 0's.
            selectedPosition = position;
            listener.onPositionSelected(position);

            // Only boxes in checkBoxes are touched here; rows bound later take their state from
            // selectedPosition in getView.
            for (CheckBox cb : checkBoxes){
                if (cb != layerCheckBox) {
                    cb.setChecked(false);
                } else {
                    layerCheckBox.setChecked(true);
                }
            }
        }
    }
}
