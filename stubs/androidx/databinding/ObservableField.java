// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

/** A value holder; set() tells the watchers (a binding that shows it) when another value is stored. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
