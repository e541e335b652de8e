/*
 * Maps the inflated find-detail layout's views into the fields of ActivityFindDetailBinding and
 * runs a rebind cycle that tracks only a dirty flag. The static id table tells mapBindings which
 * array slot each view with an id goes into. The second constructor casts those slots into the
 * superclass fields and then marks the binding dirty. setVariable accepts a viewModel and hands it
 * to setViewModel, whose body is empty, and executeBindings only resets the flag, so no binding
 * expression writes to any view.
 */
package com.welravel.pixdaddy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.find.ui.feed.PlayCreateView;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.NestedScrollStateView;

import com.welravel.pixdaddy.base.BR;

public class ActivityFindDetailBindingImpl extends ActivityFindDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root flRoot and has no
     * entry, so the 16 ids plus the root give the 17 slots requested below. Ids and field names
     * need not match: R.id.nsv lands in slot 4 and becomes nestedScrollView, and R.id.pcv lands in
     * slot 11 and becomes playCreateView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vFake, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.flPlayerContainer, 5);
        sViewsWithIds.put(R.id.tvPlay, 6);
        sViewsWithIds.put(R.id.tvPlayCount, 7);
        sViewsWithIds.put(R.id.vDiliver, 8);
        sViewsWithIds.put(R.id.tvFavorite, 9);
        sViewsWithIds.put(R.id.tvFavoriteCount, 10);
        sViewsWithIds.put(R.id.pcv, 11);
        sViewsWithIds.put(R.id.tvDesc, 12);
        sViewsWithIds.put(R.id.llDesContainer, 13);
        sViewsWithIds.put(R.id.tvRecommend, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.flFullScreen, 16);
    }

    public ActivityFindDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-element array indexed by the slots
        // in sViewsWithIds, then the other constructor takes over.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityFindDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException; slot 0, the root, becomes flRoot.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (NestedScrollStateView) bindings[4]
            , (PlayCreateView) bindings[11]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (View) bindings[8]
            , (View) bindings[1]
            );
        // Clears the root's layout tag after mapping, then setRootTag stores this binding on the
        // root so the binding can be recovered from that view.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it, so it never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id leaves the binding unchanged and returns
        // false. A non-null object of another type fails the cast with ClassCastException, while
        // null passes the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.find.viewmodel.FindDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.find.viewmodel.FindDetailViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which ends the pending state set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
