// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

/** An int holder; set() tells the watchers when the value changes. */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
