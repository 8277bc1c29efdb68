package app.extensions;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helper for Context; the only duration offered is LENGTH_SHORT.
 */
public final class ToastKt {
    /**
     * Shows a [Toast] with the text from the [resourceId].
     *
     * @see Toast.LENGTH_SHORT
     */
    public static final void showShortToast(Context $this$shortToast, int resourceId) {
        Intrinsics.checkNotNullParameter($this$shortToast, "$this$shortToast");
        Toast.makeText($this$shortToast, resourceId, Toast.LENGTH_SHORT).show();
    }
}
