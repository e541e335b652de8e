// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: RxSubscriptions.add(Disposable), remove(Disposable).
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps the app's bus subscriptions; {@link #remove} ends one. Both accept null and ignore it. */
public final class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static void add(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscriptions.add(subscription);
        }
    }

    /** Forgets the subscription and disposes of it, whether or not it was added. */
    public static void remove(Disposable subscription) {
        if (subscription != null) {
            subscriptions.remove(subscription);
            subscription.dispose();
        }
    }
}
