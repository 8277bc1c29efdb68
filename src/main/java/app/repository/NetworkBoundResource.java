/*
 * Drives a MediatorLiveData through loading, success and error states for data kept in a local
 * store and refreshed from an API. The constructor publishes loading, then waits for the first
 * database value. shouldFetch, given that value, decides between serving the database directly and
 * calling createCall. While the request runs, database changes are republished as loading. A
 * Success is saved through saveCallResult off the main thread, after which a fresh loadFromDb is
 * observed. A Failure republishes the stored value together with the error message. Subclasses
 * supply the four abstract steps, and loadFromDb may be called twice.
 */
package app.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import executor.AppExecutors;
import resource.DataState;
import resource.Failure;
import resource.Resource;
import resource.Success;

/**
 * A value kept in the database and refreshed from the network: the stored value is served first,
 * and when shouldFetch says so the API answer is saved (on the disk executor) and the database
 * read again. Build it on the main thread.
 *
 * @param <ResultType>  what the database holds
 * @param <RequestType> what the API answers
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;
    private final MediatorLiveData<DataState<ResultType>> result = new MediatorLiveData<>();

    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // setValue must run on the main thread, which is why the object has to be built there.
        result.setValue(DataState.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Removed at once, so only the first database emission decides whether to fetch; later
            // emissions go through whichever observer is added next.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                // Adding the source again delivers its current value once the result is observed,
                // so the value just seen is published as success.
                result.addSource(dbSource, newData -> result.setValue(DataState.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<Resource<RequestType>> apiResponse = createCall();
        // The stored value is shown, as loading, while the request runs.
        result.addSource(dbSource, newData -> result.setValue(DataState.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped before branching: the loading observer on dbSource stops,
            // and the API LiveData is heard only once.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response instanceof Success) {
                // saveCallResult runs on the disk executor. The new loadFromDb source is attached
                // through the main looper because addSource must be called on the main thread.
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(((Success<RequestType>) response).getData());
                    new Handler(Looper.getMainLooper()).post(() ->
                            result.addSource(loadFromDb(), newData -> result.setValue(DataState.success(newData))));
                });
            } else {
                // Any answer that is not a Success is cast to Failure; its message travels with
                // the last stored value, so the screen can show both.
                String message = ((Failure<RequestType>) response).getMessage();
                result.addSource(dbSource, newData -> result.setValue(DataState.error(message, newData)));
            }
        });
    }

    public final LiveData<DataState<ResultType>> getResultLiveData() {
        return result;
    }

    protected abstract void saveCallResult(RequestType item);

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract LiveData<Resource<RequestType>> createCall();
}
