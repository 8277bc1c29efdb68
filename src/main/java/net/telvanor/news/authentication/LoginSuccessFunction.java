/*
 * Kotlin function object with no arguments that tells its LoginFragment the sign-in succeeded,
 * which closes the dialog.
 */
package net.telvanor.news.authentication;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LoginSuccessFunction extends FunctionReference implements Function0 {
    public final void invokeLoginSuccess() {
        // Forwards through LoginFragment.onLoginSuccess to the private handleLoginSuccess.
        LoginFragment.onLoginSuccess((LoginFragment)this.receiver);
    }

    @Override
    public Object invoke() {
        this.invokeLoginSuccess();
        return Unit.INSTANCE;
    }

    LoginSuccessFunction(LoginFragment fragment) {
        // Arity 0; the fragment is kept as the bound receiver.
        super(0, fragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LoginFragment.class);
    }

    @Override
    public final String getName() {
        // This name and the signature below are what Kotlin reflection reports for this reference.
        return "onLoginSuccess";
    }

    @Override
    public final String getSignature() {
        return "onLoginSuccess()V";
    }
}
