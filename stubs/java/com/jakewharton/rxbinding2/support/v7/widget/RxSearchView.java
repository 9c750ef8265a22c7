// Stand-in for com.jakewharton.rxbinding2.support.v7.widget.RxSearchView (RxBinding 2), not served
// by the Maven registry.
package com.jakewharton.rxbinding2.support.v7.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RxSearchView {
    private RxSearchView() {}

    /**
     * Emits the current query on subscribe and then each query text change, through the view's
     * OnQueryTextListener (which replaces any other). Disposing removes the listener. It must be
     * subscribed on the main thread: from another, the observer gets an IllegalStateException.
     */
    public static InitialValueObservable<SearchViewQueryTextEvent> queryTextChangeEvents(
            SearchView view) {
        return new InitialValueObservable<SearchViewQueryTextEvent>() {
            @Override
            protected void subscribeListener(Observer<? super SearchViewQueryTextEvent> observer) {
                QueryListener listener = new QueryListener(view, observer);
                observer.onSubscribe(listener);
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
                            + Thread.currentThread().getName()));
                    return;
                }
                view.setOnQueryTextListener(listener);
            }

            @Override
            protected SearchViewQueryTextEvent getInitialValue() {
                return new SearchViewQueryTextEvent(view, view.getQuery().toString());
            }
        };
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    private static final class QueryListener implements SearchView.OnQueryTextListener, Disposable {
        private final SearchView view;
        private final Observer<? super SearchViewQueryTextEvent> observer;
        private final AtomicBoolean disposed = new AtomicBoolean();

        QueryListener(SearchView view, Observer<? super SearchViewQueryTextEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (isDisposed()) {
                return false;
            }
            observer.onNext(new SearchViewQueryTextEvent(view, newText));
            return true;
        }

        /**
         * Submitted queries emit nothing and return false here, so the SearchView goes on to its
         * default submit handling. RxBinding instead emits them as events marked as submitted and
         * returns true.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                onMainThread(() -> view.setOnQueryTextListener(null));
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
