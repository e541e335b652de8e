/*
 * Fills the person page from a PersonViewModel. The avatar, the name, and the play, like and
 * history counts all come from viewModel.getUserInfo(), an ObservableField of UserInfoResult. Two
 * views get click listeners that forward to the view model. setViewModel and changes to that field
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the
 * bits, re-reads the data, and updates only the views those bits cover. It re-registers the single
 * watched observable, at local slot 0, on each pass.
 */
package com.welravel.pixdaddy.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.user.R;

public class FragmentPersonBindingImpl extends FragmentPersonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound value are found by id, at slots 9 to 14. Slots 1 to 8 hold the
        // views whose values or listeners this class sets, and mapBindings finds those by their
        // tags.
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_edit, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // cached click listeners
    public HistoryClickListener historyListener;
    /**
     * Both listener objects are created the first time they are needed and reused afterwards. On
     * each rebind, setValue swaps in the current view model.
     */
    public SettingsClickListener settingsListener;

    public FragmentPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count reserves the one observable slot that
        // updateRegistration(0, ...) uses. Slots are cast in the parent's parameter order, not in
        // numeric order. For example, drawerButton takes slot 11, the iv_back view, and
        // editInfoButton takes slot 12, the tv_edit view.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the bound views.
        this.ivAvatar.setTag(null);
        this.tvUsername.setTag(null);
        this.collapsedTitle.setTag(null);
        this.tvPlayNumber.setTag(null);
        this.tvLikeNumber.setTag(null);
        this.tvHistoryNumber.setTag(null);
        this.llHistory.setTag(null);
        this.btnSetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // By the masks in executeBindings, 0x4 passes both the 0x7 test and the 0x6 test,
                // so the first pass sets every view and every listener.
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
            setViewModel((com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both 0x2 & 0x6 and 0x2 & 0x7 are non-zero, so the next pass refreshes the listeners
            // as well as the text and avatar for the new view model.
            mDirtyFlags |= 0x2L;
        }
        // The assignment above happens first, so the scheduled executeBindings reads the new view
        // model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((androidx.databinding.ObservableField<com.welravel.netutil.module.UserInfoResult>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUserInfo(androidx.databinding.ObservableField<com.welravel.netutil.module.UserInfoResult> ViewModelUserInfo, int fieldId) {
        // Only a whole-value change of the ObservableField is handled, which ObservableField.set
        // reports as BR._all. Returning true makes the binding request a rebind.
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
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.welravel.netutil.module.UserInfoResult> viewModelUserInfo = null;
        com.welravel.netutil.module.UserInfoResult viewModelUserInfoGet = null;
        com.welravel.netutil.module.UserInfo viewModelUserInfoUser = null;
        com.welravel.netutil.module.UserExtends viewModelUserInfoUserExtends = null;
        java.lang.String viewModelUserInfoUserAvatar = null;
        java.lang.String viewModelUserInfoUserUserName = null;
        java.lang.String viewModelUserInfoUserExtendsCountPlay = null;
        java.lang.String viewModelUserInfoUserExtendsCountLike = null;
        java.lang.String viewModelUserInfoUserExtendsCountHistory = null;
        HistoryClickListener viewModelOpenPlayHistoryAndroidViewViewOnClickListener = null;
        SettingsClickListener viewModelOpenSettingsAndroidViewViewOnClickListener = null;

        // Example: after only the userInfo field changes, dirtyFlags is 0x1. This block re-reads
        // the data, but the 0x6 test below fails, so the click listeners keep their current
        // values.
        if ((dirtyFlags & 0x7L) != 0) {


                // Listeners are built only for a non-null view model. With a null one, both stay
                // null and the views below receive null listeners, which removes their click
                // handling.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelOpenPlayHistoryAndroidViewViewOnClickListener = (((historyListener == null) ? (historyListener = new HistoryClickListener()) : historyListener)).setValue(viewModel);
                    viewModelOpenSettingsAndroidViewViewOnClickListener = (((settingsListener == null) ? (settingsListener = new SettingsClickListener()) : settingsListener)).setValue(viewModel);
                }

                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Runs even when viewModelUserInfo is null, which drops any earlier registration.
                // Given a different field, it stops listening to the old one and starts on the new
                // one.
                updateRegistration(0, viewModelUserInfo);

                // Each step of the chain stops at the first null and leaves every later value
                // null. For example, a UserInfoResult with no user still fills the counts but
                // sends a null avatar and a null name to the views.
                if (viewModelUserInfo != null) {
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }
                if (viewModelUserInfoGet != null) {
                    viewModelUserInfoUser = viewModelUserInfoGet.getUser();
                    viewModelUserInfoUserExtends = viewModelUserInfoGet.getUserExtends();
                }
                if (viewModelUserInfoUser != null) {
                    viewModelUserInfoUserAvatar = viewModelUserInfoUser.getAvatar();
                    viewModelUserInfoUserUserName = viewModelUserInfoUser.getUserName();
                }
                if (viewModelUserInfoUserExtends != null) {
                    viewModelUserInfoUserExtendsCountPlay = viewModelUserInfoUserExtends.getCountPlay();
                    viewModelUserInfoUserExtendsCountLike = viewModelUserInfoUserExtends.getCountLike();
                    viewModelUserInfoUserExtendsCountHistory = viewModelUserInfoUserExtends.getCountHistory();
                }
        }
        // Listeners change only when bit 0x2 (view model) or bit 0x4 (full invalidation) is set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSetting.setOnClickListener(viewModelOpenSettingsAndroidViewViewOnClickListener);
            this.llHistory.setOnClickListener(viewModelOpenPlayHistoryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.BindingAdapters.loadImage(this.ivAvatar, viewModelUserInfoUserAvatar, 0, 0, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserInfoUserUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapsedTitle, viewModelUserInfoUserUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayNumber, viewModelUserInfoUserExtendsCountPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNumber, viewModelUserInfoUserExtendsCountLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryNumber, viewModelUserInfoUserExtendsCountHistory);
        }
    }
    // Listener Stub Implementations
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        private com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener;
         * otherwise it stores the view model and returns this.
         */
        public HistoryClickListener setValue(com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPlayHistory(arg0);
        }
    }
    public static class SettingsClickListener implements android.view.View.OnClickListener{
        private com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel value;
        public SettingsClickListener setValue(com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSettings(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
