/*
 * Task completion listener that runs exactly one of two no-argument callbacks, chosen by whether
 * the Task succeeded.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

final class FetchCompleteListener<TResult> implements OnCompleteListener<Void> {

    final Function0 successCallback;

    final Function0 errorCallback;

    @Override
    public final void onComplete(Task<Void> task) {
        // Failure and cancellation both count as unsuccessful and go to the error callback.
        if (task.isSuccessful()) {
            successCallback.invoke();
        } else {
            errorCallback.invoke();
        }
    }

    FetchCompleteListener(Function0 onSuccess, Function0 onError) {
        successCallback = onSuccess;
        errorCallback = onError;
    }
}
