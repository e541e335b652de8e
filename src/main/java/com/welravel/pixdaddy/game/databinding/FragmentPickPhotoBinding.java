/*
 * Abstract binding for a layout whose one named view is a RecyclerView. It also holds a
 * GameViewModel variable: the generated subclass stores it through setViewModel, and getViewModel
 * reads it back.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class FragmentPickPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pickPhotoRecycler;

  /**
   * Protected so the subclass's setViewModel can write it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected GameViewModel mViewModel;

  public FragmentPickPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView pickPhotoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickPhotoRecycler = pickPhotoRecycler;
  }

  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
