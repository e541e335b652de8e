/*
 * Holds typed references to the photo-compose layout's two text views and a GameViewModel slot; a
 * subclass supplies the found views through the constructor, and getViewModel returns whatever the
 * subclass last stored, or null.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityPhotoComposeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBackLast;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected GameViewModel mViewModel;

  public ActivityPhotoComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBackLast, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackLast = tvBackLast;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The concrete subclass decides whether storing the model touches any view.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
