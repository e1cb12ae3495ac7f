/* Part of the rxlife stand-in (see RxLife): the Observable bound to its owner's lifecycle. */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only the Observer form exists in this stub; rxlife's ObservableLife also takes Consumer
     * callbacks and returns a Disposable.
     */
    public final void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            private Disposable disposable;
            private final LifecycleEventObserver onDestroy = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    release();
                }
            };

            private void release() {
                owner.getLifecycle().removeObserver(onDestroy);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                owner.getLifecycle().addObserver(onDestroy);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                release();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                release();
                observer.onComplete();
            }
        });
    }
}
