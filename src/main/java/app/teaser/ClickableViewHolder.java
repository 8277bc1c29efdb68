/*
 * Base RecyclerView holder that turns a tap anywhere on the row's root view into a callback
 * carrying the row's layout position. Subclasses bind their item on top of this.
 */
package app.teaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ClickableViewHolder<T> extends RecyclerView.ViewHolder {

    private final Function1<Integer, Unit> clickCallback;
    private final View rootView;

    public ClickableViewHolder(View rootView, Function1<? super Integer, Unit> clickCallback) {
        super(rootView);
        this.rootView = rootView;
        // The wildcard callback is narrowed by an unchecked cast so it can be invoked with an
        // Integer position.
        this.clickCallback = (Function1<Integer, Unit>) clickCallback;
    }

    public void bind(T item) {
        // The listener is installed again on every bind. The position is read when the tap
        // happens, not at bind time, so it stays right after rows move.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clickCallback.invoke(getLayoutPosition());
            }
        });
    }

}
