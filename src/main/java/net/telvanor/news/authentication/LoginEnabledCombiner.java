package net.telvanor.news.authentication;

import functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Combines the email and password validation results into the enabled state of the positive
 * action.
 */
final class LoginEnabledCombiner extends Lambda implements Function2 {
    public static final LoginEnabledCombiner INSTANCE = new LoginEnabledCombiner();

    public final boolean isLoginEnabled(Boolean usernameValid, Boolean passwordValid) {
        Boolean expected = true;
        return Intrinsics.a(usernameValid, expected) && Intrinsics.a(passwordValid, expected);
    }

    LoginEnabledCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.isLoginEnabled((Boolean)first, (Boolean)second);
    }
}
