/*
 * Holds typed references to a ViewPager and a TabLayout in the material-picking layout, together
 * with a GameViewModel slot; the subclass finds both views and passes them in, and these final
 * fields are how callers reach them afterwards.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityPickMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager materialPager;

  @NonNull
  public final TabLayout materialTabs;

  @Bindable
  protected GameViewModel mViewModel;

  public ActivityPickMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager materialPager, TabLayout materialTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialPager = materialPager;
    this.materialTabs = materialTabs;
  }

  /**
   * Implemented by the subclass; the getter below only reads back the stored value.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
