/*
 * Exposes the views of the person works page as final fields: a list with its refresh layout, and
 * an empty-state layout with its icon and text. A subclass constructor finds these views in the
 * inflated layout and passes them in this parameter order. No view model field is declared, so the
 * class carries no bound data.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPersonWorksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  public FragmentPersonWorksBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmpty, LinearLayout layoutEmptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }
}
