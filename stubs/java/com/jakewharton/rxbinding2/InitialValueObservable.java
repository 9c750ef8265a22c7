// Stand-in for com.jakewharton.rxbinding2.InitialValueObservable (RxBinding 2), not served by the
// Maven registry.
package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An Observable of a view's value that first emits the current value on subscribe, then each
 * change; skipInitialValue() gives only the changes.
 */
public abstract class InitialValueObservable<T> extends Observable<T> {
    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        subscribeListener(observer);
        observer.onNext(getInitialValue());
    }

    protected abstract void subscribeListener(Observer<? super T> observer);

    protected abstract T getInitialValue();

    public final Observable<T> skipInitialValue() {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                subscribeListener(observer);
            }
        };
    }
}
