// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: RxBus.getDefault(), post(Object), toObservable(Class).
package me.goldze.mvvmhabit.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** An app-wide event bus: events posted are delivered, on the posting thread, to the current subscribers of their type. */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> events = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Sends {@code event} to every subscriber of its type (or a supertype). */
    public void post(Object event) {
        events.onNext(event);
    }

    /** The events of type {@code eventType} posted from now on. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return events.ofType(eventType);
    }
}
