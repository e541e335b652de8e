// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

/** Called by a view adapter when the user changed a two-way bound value in the view. */
public interface InverseBindingListener {
    void onChange();
}
