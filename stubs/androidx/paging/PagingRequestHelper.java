/*
 * Lets only one request of each RequestType run at a time: runIfNotRunning marks the type under
 * the helper's lock, and the Callback's finish clears that mark and keeps a failed request for
 * retryAllFailed. Each change sends the listeners a StatusReport of copied arrays outside the
 * lock.
 */
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the paging helper that keeps one request per type (initial load, before, after)
 * from running twice, remembers the failed ones for a retry and reports every status change to
 * its listeners. It ships in no paging artifact; written from the app's callers.
 */
public class PagingRequestHelper {

    public enum RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    /** A network request: it must end by calling recordSuccess or recordFailure on its callback. */
    public interface Request {
        void run(Callback callback);

        final class Callback {
            private final PagingRequestHelper helper;
            private final RequestType type;
            private final Request request;

            Callback(PagingRequestHelper helper, RequestType type, Request request) {
                this.helper = helper;
                this.type = type;
                this.request = request;
            }

            public void recordSuccess() {
                helper.finish(type, request, null);
            }

            /**
             * A null error counts as a success here, and a second record call is not refused,
             * whereas the real helper throws IllegalArgumentException and IllegalStateException
             * for these.
             */
            public void recordFailure(Throwable error) {
                helper.finish(type, request, error);
            }
        }
    }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    /** What each request type is doing: running, failed (with its error) or idle. */
    public static final class StatusReport {
        private final boolean[] running;
        private final Throwable[] errors;

        StatusReport(boolean[] running, Throwable[] errors) {
            this.running = running;
            this.errors = errors;
        }

        public boolean hasRunning() {
            for (boolean r : running) {
                if (r) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasError() {
            for (Throwable e : errors) {
                if (e != null) {
                    return true;
                }
            }
            return false;
        }

        public Throwable getErrorFor(RequestType type) {
            return errors[type.ordinal()];
        }
    }

    private final Executor retryService;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final boolean[] running = new boolean[RequestType.values().length];
    private final Throwable[] errors = new Throwable[RequestType.values().length];
    private final Request[] failed = new Request[RequestType.values().length];

    /** @param retryService where retryAllFailed runs the failed requests again */
    public PagingRequestHelper(Executor retryService) {
        this.retryService = retryService;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Runs the request unless one of the same type is running; returns whether it ran. */
    public boolean runIfNotRunning(RequestType type, Request request) {
        StatusReport report;
        synchronized (this) {
            if (running[type.ordinal()]) {
                return false;
            }
            running[type.ordinal()] = true;
            errors[type.ordinal()] = null;
            failed[type.ordinal()] = null;
            report = report();
        }
        dispatch(report);
        request.run(new Request.Callback(this, type, request));
        return true;
    }

    /** Runs every failed request again on the retry executor; returns whether there was one. */
    public boolean retryAllFailed() {
        boolean any = false;
        for (RequestType type : RequestType.values()) {
            Request request;
            synchronized (this) {
                request = failed[type.ordinal()];
                failed[type.ordinal()] = null;
            }
            if (request != null) {
                any = true;
                retryService.execute(() -> runIfNotRunning(type, request));
            }
        }
        return any;
    }

    private void finish(RequestType type, Request request, Throwable error) {
        StatusReport report;
        synchronized (this) {
            running[type.ordinal()] = false;
            errors[type.ordinal()] = error;
            failed[type.ordinal()] = error != null ? request : null;
            report = report();
        }
        dispatch(report);
    }

    private StatusReport report() {
        return new StatusReport(running.clone(), errors.clone());
    }

    private void dispatch(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }
}
