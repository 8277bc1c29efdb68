/*
 * One instance serves both retryWhen and repeatWhen, because it only counts and delays the signals
 * it receives.
 */
package retry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * How a sync task runs its fetch again, as the handler of both retryWhen (after an error) and
 * repeatWhen (after completion): once more for each of the first three signals, a second later.
 */
public class RetryPolicy implements Function<Observable<?>, ObservableSource<?>> {

    @Override
    public ObservableSource<?> apply(Observable<?> signals) {
        // take(3) passes the first three signals and then completes the handler; each signal that
        // passes starts another run one second later.
        return signals.take(3).delay(1, TimeUnit.SECONDS);
    }
}
