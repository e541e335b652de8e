/*
 * Holds typed references to a material RecyclerView, a SmartRefreshLayout, a noMaterialView text
 * and add and delete text views, plus a GameViewModel slot; a subclass finds these five views and
 * passes them to the constructor in that order, and callers then use the final fields directly.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class FragmentMaterialChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView materialImageRecycler;

  @NonNull
  public final SmartRefreshLayout materialRefresh;

  @NonNull
  public final TextView noMaterialView;

  @NonNull
  public final TextView tvAddElement;

  @NonNull
  public final TextView tvDeleteElement;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  protected GameViewModel mViewModel;

  public FragmentMaterialChildBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView materialImageRecycler, SmartRefreshLayout materialRefresh, TextView noMaterialView, TextView tvAddElement, TextView tvDeleteElement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialImageRecycler = materialImageRecycler;
    this.materialRefresh = materialRefresh;
    this.noMaterialView = noMaterialView;
    this.tvAddElement = tvAddElement;
    this.tvDeleteElement = tvDeleteElement;
  }

  /**
   * Left to the subclass, which only stores the value; getViewModel returns it, or null when
   * nothing was set.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
