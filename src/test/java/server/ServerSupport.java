/*
 * Gives the tests one way to reach the replacement server and to wait for results. start points
 * the app's base URL property at the server's local port, and retrofit then builds the app's own
 * client. idleUntil and await pump the main looper until a result shows up or ten seconds pass.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.di.AppModule;
import retrofit2.Retrofit;

/** For the tests: the replacement server, the app's Retrofit pointed at it, and waiting for results. */
public final class ServerSupport {

    private ServerSupport() {
    }

    /** Starts the server (once) and points the app's base URL at it. */
    public static void start() throws Exception {
        System.setProperty(AppModule.BASE_URL_PROPERTY, "http://127.0.0.1:" + NewsServer.start());
    }

    /** The Retrofit the app builds (AppModule), talking to the replacement server. */
    public static Retrofit retrofit() throws Exception {
        // Starting first puts the server's URL in the property before AppModule builds the client.
        start();
        return new AppModule().provideRetrofit();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after the condition fails, so a condition that holds
            // late still passes; a timeout fails the test.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives work on other threads time to post its results.
            Thread.sleep(10);
        }
    }

    /** The first value of the LiveData that passes the test. */
    public static <T> T await(LiveData<T> liveData, Predicate<T> test) throws InterruptedException {
        AtomicReference<T> found = new AtomicReference<>();
        Observer<T> observer = value -> {
            // Only the first non-null value that passes the test is kept; later emissions leave it
            // unchanged.
            if (found.get() == null && value != null && test.test(value)) {
                found.set(value);
            }
        };
        liveData.observeForever(observer);
        try {
            idleUntil(() -> found.get() != null);
        } finally {
            // The observer is removed even on a timeout, so it never outlives the call.
            liveData.removeObserver(observer);
        }
        return found.get();
    }
}
