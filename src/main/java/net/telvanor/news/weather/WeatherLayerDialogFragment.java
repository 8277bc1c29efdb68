/*
 * Builds an AlertDialog that lists the weather_layers strings through a MapLayerAdapter, starting
 * from the position passed to newInstance. The adapter reports each tap back into
 * selectedPosition, onSaveInstanceState keeps that value across recreation, and only the OK button
 * hands it to the host; closing the dialog any other way sends nothing.
 */
package net.telvanor.news.weather;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cellit.cellitnews.ktvl.R;

import java.util.Arrays;

/**
 * Dialog for picking the weather radar's map layer (radar, temperature, wind speed). The choice
 * reaches the host WeatherRadarActivity when OK is pressed.
 */
public class WeatherLayerDialogFragment extends DialogFragment {

    /**
     * -1 means no layer is selected, and the adapter checks no box.
     */
    private int selectedPosition = -1;

    public static WeatherLayerDialogFragment newInstance(int position, Context ctx) {
        WeatherLayerDialogFragment fragment = new WeatherLayerDialogFragment();
        Bundle args = new Bundle();
        // The starting position goes into the arguments under the same key that the saved state
        // uses.
        args.putInt("extra_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state comes before the arguments, so a choice made before a recreation is kept.
        if (savedInstanceState != null) {
            // For example, opened at 0 with 2 tapped before a rotation, the dialog comes back with
            // 2 checked.
            selectedPosition = savedInstanceState.getInt("extra_position", -1);
        } else if (getArguments() != null) {
            selectedPosition = getArguments().getInt("extra_position", -1);
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        // The adapter's callback only records the tapped position; nothing reaches the host until
        // OK is pressed.
        alertBuilder.setTitle(R.string.weather_layers)
                .setAdapter(new MapLayerAdapter(getContext(), R.layout.item_map_layer,
                        Arrays.asList(getResources().getStringArray(R.array.weather_layers)),
                        selectedPosition,
                        position -> selectedPosition = position), null)
                .setPositiveButton(R.string.weather_ok, this::applySelection);

        return alertBuilder.create();
    }

    /**
     * The host must be a WeatherRadarActivity.
     */
    private void applySelection(DialogInterface dialog, int which) {
        ((WeatherRadarActivity) getActivity()).onLayerSelected(selectedPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the live selection here is what lets a recreated dialog show the user's latest
        // tap.
        outState.putInt("extra_position", selectedPosition);
    }
}
