/*
 * Kotlin function object that forwards a sign-in failure to the LoginFragment it was built with.
 */
package net.telvanor.news.authentication;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LoginFailureFunction extends FunctionReference implements Function1 {
    public final void invokeLoginFailure(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Routes through LoginFragment.showLoginError to handleLoginFailure, which logs the error
        // and may show the error dialog.
        LoginFragment.showLoginError((LoginFragment)this.receiver, p1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invokeLoginFailure((Throwable)p1);
        return Unit.INSTANCE;
    }

    LoginFailureFunction(LoginFragment fragment) {
        // Arity 1; the fragment becomes the bound receiver used above.
        super(1, fragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LoginFragment.class);
    }

    @Override
    public final String getName() {
        // This name and the signature below are what Kotlin reflection reports for this reference.
        return "onLoginFailure";
    }

    @Override
    public final String getSignature() {
        return "onLoginFailure(Ljava/lang/Throwable;)V";
    }
}
