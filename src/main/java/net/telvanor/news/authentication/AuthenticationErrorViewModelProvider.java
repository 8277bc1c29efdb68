/*
 * Dagger factory that hands out a new AuthenticationErrorViewModel on every get(), through one
 * shared stateless instance.
 */
package net.telvanor.news.authentication;

import dagger.internal.Factory;

public final class AuthenticationErrorViewModelProvider implements Factory {
    private static final AuthenticationErrorViewModelProvider INSTANCE = new AuthenticationErrorViewModelProvider();

    public AuthenticationErrorViewModel create() {
        return newViewModel();
    }

    public static AuthenticationErrorViewModel newViewModel() {
        return new AuthenticationErrorViewModel();
    }

    public static AuthenticationErrorViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Returns a fresh view model on each call; no instance is cached.
        return this.create();
    }
}
