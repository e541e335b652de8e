/*
 * Declares the views and the bound WorkBean of one work row's data binding. A generated subclass
 * passes the views into the constructor, and its setWork stores the bean in mWork and schedules
 * the rebind that fills these views.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welravel.netutil.module.WorkBean;

public abstract class WorkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View deleteLayout;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView playCount;

  /**
   * Read by the subclass's executeBindings on every rebind. A null bean leaves both texts empty
   * and the delete layout GONE.
   */
  @Bindable
  protected WorkBean mWork;

  public WorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIcon, View deleteLayout, ImageView gameCover, TextView gameName,
      TextView playCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.gameCover = gameCover;
    this.gameName = gameName;
    this.playCount = playCount;
  }

  public abstract void setWork(WorkBean work);
}
