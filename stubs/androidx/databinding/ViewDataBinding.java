// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Base of the app's generated binding classes (XxxBinding / XxxBindingImpl).
 *
 * <p>Views: the layouts are in processed form. The root carries the tag "layout/<name>_0", each
 * bound view "binding_N" and the other views the Impl needs are found by id through its
 * sViewsWithIds table; mapBindings puts each at its index. A child whose tag starts with "layout/"
 * is the root of another binding layout: its own "binding_N" tags are not ours, so the walk does not
 * enter it.
 *
 * <p>Rebinding: the Impl marks dirty flags and calls requestRebind(), which posts one
 * executePendingBindings() to the main looper (the real runtime waits for the next frame; under
 * Robolectric the test idles the looper). Observable fields registered with updateRegistration call
 * onFieldChange on any thread; when the Impl answers true a rebind is posted, so the views are
 * updated on the main thread. With a lifecycle owner that is not yet started, the rebind waits for
 * its ON_START. executePendingBindings() runs the pending bindings at once.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /** View-tag key of the binding on its root view (package 0x02 holds no resource of the app). */
    private static final int BINDING_TAG_KEY = 0x02fdb001;
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    private static Handler mainHandler;

    private final DataBindingComponent bindingComponent;
    private final View root;
    private final FieldListener[] fieldListeners;
    private final Runnable rebind = this::runPostedRebind;
    private boolean rebindPosted;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** Included binding layouts: no layout of the app includes one, so every Impl passes null. */
    public static final class IncludedLayouts {
        private IncludedLayouts() {
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** An observable registered under localFieldId changed; true if the binding must run again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // the ON_START observer runs the pending bindings
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler().post(rebind);
    }

    private void runPostedRebind() {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    }

    /** Bindings wait while the owner is not started, and run when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // In this stub the owner only holds rebinds back until ON_START; the library also passes
        // it to the listeners of LiveData fields, and this stub observes no LiveData.
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Stops watching every registered observable. */
    public void unbind() {
        for (int i = 0; i < fieldListeners.length; i++) {
            updateRegistration(i, null);
        }
    }

    /** Watches observable under localFieldId (null: watch nothing there); true if that changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        // When observable is null and nothing is registered under localFieldId, this stub still
        // returns true; the library returns false when there was nothing to unregister.
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.target.removeOnPropertyChangedCallback(current);
            fieldListeners[localFieldId] = null;
        }
        if (observable != null) {
            FieldListener listener = new FieldListener(this, localFieldId, observable);
            fieldListeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * This always goes through Context.getColor, which exists only from API 23; the library falls
     * back to Resources.getColor below that level.
     */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** For generated XxxBinding.inflate(...) helpers. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** For generated XxxBinding.bind(view) helpers. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of a binding layout by index: index 0 (the number after the last '_' of the root's
     * "layout/<name>_0" tag) is the root, "binding_N" tags give index N, and viewsWithIds gives the
     * index of a view by its id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return; // already the root of a binding
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        boolean otherLayoutRoot = !isRoot && text.startsWith(LAYOUT_TAG);
        int index = -1;
        if (isRoot && text.startsWith(LAYOUT_TAG)) {
            index = parseIndex(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith(BINDING_TAG)) {
            index = parseIndex(text.substring(BINDING_TAG.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup && !otherLayoutRoot) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void onObservableChanged(int localFieldId, Observable sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** Holds its binding weakly, so a long-lived view model does not keep a screen's views alive. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
            } else {
                // The sender is not checked against target here; the library drops a callback
                // whose sender is not the observable it currently watches.
                owner.onObservableChanged(localFieldId, sender, propertyId);
            }
        }
    }
}
