package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base activity that tracks its snackbar so the snackbar can be dismissed when the activity stops.
 */
public class SnackbarActivity extends AppCompatActivity {
    protected Snackbar snackbar;
    private boolean snackbarShown = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void dismissSnackbar() {
        // Skips dismissal when no snackbar exists or it is neither shown nor queued. The flag is
        // cleared after dismissing.
        if (snackbar != null && (snackbarShown || snackbar.isShownOrQueued())) {
            snackbar.dismiss();
            snackbarShown = false;
        }
    }

    public void showToast(int messageText) {
        Toast.makeText(getApplicationContext(), messageText, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        // Dismiss before super.onStop runs.
        dismissSnackbar();
        super.onStop();
    }
}
