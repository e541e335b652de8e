/*
 * Holds typed references to a dialog layout's RecyclerView and its cancel and confirm text views,
 * plus a GameViewModel slot; the subclass supplies the views through the constructor and callers
 * use these final fields directly.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class DialogMaterialSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMaterialRole;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected GameViewModel mViewModel;

  public DialogMaterialSetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerMaterialRole, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMaterialRole = recyclerMaterialRole;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The subclass only stores the value; getViewModel returns it, or null if none was set.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
