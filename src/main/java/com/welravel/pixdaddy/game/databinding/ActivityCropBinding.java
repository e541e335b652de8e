/*
 * The base binding for the crop screen. It exposes the crop view and the two text buttons as final
 * fields and holds the GameViewModel variable. setViewModel is left to the subclass.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.welravel.pixdaddy.game.ui.widget.crop.CropPhotoView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final CropPhotoView cropView;

  @NonNull
  public final TextView tvBackLast;

  @NonNull
  public final TextView tvNext;

  /**
   * Null until setViewModel runs, and getViewModel returns it as it is.
   */
  @Bindable
  protected GameViewModel mViewModel;

  /**
   * The three views arrive already cast by the subclass, in the order: crop view, back, next.
   */
  public ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount, CropPhotoView cropView, TextView tvBackLast, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.tvBackLast = tvBackLast;
    this.tvNext = tvNext;
  }

  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
