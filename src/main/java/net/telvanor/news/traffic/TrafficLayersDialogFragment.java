/*
 * Shows the traffic layer list in an alert dialog and, when OK is pressed, hands the chosen layer
 * index and the on/off flag to the hosting TrafficActivity. On first creation the two values come
 * from the arguments bundle, and after recreation from the saved state bundle. While the dialog is
 * open, the adapter's listener updates them live. Closing without OK passes nothing to the
 * activity.
 */
package net.telvanor.news.traffic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cellit.cellitnews.ktvl.R;

import java.util.Arrays;

public class TrafficLayersDialogFragment extends DialogFragment {

    /**
     * -1 is the fallback when no position is stored, and it leaves every checkbox unchecked.
     */
    private int selectedPosition = -1;
    private boolean showAccidents;

    public static TrafficLayersDialogFragment newInstance(int position, boolean showAccs, Context ctx){
        TrafficLayersDialogFragment fragment = new TrafficLayersDialogFragment();
        Bundle args = new Bundle();

        if (position < ctx.getResources().getStringArray(R.array.traffic_layers).length
                || position > -1){
            // Uses the same key that onCreateDialog and onSaveInstanceState read and write.
            args.putInt("extra_position", position);
        }

        // Stored under the key that both onCreateDialog branches read back.
        args.putBoolean("accidents_key", showAccs);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state wins over arguments, so a recreated dialog keeps the user's unconfirmed
        // choices instead of going back to the launch values.
        if (savedInstanceState != null){
            selectedPosition = savedInstanceState.getInt("extra_position", -1);
            showAccidents = savedInstanceState.getBoolean("accidents_key");
        } else if (getArguments() != null){
            selectedPosition = getArguments().getInt("extra_position", -1);
            showAccidents = getArguments().getBoolean("accidents_key");
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        // The adapter gets a null click listener because its rows handle their own clicks. The OK
        // button only forwards the fields that the adapter's listener has been updating.
        alertBuilder.setTitle(R.string.weather_layers)
                .setAdapter(createAdapter(selectedPosition, showAccidents), null)
                .setPositiveButton(R.string.weather_ok, (dialog, which) -> applySelection(dialog, which));

        return alertBuilder.create();
    }

    /**
     * The cast requires the host activity to be a TrafficActivity; any other host throws
     * ClassCastException when OK is pressed.
     */
    private void applySelection(DialogInterface dialog, int which) {
        ((TrafficActivity) getActivity()).applyLayers(selectedPosition, showAccidents);
    }

    /**
     * These parameters shadow the fields of the same names, so the listener below writes through
     * TrafficLayersDialogFragment.this to reach the fields.
     */
    private ArrayAdapter createAdapter(int selectedPosition, boolean showAccidents) {
        // The layout passed here is only the ArrayAdapter default; TrafficLayerAdapter inflates
        // its own layout for each row.
        return new TrafficLayerAdapter(getContext(), R.layout.item_map_layer,
                Arrays.asList(getActivity().getResources().getStringArray(R.array.traffic_layers)),
                selectedPosition,
                showAccidents,
                new TrafficLayerAdapter.LayerSelectionListener() {
                    @Override
                    public void onPositionSelected(int position) {
                        TrafficLayersDialogFragment.this.selectedPosition = position;
                    }

                    @Override
                    public void onAllLayersToggled(boolean checked) {
                        TrafficLayersDialogFragment.this.showAccidents = checked;
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are the values the dialog has at this moment, including changes not yet confirmed
        // with OK, and they are read back first in onCreateDialog.
        outState.putInt("extra_position", selectedPosition);
        outState.putBoolean("accidents_key", showAccidents);
    }
}
