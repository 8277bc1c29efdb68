/*
 * Forwards each click on a view to a ClickCallback together with the fixed position given at
 * construction, so one callback can tell several click sources apart.
 */
package clicklisteners;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    public interface ClickCallback{
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickPositionListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
