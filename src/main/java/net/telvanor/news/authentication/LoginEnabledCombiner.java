/*
 * Combines the email and password validity into one flag that is true only when both are exactly
 * true.
 */
package net.telvanor.news.authentication;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoginEnabledCombiner extends Lambda implements Function2 {
    public static final LoginEnabledCombiner INSTANCE = new LoginEnabledCombiner();

    /**
     * Null counts as invalid: (true, null) gives false, and (true, true) gives true.
     */
    public final boolean isLoginEnabled(Boolean usernameValid, Boolean passwordValid) {
        Boolean expected = true;
        return Intrinsics.areEqual(usernameValid, expected) && Intrinsics.areEqual(passwordValid, expected);
    }

    LoginEnabledCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.isLoginEnabled((Boolean)first, (Boolean)second);
    }
}
