/*
 * Contract for showing a snackbar and for hiding it. A snackbar is shown from a message resource,
 * with optional fallback text, an action with its click listener, and a warning flag.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface SnackbarHelper {

    void showSnackbar(@StringRes int message, @Nullable String fallbackMessage, @StringRes int actionRes,
                      @Nullable String actionDetail, @Nullable View.OnClickListener onClickListener,
                      boolean warning);

    void hideSnackbar();
}
