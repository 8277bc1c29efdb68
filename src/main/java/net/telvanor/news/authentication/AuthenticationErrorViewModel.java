/*
 * Holds one authentication error for the error dialog and exposes three of its texts to the
 * layout. Each text is null until setError receives a non-null error.
 */
package net.telvanor.news.authentication;

import androidx.lifecycle.ViewModel;

public final class AuthenticationErrorViewModel extends ViewModel {
    private AuthenticationModel.AuthenticationError error;

    public final void setError(AuthenticationModel.AuthenticationError error) {
        this.error = error;
    }

    public final String getErrorCode() {
        AuthenticationModel.AuthenticationError error = this.error;
        // Returns the error's headline; getErrorTitle returns its description and
        // getErrorDescription its positive button text.
        return error != null ? error.getHeadline() : null;
    }

    public final String getErrorTitle() {
        AuthenticationModel.AuthenticationError error = this.error;
        return error != null ? error.getDescription() : null;
    }

    public final String getErrorDescription() {
        AuthenticationModel.AuthenticationError error = this.error;
        return error != null ? error.getPositiveButtonText() : null;
    }
}
