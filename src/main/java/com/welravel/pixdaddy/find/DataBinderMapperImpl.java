/*
 * A data-binding mapper that turns the find module's four layouts into their generated binding
 * classes. A layout resource id is first mapped to a local id from 1 to 4. The view's tag must
 * then equal "layout/<name>_0" before the matching binding is built. InnerLayoutIdLookup holds the
 * reverse mapping from tag to resource id for getLayoutId. collectDependencies lists the mappers
 * of the modules this one builds on.
 */
package com.welravel.pixdaddy.find;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.find.databinding.ActivityFindDetailBindingImpl;
import com.welravel.pixdaddy.find.databinding.FeedviewListItemLayoutBindingImpl;
import com.welravel.pixdaddy.find.databinding.FeedviewPlayCreateViewBindingImpl;
import com.welravel.pixdaddy.find.databinding.FragmentFindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, and 0 therefore
   * means "not a find layout".
   */
  private static final int LAYOUT_ACTIVITYFINDDETAIL = 1;

  private static final int LAYOUT_FEEDVIEWLISTITEMLAYOUT = 2;

  private static final int LAYOUT_FEEDVIEWPLAYCREATEVIEW = 3;

  private static final int LAYOUT_FRAGMENTFIND = 4;

  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_find_detail, LAYOUT_ACTIVITYFINDDETAIL);
    layoutIds.put(R.layout.feedview_list_item_layout, LAYOUT_FEEDVIEWLISTITEMLAYOUT);
    layoutIds.put(R.layout.feedview_play_create_view, LAYOUT_FEEDVIEWPLAYCREATEVIEW);
    layoutIds.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.fragment_find maps to 4, a view tagged "layout/fragment_find_0" then
    // yields FragmentFindBindingImpl, and any layout outside the table maps to 0 and ends up at
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout from this module must carry its tag, so an untagged root view fails here rather
        // than in a binding constructor.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINDDETAIL: {
          if ("layout/activity_find_detail_0".equals(tag)) {
            return new ActivityFindDetailBindingImpl(component, view);
          }
          // The layout is known but the tag does not match, and the exception message includes the
          // tag that was received.
          throw new IllegalArgumentException("The tag for activity_find_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIEWLISTITEMLAYOUT: {
          if ("layout/feedview_list_item_layout_0".equals(tag)) {
            return new FeedviewListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedview_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIEWPLAYCREATEVIEW: {
          if ("layout/feedview_play_create_view_0".equals(tag)) {
            return new FeedviewPlayCreateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedview_play_create_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only for layout ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int  layoutId) {
    // A null or empty view array returns null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    // For a known layout, the first view's tag is checked but no binding is built, so this
    // overload returns null once that check passes.
    if (layoutIds.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are mapped here; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.base.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.sign.DataBinderMapperImpl());
    result.add(new com.tencent.liteav.demo.superplayer.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key has the same "layout/<name>_0" form that getDataBinder checks, so a tag accepted
     * there resolves here to the same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_find_detail_0", com.welravel.pixdaddy.find.R.layout.activity_find_detail);
      sKeys.put("layout/feedview_list_item_layout_0", com.welravel.pixdaddy.find.R.layout.feedview_list_item_layout);
      sKeys.put("layout/feedview_play_create_view_0", com.welravel.pixdaddy.find.R.layout.feedview_play_create_view);
      sKeys.put("layout/fragment_find_0", com.welravel.pixdaddy.find.R.layout.fragment_find);
    }
  }
}
