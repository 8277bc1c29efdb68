/*
 * Shows map layer names as list rows with a checkbox and keeps one layer marked as selected.
 * getView binds each row's name and checked state from selectedIndex, and sends row taps through
 * onItemClick to setLayerChecked. That method records the new index, tells the LayerCheckListener,
 * and unchecks the other checkboxes it has collected. The checkboxes list grows only when a row
 * view is inflated, so it holds one box per created view, not one per layer.
 */
package net.telvanor.news.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cellit.cellitnews.ktvl.R;

import java.util.ArrayList;
import java.util.List;

public class MapLayerAdapter extends ArrayAdapter<String> {
	private      LayerCheckListener listener;
	/**
	 * Position of the selected layer; getView checks only the row whose position equals it. The
	 * constructor always overwrites the 0 default.
	 */
	private      int                selectedIndex = 0;
	/**
	 * Checkbox of every row view this adapter inflated. Reused views are not added again, so an
	 * entry can belong to a view now showing a different position.
	 */
	private List<CheckBox>          checkBoxes    = new ArrayList<>();

	public MapLayerAdapter(Context context, int layoutId, List<String> layerNames, int selectedIndex, LayerCheckListener
			listener) {
		super(context, layoutId, layerNames);
		this.listener = listener;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String layerName;
		TextView layerNameView;
		CheckBox checkBox;

		layerName = getItem(position);
		// Name, check state and click handler are bound on every call, so a reused convertView
		// shows the layer at this position.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext())
			                            .inflate(R.layout.item_map_layer, parent, false);
			checkBoxes.add(convertView.findViewById(R.id.map_layer_checkbox));
		}
		layerNameView = convertView.findViewById(R.id.map_layer_name);
		checkBox = convertView.findViewById(R.id.map_layer_checkbox);

		layerNameView.setText(layerName);

		checkBox.setChecked(selectedIndex == position);

		convertView.setOnClickListener(view -> {
			onItemClick(checkBox, position, view);
		});

		// Taps are handled on the whole row, so the checkbox changes only through setChecked
		// calls.
		checkBox.setClickable(false);

		return convertView;
	}

	private void onItemClick(CheckBox checkBox, int position, View view) {
		// Asks for the opposite of the current state. setLayerChecked ignores a request to
		// uncheck, so tapping the selected row keeps it selected.
		setLayerChecked(checkBox, position, !checkBox.isChecked());
	}

	private void setLayerChecked(CheckBox checkBox, int position, boolean isChecked) {
		// Acts only when an unchecked box is being checked. Example: tapping row 2 while row 0 is
		// selected sets selectedIndex to 2, calls layerChecked(2), checks that box and clears
		// every other collected box.
		if (isChecked && !checkBox.isChecked()) {
			this.selectedIndex = position;
			listener.layerChecked(position);
			for (CheckBox box : checkBoxes) {
				if (box != checkBox) {
					box.setChecked(false);
				} else {
					checkBox.setChecked(true);
				}
			}
		}
	}


	/**
	 * Called with the adapter position of the row that became selected.
	 */
	interface LayerCheckListener {
		void layerChecked(int position);
	}
}
