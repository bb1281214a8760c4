package com.torvatix.yuuko.utils.jdAreaSelect;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide event bus. post() hands an event synchronously, on the posting thread, to every
 * subscriber of its type. Subscriptions are kept per owner; an owner that has a lifecycle (a
 * fragment or activity) has its subscriptions disposed when it is destroyed.
 */
public class RxBusUtil {

    private static volatile RxBusUtil instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private RxBusUtil() {
    }

    public static RxBusUtil getIntanceBus() {
        if (instance == null) {
            synchronized (RxBusUtil.class) {
                if (instance == null) {
                    instance = new RxBusUtil();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Subscribes next to the events of type eventType. An exception thrown by next goes to error
     * and ends that subscription.
     */
    public <T> Disposable doSubscribe(Class<T> eventType, Consumer<T> next, Consumer<Throwable> error) {
        return bus.ofType(eventType).subscribe(next, error);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(owner, composite);
            if (owner instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unSubscribe(owner);
                    }
                });
            }
        }
        composite.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        CompositeDisposable composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
