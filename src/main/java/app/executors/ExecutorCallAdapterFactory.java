/*
 * Retrofit adapter factory. get accepts only LiveData<Resource<T>> return types and tells Retrofit
 * to convert response bodies to T. adapt wraps each call in its own LiveData, which enqueues the
 * call on its first activation and posts the outcome.
 */
package app.executors;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import resource.Failure;
import resource.Resource;
import resource.Success;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter for API methods returning LiveData<Resource<T>>: the request runs on OkHttp's
 * executor once the LiveData gets its first active observer, and the result is posted as a
 * Success with the body or a Failure with the error.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory; this happens for other return types
        // and for a raw LiveData.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resourceType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(resourceType) != Resource.class || !(resourceType instanceof ParameterizedType)) {
            // Fails while the service method is being set up, not at call time.
            throw new IllegalArgumentException("LiveData must hold a Resource<T>");
        }
        // T, the Resource's type argument, is the type Retrofit's converter produces for the body.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) resourceType);
        return new CallAdapter<Object, LiveData<Resource<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<Resource<Object>> adapt(Call<Object> call) {
                return new LiveData<Resource<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // onActive runs each time observers go from none to some, so the flag
                        // makes the call enqueue only once; a Retrofit Call cannot be executed
                        // twice. Nothing cancels the call when observers leave.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    // postValue works from the callback's thread. A non-2xx
                                    // response becomes a Failure with its code and message; for
                                    // example, 404 with Not Found gives "404 Not Found". The body
                                    // of a successful response may be null.
                                    postValue(response.isSuccessful()
                                            ? new Success<>(response.body())
                                            : new Failure<>(response.code() + " " + response.message()));
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable t) {
                                    // Covers network or conversion errors; the message may be
                                    // null.
                                    postValue(new Failure<>(t.getMessage()));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
