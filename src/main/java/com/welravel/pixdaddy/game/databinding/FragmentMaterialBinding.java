/*
 * Holds typed references to four text views in a material fragment layout, plus a GameViewModel
 * slot; the subclass finds the views and passes them in the order festival, fight, mine, recent,
 * and callers use these final fields directly.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class FragmentMaterialBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvFight;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRecent;

  @Bindable
  protected GameViewModel mViewModel;

  public FragmentMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFestival, TextView tvFight, TextView tvMine, TextView tvRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFestival = tvFestival;
    this.tvFight = tvFight;
    this.tvMine = tvMine;
    this.tvRecent = tvRecent;
  }

  /**
   * Implemented by the subclass; getViewModel reads back the last stored value, which may be null.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
