/*
 * Lets one shared handler learn which row's button changed. Each listener keeps a position fixed
 * at creation and passes it on, with the button and its new checked state.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler handler;
    final int position;

    public CheckedChangeListener(CheckedChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.handler.onCheckedChanged(this.position, buttonView, isChecked);
    }

    public interface CheckedChangeHandler {
        void onCheckedChanged(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
