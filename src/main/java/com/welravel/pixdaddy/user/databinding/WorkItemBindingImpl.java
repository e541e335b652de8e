/*
 * Binds one WorkBean to a row whose root is a FrameLayout. The constructor maps the layout's six
 * views into an array, hands five of them to the base class and marks everything dirty. setWork,
 * or setVariable with BR.work, stores the bean and sets a dirty bit. executeBindings later takes
 * and clears the bits and copies the cover image, name, play count and delete visibility into the
 * views. The setters and the binding pass share the dirty bits and guard them with
 * synchronized(this).
 */
package com.welravel.pixdaddy.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.user.R;

public class WorkItemBindingImpl extends WorkItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The delete icon gets slot 5 of the bindings array by its id. No binding expression
        // writes to it, so it is looked up by id rather than by a binding tag.
        sViewsWithIds.put(R.id.ivDelete, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WorkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 holds the root, 1 to 4 hold the four bound views, and 5 holds the delete
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WorkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.gameCover.setTag(null);
        this.gameName.setTag(null);
        this.playCount.setTag(null);
        this.deleteLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind. Any bit inside 0x3 makes executeBindings rewrite all
                // four views.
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
        if (BR.work == variableId) {
            setWork((com.welravel.netutil.module.WorkBean) variable);
        }
        else {
            // Any id other than BR.work is reported as not set, and the bean is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setWork(@Nullable com.welravel.netutil.module.WorkBean Work) {
        this.mWork = Work;
        synchronized(this) {
            // Flag 0 is set even when the same bean is passed again, so every call leads to a full
            // rewrite of the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.work);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step. A setWork that arrives during the
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welravel.netutil.module.WorkBean work = mWork;
        java.lang.String workPreviewImage = null;
        java.lang.String workName = null;
        java.lang.String stringValueOfWorkCountPlay = null;
        boolean workIsShowDelete = false;
        int workIsShowDeleteViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (work != null) {
                    workPreviewImage = work.getPreviewImage();
                    workName = work.getName();
                    // The count is shown as its String.valueOf text, so a count of 42 becomes
                    // "42".
                    stringValueOfWorkCountPlay = java.lang.String.valueOf(work.getCountPlay());
                    workIsShowDelete = work.isShowDelete();
                }
                // This runs even when work is null, so a null bean hides the delete layout instead
                // of keeping the previous row's state.
                workIsShowDeleteViewVISIBLEViewGONE = ((workIsShowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every extra argument is 0. For a null work the image argument is null.
            app.binding.BindingAdapters.loadImage(this.gameCover, workPreviewImage, 0, 0, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, workName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCount, stringValueOfWorkCountPlay);
            this.deleteLayout.setVisibility(workIsShowDeleteViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): work
        flag 1 (0x2L): null
    flag mapping end*/
}
