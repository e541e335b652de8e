/*
 * Binds the find fragment layout's FrameLayout root, FeedView and loading animation into
 * FragmentFindBinding. mapBindings fills three slots from the id table: the root in slot 0, the
 * feed view in slot 1 and the Lottie view in slot 2. The constructor casts the slots, keeps the
 * root locally and marks the binding dirty. setVariable routes only BR.viewModel to setViewModel,
 * whose body is empty, and executeBindings just clears the dirty flag, so no binding expression
 * updates a view.
 */
package com.welravel.pixdaddy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.find.ui.feed.FeedView;

import com.welravel.pixdaddy.base.BR;

public class FragmentFindBindingImpl extends FragmentFindBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feed_ac_feed_view, 1);
        sViewsWithIds.put(R.id.loading_lottie, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FeedView) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        // The root is held here because the abstract binding declares no field for it; its layout
        // tag is cleared before setRootTag links the binding to the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false. Passing a non-FindViewModel
        // object throws ClassCastException, while null passes the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.find.viewmodel.FindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.find.viewmodel.FindViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag completes the rebind without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
