/*
 * Resolves the views of one feed list item layout into the fields of FeedviewListItemLayoutBinding
 * and keeps a dirty flag but no bound variables. mapBindings fills an 18-slot array using the id
 * table, and the constructor casts each slot in the order the superclass constructor takes them,
 * then marks the binding dirty. setVariable reports every variable as set while storing none, and
 * executeBindings only clears the flag.
 */
package com.welravel.pixdaddy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.find.ui.feed.PlayCreateView;
import com.welravel.pixdaddy.find.ui.feed.player.FeedPlayerView;

public class FeedviewListItemLayoutBindingImpl extends FeedviewListItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 17 to the ids in the layout; slot 0 is the root, which is why 18 slots
     * are requested below. For example, R.id.contentRoot goes to slot 6 and is passed first as a
     * FrameLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feed_list_item_describe_layout, 1);
        sViewsWithIds.put(R.id.feed_list_holder_head_img, 2);
        sViewsWithIds.put(R.id.feed_list_holder_title_txt, 3);
        sViewsWithIds.put(R.id.feed_list_holder_describe_txt, 4);
        sViewsWithIds.put(R.id.feed_list_item_bottom_view, 5);
        sViewsWithIds.put(R.id.contentRoot, 6);
        sViewsWithIds.put(R.id.feed_list_item_player, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.ivMash, 9);
        sViewsWithIds.put(R.id.tvPlay, 10);
        sViewsWithIds.put(R.id.tvPlayCount, 11);
        sViewsWithIds.put(R.id.vDiliver, 12);
        sViewsWithIds.put(R.id.tvFavorite, 13);
        sViewsWithIds.put(R.id.tvFavoriteCount, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.pcv, 16);
        sViewsWithIds.put(R.id.ivSound, 17);
    }

    public FeedviewListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FeedviewListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout sits in slot 0 and the describe RelativeLayout in slot 1;
        // several neighbouring arguments share a type, so a wrong index would compile and bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (FeedPlayerView) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[17]
            , (PlayCreateView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (View) bindings[12]
            );
        // Clears this view's tag before setRootTag attaches the binding to the root view.
        this.feedListItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId and keeps nothing, so a caller checking the result
        // always sees success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all a rebind does here; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
