/*
 * Checks a named subscription and reports back through a callback, with reset as a second
 * operation. DefaultImpls lets callers leave out the callback.
 */
package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SubscriptionChecker {
    void checkSubscription(String subscription, Function0<Unit> onChecked);

    void reset();

    final class DefaultImpls {
        public static void checkSubscriptionWithDefaults(SubscriptionChecker checker, String subscription, Function0 onChecked, int defaultsMask, Object superMarker) {
            // Any non-null marker throws. Otherwise mask 2 selects NoOpCallback.INSTANCE and mask
            // 0 passes onChecked through unchanged.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSubscription");
            }
            // Bit 2 set means the callback was left out and falls back to a no-op
            checker.checkSubscription(subscription, (defaultsMask & 2) != 0 ? (Function0) NoOpCallback.INSTANCE : onChecked);
        }
    }
}
