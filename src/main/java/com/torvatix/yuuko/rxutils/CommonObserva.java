package com.torvatix.yuuko.rxutils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * An Observable source fed by hand: each setInfo value goes to the emitter of the current
 * subscriber. Values set before anyone subscribes are dropped.
 */
public class CommonObserva<T> implements ObservableOnSubscribe<T> {

    private volatile ObservableEmitter<T> emitter;

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void setInfo(T info) {
        ObservableEmitter<T> current = emitter;
        if (current != null && !current.isDisposed() && info != null) {
            current.onNext(info);
        }
    }
}
