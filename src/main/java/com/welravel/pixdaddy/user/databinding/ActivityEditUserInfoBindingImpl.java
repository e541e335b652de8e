/*
 * Serves a layout with no bound expressions. It finds nineteen views, keeps the root itself and
 * hands the other eighteen to the parent. It still runs the usual dirty-flag cycle: invalidateAll
 * sets the single flag and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.user.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every non-root view is found by id, in slots 1 to 18. Slot 0 is kept for the root, which
        // is located apart from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.edit_user_back, 2);
        sViewsWithIds.put(R.id.edit_user_title, 3);
        sViewsWithIds.put(R.id.view_toolbar_gap_line, 4);
        sViewsWithIds.put(R.id.edit_user_head_img, 5);
        sViewsWithIds.put(R.id.head_right_arrow, 6);
        sViewsWithIds.put(R.id.user_head_image, 7);
        sViewsWithIds.put(R.id.edit_user_nick, 8);
        sViewsWithIds.put(R.id.nick_right_arrow, 9);
        sViewsWithIds.put(R.id.tv_user_nick, 10);
        sViewsWithIds.put(R.id.edit_user_sex, 11);
        sViewsWithIds.put(R.id.sex_right_arrow, 12);
        sViewsWithIds.put(R.id.tv_user_sex, 13);
        sViewsWithIds.put(R.id.edit_user_birth, 14);
        sViewsWithIds.put(R.id.birth_right_arrow, 15);
        sViewsWithIds.put(R.id.tv_user_birth, 16);
        sViewsWithIds.put(R.id.tv_user_interest, 17);
        sViewsWithIds.put(R.id.flow_interest, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array: the root plus the eighteen ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not index order. For example, slot 15
        // (birth_right_arrow) comes first as birthRightArrow, and slot 2 follows as editUserBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.welravel.pixdaddy.base.widget.FlowLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.welravel.pixdaddy.base.widget.CircleImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because no other view here was located by tag.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this layout uses. Any non-zero value keeps
                // hasPendingBindings true.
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
        // Only BR.personViewModel is recognised. A value of another type makes the cast throw, and
        // any other id returns false.
        if (BR.personViewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no observable change can arrive
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads bound data, so binding amounts to clearing the flags. That ends the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
