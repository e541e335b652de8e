/*
 * The base binding for the check picture screen. It has no view fields, only the GameViewModel
 * variable, which the subclass stores through setViewModel and callers read back through
 * getViewModel.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityCheckPictureBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected GameViewModel mViewModel;

  public ActivityCheckPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
