/*
 * Holds typed references to a layout's back image, RecyclerView container and two text views, plus
 * a GameViewModel slot; a concrete subclass finds the views and passes them to the constructor,
 * after which callers use these final fields directly.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityMaterialSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView materialContainer;

  @NonNull
  public final TextView tvBackLast;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected GameViewModel mViewModel;

  public ActivityMaterialSetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RecyclerView materialContainer, TextView tvBackLast, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.materialContainer = materialContainer;
    this.tvBackLast = tvBackLast;
    this.tvConfirm = tvConfirm;
  }

  /**
   * How storing the model affects the views is left to the subclass; getViewModel simply returns
   * the last value stored, possibly null.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
