/*
 * Locates the layout's views, then on each rebind fills the app version text and wires clicks on
 * three text views to SettingViewModel methods. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and touches
 * only the views whose bits are set. The three listener classes are cached in fields and
 * re-pointed at the current view model, so each view reuses one instance across rebinds.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.user.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-located view to its slot in the bindings array. Slots 1 to 4 are absent
        // because those views are found by tag, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_about_us, 6);
        sViewsWithIds.put(R.id.ll_about_version, 7);
        sViewsWithIds.put(R.id.tv_about_version_v, 8);
        sViewsWithIds.put(R.id.tv_des_title, 9);
        sViewsWithIds.put(R.id.tv_company, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // cached click listeners
    public FeedbackClickListener feedbackListener;
    /**
     * Like feedbackListener, created the first time a non-null view model is bound, then reused on
     * later rebinds.
     */
    public VersionClickListener versionListener;
    public ProtocolClickListener protocolListener;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array covering the root, the
        // tagged views and the id-mapped views. The second constructor then casts each slot to its
        // field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order. For
        // example, slot 6 (iv_about_us) goes first as ivAboutUs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views found by tag have their tags cleared once located, so the lookup tags do not stay
        // on them.
        this.rootLayout.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvItemM.setTag(null);
        this.tvItemP.setTag(null);
        this.tvItemQ.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets both the version text and
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It also satisfies the 0x5 mask, so this one bit
                // drives every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the two variable ids this layout declares and false for any other, so
        // callers can detect an unknown id.
        if (BR.settingViewModel == variableId) {
            setViewModel((com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel) variable);
        }
        else if (BR.appUtils == variableId) {
            setUtils((com.blankj.utilcode.util.AppUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks only the view model. The next pass redoes the listener block but not the
            // version text, which needs 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }
    public void setUtils(@Nullable com.blankj.utilcode.util.AppUtils Utils) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so no change event ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel viewModel = mViewModel;
        FeedbackClickListener viewModelUserAgreementAndroidViewViewViewModelFeedbackListener = null;
        VersionClickListener viewModelMinorsPolicyAndroidViewViewViewModelVersionListener = null;
        ProtocolClickListener viewModelPrivacyPolicyAndroidViewViewViewModelProtocolListener = null;

        // 0x5 covers a new view model (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model the three locals stay null, so the setOnClickListener
                // calls below remove any earlier listeners.
                if (viewModel != null) {
                    // Each cached listener is pointed at the current view model. Its setViewModel
                    // returns the listener itself when the model is non-null.
                    viewModelUserAgreementAndroidViewViewViewModelFeedbackListener = (((feedbackListener == null) ? (feedbackListener = new FeedbackClickListener()) : feedbackListener)).setViewModel(viewModel);
                    viewModelMinorsPolicyAndroidViewViewViewModelVersionListener = (((versionListener == null) ? (versionListener = new VersionClickListener()) : versionListener)).setViewModel(viewModel);
                    viewModelPrivacyPolicyAndroidViewViewViewModelProtocolListener = (((protocolListener == null) ? (protocolListener = new ProtocolClickListener()) : protocolListener)).setViewModel(viewModel);
                }
        }
        // Only a full refresh rereads the version name. A later setViewModel alone sets 0x1, which
        // leaves the text as it was.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersion, com.blankj.utilcode.util.AppUtils.getAppVersionName());
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Going by the listener classes, tvItemM calls openMinorsPolicy, tvItemP calls
            // openPrivacyPolicy and tvItemQ calls openUserAgreement.
            this.tvItemM.setOnClickListener(viewModelMinorsPolicyAndroidViewViewViewModelVersionListener);
            this.tvItemP.setOnClickListener(viewModelPrivacyPolicyAndroidViewViewViewModelProtocolListener);
            this.tvItemQ.setOnClickListener(viewModelUserAgreementAndroidViewViewViewModelFeedbackListener);
        }
    }
    // Listener Stub Implementations
    public static class ProtocolClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        /**
         * Returns null for a null model, so the caller can hand the result straight to
         * setOnClickListener and clear the listener.
         */
        public ProtocolClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is read without a check. It is non-null whenever this listener is installed,
            // because setViewModel returns null rather than this for a null model.
            this.value.openPrivacyPolicy(arg0); 
        }
    }
    public static class VersionClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        /**
         * Same pattern as the other two listeners: null in, null out, so the view ends up with no
         * listener.
         */
        public VersionClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openMinorsPolicy(arg0); 
        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        public com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value;
        public FeedbackClickListener setViewModel(com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel value) {
            // The returned instance is the one cached in feedbackListener, so repeated binds
            // mutate this object rather than allocate a new one.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openUserAgreement(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
