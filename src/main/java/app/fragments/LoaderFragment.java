/*
 * Fragment that runs RxJava Observables through the LoaderManager. loadObservable wraps the source
 * in a PagingObservableLoader and its ObservableLoaderCallbacks. It returns the callbacks'
 * observable, which restarts the loader with the given id each time it is subscribed.
 * loaderManager is assigned only in onActivityCreated, so a subscription made earlier fails with a
 * NullPointerException.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import cb.PagingObservableLoader;
import cb.ObservableLoaderCallbacks;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoaderFragment extends Fragment {
    protected LoaderManager loaderManager;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loaderManager = this.getLoaderManager();
    }

    /**
     * Nothing runs until subscription. Because restartLoader discards any existing loader with the
     * same id, two subscriptions that share a loaderId replace each other's loader.
     */
    public <T> Observable<T> loadObservable(Observable<T> observable, final int loaderId) {
        PagingObservableLoader loader = new PagingObservableLoader(this.getContext(), observable);
        final ObservableLoaderCallbacks callbacks = new ObservableLoaderCallbacks(loader);
        Observable disposable = callbacks.loaderObservable().doOnSubscribe(new Consumer<Disposable>() {
            public final void accept(Disposable it) throws Exception {
                LoaderFragment.this.restartLoader(loaderId, callbacks, it);
            }
        });
        return disposable;
    }

    private final void restartLoader(int loaderId, ObservableLoaderCallbacks callbacks, Disposable disposable) throws Exception {
        // Bundle.EMPTY is passed as the loader arguments.
        this.loaderManager.restartLoader(loaderId, Bundle.EMPTY, callbacks);
    }
}
