/*
 * A single shared Function0 whose invoke does nothing and returns Unit, used as the default
 * callback when none is given.
 */
package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(0);
    }

    public final void doNothing() {
    }
}
