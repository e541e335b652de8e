/*
 * Resolves eleven views, then on each rebind wires clicks on seven views to SettingViewModel
 * actions and shows the view model's cacheSize string in tvUserName. Three dirty bits drive it:
 * 0x1 when the observed cacheSize field reports a change, 0x2 when a new view model is set, and
 * 0x4 for a full refresh. cacheSize is registered as observable slot 0, so its changes return
 * through onFieldChange, set 0x1 and trigger a rebind that rewrites only the text. Listener
 * objects are cached per view and re-pointed at whichever view model is current.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.user.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the cancellation row are found by id. Slots 1 to 8 hold the tagged
        // views that carry bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.cancellation, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // cached click listeners
    public ItemOClickListener itemOListener;
    /**
     * Each cached listener is created the first time a non-null view model is bound and is reused
     * afterwards.
     */
    public ItemRClickListener itemRListener;
    public ItemSClickListener itemSListener;
    public ItemNClickListener itemNListener;
    public ItemLClickListener itemLListener;
    public ItemTClickListener itemTListener;
    public ItemIClickListener itemIListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0, the bound views at 1 to 8, the toolbar at 9 and the
        // cancellation row at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count reserves observable slot 0, which executeBindings
        // uses for viewModel.cacheSize.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The bound views have their lookup tags cleared once located. The toolbar and
        // llCancellation were found by id, so their tags are left alone.
        this.llItemL.setTag(null);
        this.llItemS.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.llItemI.setTag(null);
        this.llItemN.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llItemR.setTag(null);
        this.llItemO.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own reaches every block, because it lies inside both the 0x6 and 0x7
                // masks.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reinstall all seven listeners and fetch cacheSize again,
            // which moves the observer onto the new view model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made in executeBindings for cacheSize. No other slot exists,
        // so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCacheSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSize, int fieldId) {
        // Only a change reported as BR._all counts, which is the id a plain ObservableField.set
        // reports. Returning true is what makes the binding schedule a rebind; any other id
        // returns false and nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock, so bits raised by a setter
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheSizeGet = null;
        com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel viewModel = mViewModel;
        ItemOClickListener viewModelOpenInfoCollectionListAndroidViewViewViewModelItemOListener = null;
        ItemRClickListener viewModelOpenThirdPartyListAndroidViewViewViewModelItemRListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheSize = null;
        ItemSClickListener viewModelOpenThemeConfigAndroidViewViewViewModelItemSListener = null;
        ItemNClickListener viewModelOpenServiceWebAndroidViewViewViewModelItemNListener = null;
        ItemLClickListener viewModelOpenAboutUsAndroidViewViewViewModelItemLListener = null;
        ItemTClickListener viewModelLogoutAndroidViewViewViewModelItemTListener = null;
        ItemIClickListener viewModelClearCacheAndroidViewViewViewModelItemIListener = null;

        // 0x7 means any change at all, because the text depends on both the view model and its
        // cacheSize field.
        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are rebuilt only for a new view model or a full refresh. A cacheSize
                // change alone (0x1) skips both this step and the listener block below.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelOpenInfoCollectionListAndroidViewViewViewModelItemOListener = (((itemOListener == null) ? (itemOListener = new ItemOClickListener()) : itemOListener)).setViewModel(viewModel);
                    viewModelOpenThirdPartyListAndroidViewViewViewModelItemRListener = (((itemRListener == null) ? (itemRListener = new ItemRClickListener()) : itemRListener)).setViewModel(viewModel);
                    viewModelOpenThemeConfigAndroidViewViewViewModelItemSListener = (((itemSListener == null) ? (itemSListener = new ItemSClickListener()) : itemSListener)).setViewModel(viewModel);
                    viewModelOpenServiceWebAndroidViewViewViewModelItemNListener = (((itemNListener == null) ? (itemNListener = new ItemNClickListener()) : itemNListener)).setViewModel(viewModel);
                    viewModelOpenAboutUsAndroidViewViewViewModelItemLListener = (((itemLListener == null) ? (itemLListener = new ItemLClickListener()) : itemLListener)).setViewModel(viewModel);
                    viewModelLogoutAndroidViewViewViewModelItemTListener = (((itemTListener == null) ? (itemTListener = new ItemTClickListener()) : itemTListener)).setViewModel(viewModel);
                    viewModelClearCacheAndroidViewViewViewModelItemIListener = (((itemIListener == null) ? (itemIListener = new ItemIClickListener()) : itemIListener)).setViewModel(viewModel);
                }


                // A null view model leaves viewModelCacheSize null, so the text below is set to
                // null.
                if (viewModel != null) {
                    viewModelCacheSize = viewModel.getCacheSize();
                }
                // Runs even with null. It moves observer slot 0 onto the current field and drops
                // any earlier one, so only the live view model's cacheSize can reach
                // onFieldChange.
                updateRegistration(0, viewModelCacheSize);


                // The field reference may be null. Its value is read only when a field exists.
                if (viewModelCacheSize != null) {
                    viewModelCacheSizeGet = viewModelCacheSize.get();
                }
        }
        // When the view model is null the locals are still null, so each setOnClickListener
        // removes the old listener. For example, setViewModel(null) sets 0x2, this block runs, and
        // all seven views stop reacting to clicks.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llItemL.setOnClickListener(viewModelOpenAboutUsAndroidViewViewViewModelItemLListener);
            this.llItemS.setOnClickListener(viewModelOpenThemeConfigAndroidViewViewViewModelItemSListener);
            // tvTitle, a text view rather than a row, carries the logout action.
            this.tvTitle.setOnClickListener(viewModelLogoutAndroidViewViewViewModelItemTListener);
            this.llItemI.setOnClickListener(viewModelClearCacheAndroidViewViewViewModelItemIListener);
            this.llItemN.setOnClickListener(viewModelOpenServiceWebAndroidViewViewViewModelItemNListener);
            this.llItemR.setOnClickListener(viewModelOpenThirdPartyListAndroidViewViewViewModelItemRListener);
            this.llItemO.setOnClickListener(viewModelOpenInfoCollectionListAndroidViewViewViewModelItemOListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after cacheSize.set on the current view model, onFieldChange sets 0x1,
            // only this text block runs, and tvUserName shows the new string while the listeners
            // stay as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelCacheSizeGet);
        }
    }
    // Listener Stub Implementations
    public static class ItemTClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemTClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            // A null model yields null, so the result can go straight to setOnClickListener and
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null whenever this listener is installed, since setViewModel returns
            // null instead of this for a null model.
            this.value.logout(arg0); 
        }
    }
    public static class ItemSClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemSClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemS.
            this.value.openThemeConfig(arg0); 
        }
    }
    public static class ItemIClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemIClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemI.
            this.value.clearCache(arg0); 
        }
    }
    public static class ItemNClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemNClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemN.
            this.value.openServiceWeb(arg0); 
        }
    }
    public static class ItemOClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemOClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemO.
            this.value.openInfoCollectionList(arg0); 
        }
    }
    public static class ItemLClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemLClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemL.
            this.value.openAboutUs(arg0); 
        }
    }
    public static class ItemRClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public ItemRClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on llItemR. Like every listener class here, it holds the last view model
            // given to it until the next bind replaces it.
            this.value.openThirdPartyList(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheSize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
