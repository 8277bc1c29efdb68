/*
 * Forwards clicks to a shared handler together with the position fixed at creation, so one handler
 * can serve many rows.
 */
package listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick(this.position, view);
    }

    public interface ClickHandler {
        void onClick(int position, View view);
    }
}
