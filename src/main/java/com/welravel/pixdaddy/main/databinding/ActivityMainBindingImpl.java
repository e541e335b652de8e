/*
 * Concrete binding for the main layout, whose root is the DrawerLayout. mapBindings fills twelve
 * slots, with the root in 0 and eleven views with ids in 1 to 11. The constructor passes all
 * twelve to the base class, so the root needs no field of its own. setVariable accepts only the
 * viewModel id, and executeBindings binds nothing and only clears the dirty flags.
 */
package com.welravel.pixdaddy.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomGap, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
        sViewsWithIds.put(R.id.home_find_ll, 3);
        sViewsWithIds.put(R.id.home_mine_ll, 4);
        sViewsWithIds.put(R.id.home_square_ll, 5);
        sViewsWithIds.put(R.id.iv_find, 6);
        sViewsWithIds.put(R.id.iv_mine, 7);
        sViewsWithIds.put(R.id.iv_square, 8);
        sViewsWithIds.put(R.id.tv_find, 9);
        sViewsWithIds.put(R.id.tv_mine, 10);
        // Each number is the view's slot; 11 is the highest, so twelve slots are needed once the
        // root is counted.
        sViewsWithIds.put(R.id.tv_square, 11);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the root from slot 0 goes
        // third, as drawerLayout. For example, home_find_ll in slot 3 becomes homeFindLayout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root's layout tag is cleared through drawerLayout; setRootTag then links the root to
        // this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings clears it.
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
        // A value that is not a MainViewModel under this id fails the cast; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.main.viewmodel.MainViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
