/*
 * Maps this module's layout resource ids to their binding classes. getDataBinder translates a
 * resource id through layoutCodes into a small local code. It then checks the root view's tag
 * against the expected tag string before constructing the matching binding. getLayoutId goes the
 * other way, from tag to resource id, through LayoutIds, and convertBrIdToString names binding
 * variable ids through BrIds. collectDependencies lists the base adapters library mapper as a
 * dependency.
 */
package com.welravel.pixdaddy.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.databinding.ActivityBaseWebBindingImpl;
import com.welravel.pixdaddy.base.databinding.DialogCommonBindingImpl;
import com.welravel.pixdaddy.base.databinding.LayoutFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * id is not a layout of this module.
   */
  private static final int LAYOUT_ACTIVITYBASEWEB = 1;

  private static final int LAYOUT_DIALOGCOMMON = 2;

  private static final int LAYOUT_LAYOUTFOOTER = 3;

  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(com.welravel.pixdaddy.base.R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    layoutCodes.put(com.welravel.pixdaddy.base.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    layoutCodes.put(com.welravel.pixdaddy.base.R.layout.layout_footer, LAYOUT_LAYOUTFOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_common maps to 2 and reaches the dialog_common case, while an
    // id from another module maps to 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout without a tag throws rather than returning null, because the tag is
      // needed to confirm which binding to build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWEB: {
          // The tag must equal this exact string; a tag for another layout or variant throws
          // IllegalArgumentException.
          if ("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTER: {
          if ("layout/layout_footer_0".equals(tag)) {
            return new LayoutFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null whether or not the
      // layout matches.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put.
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all", and id 1 names the viewModel variable.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "viewModel");
    }
  }

  public static class LayoutIds {
    /**
     * Keys are the same tag strings getDataBinder compares against, so both places must change
     * together when a layout is added.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/activity_base_web_0", com.welravel.pixdaddy.base.R.layout.activity_base_web);
      tagToLayoutId.put("layout/dialog_common_0", com.welravel.pixdaddy.base.R.layout.dialog_common);
      tagToLayoutId.put("layout/layout_footer_0", com.welravel.pixdaddy.base.R.layout.layout_footer);
    }
  }
}
