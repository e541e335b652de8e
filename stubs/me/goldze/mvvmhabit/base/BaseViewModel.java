// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: view models extend BaseViewModel<BaseModel>(application) and call
// showDialog(), showDialog(String), dismissDialog(), finish(); BaseActivity/BaseFragment observe getUC().
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An AndroidViewModel that asks its screen, through {@link #getUC()}, to show or dismiss the loading dialog,
 * start an activity, finish or go back. The screen registers it as an observer of its lifecycle, which
 * calls the lifecycle hooks below.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    private UIChangeLiveData uc;

    public BaseViewModel(Application application) {
        super(application);
    }

    /** The requests this view model makes to its screen. */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        getUC().showDialogEvent.send(title);
    }

    public void dismissDialog() {
        getUC().dismissDialogEvent.send(null);
    }

    public void startActivity(Class<?> activity) {
        startActivity(activity, null);
    }

    public void startActivity(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(getApplication(), activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        getUC().startActivityEvent.send(intent);
    }

    public void finish() {
        getUC().finishEvent.send(null);
    }

    public void onBackPressed() {
        getUC().onBackPressedEvent.send(null);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** The screen requests; each value reaches one observer once (a re-observing screen does not replay it). */
    public static final class UIChangeLiveData {
        final Event<String> showDialogEvent = new Event<>();
        final Event<Void> dismissDialogEvent = new Event<>();
        final Event<Intent> startActivityEvent = new Event<>();
        final Event<Void> finishEvent = new Event<>();
        final Event<Void> onBackPressedEvent = new Event<>();

        UIChangeLiveData() {
        }

        /** The dialog's title. */
        public LiveData<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public LiveData<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        /** The intent to start (its component is set). */
        public LiveData<Intent> getStartActivityEvent() {
            return startActivityEvent;
        }

        public LiveData<Void> getFinishEvent() {
            return finishEvent;
        }

        public LiveData<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    /** LiveData for one-off requests: a value is delivered once, and not again to a later observer. */
    static final class Event<T> extends MutableLiveData<T> {
        private final AtomicBoolean pending = new AtomicBoolean(false);

        /** Delivers at once on the main thread, otherwise posts to it. */
        void send(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }

        @Override
        public void setValue(T value) {
            pending.set(true);
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            super.observe(owner, value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
