/*
 * A data-binding mapper for a module that has no layouts of its own. Because its layout table is
 * empty, every path through both getDataBinder overloads returns null or throws. getLayoutId
 * returns 0 for every tag. The mapper's use is to list the other modules' mappers through
 * collectDependencies and to name binding variable ids.
 */
package com.welravel.pixdaddy.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, and SparseIntArray.get returns 0 for a missing key, so the tests in
   * getDataBinder are false for any layout id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
      }
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int  layoutId) {
    // A null or empty view array returns null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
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
    // Because the map is empty, this lookup finds nothing and the method returns 0 for any
    // non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.base.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.find.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.game.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.home.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.main.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.sign.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.user.DataBinderMapperImpl());
    result.add(new com.tencent.liteav.demo.superplayer.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 7 map to their names, and 0 is the catch-all "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appUtils");
      sKeys.put(2, "gameViewModel");
      sKeys.put(3, "homeViewModel");
      sKeys.put(4, "personViewModel");
      sKeys.put(5, "settingViewModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "work");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
