/*
 * Abstract binding that holds typed references to the report screen's six named views, each
 * assigned once from the subclass's mapped slots. It declares no variable of its own, so
 * setViewModel exists only on the subclass.
 */
package com.welravel.pixdaddy.home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final View btnBack;

  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final RecyclerView gridReason;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInputLimit;

  @NonNull
  public final TextView tvReportDesc;

  /**
   * Parameters are positional: the subclass passes slots 1 to 6 in exactly this order, so
   * reordering them here needs the same change there.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBack, EditText etReportContent, RecyclerView gridReason, TextView tvCommit,
      TextView tvInputLimit, TextView tvReportDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etReportContent = etReportContent;
    this.gridReason = gridReason;
    this.tvCommit = tvCommit;
    this.tvInputLimit = tvInputLimit;
    this.tvReportDesc = tvReportDesc;
  }
}
