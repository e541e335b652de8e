// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

import java.util.ArrayList;

/** The app only creates one and uses it as a list; no layout of the app observes it. */
public class ObservableArrayList<T> extends ArrayList<T> {
}
