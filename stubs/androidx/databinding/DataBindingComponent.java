// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

/** Handed through to the binding classes; the app's binding adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
