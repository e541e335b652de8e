/*
 * Maps the user module's layouts to their data-binding classes for the data-binding runtime.
 * layoutIds turns an R.layout id into a local index from 1 to 12, and getDataBinder checks the
 * inflated root view's tag against the expected "layout/<name>_0" string before building the
 * matching binding. getLayoutId goes the other way, from a tag to an R.layout id, and
 * convertBrIdToString gives binding variable ids their names. collectDependencies lists two
 * further mappers, the base-adapters one and the base module's, which cover layouts this class
 * does not handle.
 */
package com.welravel.pixdaddy.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.user.databinding.ActivityAboutUsBindingImpl;
import com.welravel.pixdaddy.user.databinding.ActivityEditUserInfoBindingImpl;
import com.welravel.pixdaddy.user.databinding.ActivityPlayHistoryBindingImpl;
import com.welravel.pixdaddy.user.databinding.ActivitySettingBindingImpl;
import com.welravel.pixdaddy.user.databinding.ActivityUiThemeBindingImpl;
import com.welravel.pixdaddy.user.databinding.DialogLoginOffBindingImpl;
import com.welravel.pixdaddy.user.databinding.DialogModifyNameBindingImpl;
import com.welravel.pixdaddy.user.databinding.DilaogBottomAnimBindingImpl;
import com.welravel.pixdaddy.user.databinding.FragmentMeBindingImpl;
import com.welravel.pixdaddy.user.databinding.FragmentPersonBindingImpl;
import com.welravel.pixdaddy.user.databinding.FragmentPersonWorksBindingImpl;
import com.welravel.pixdaddy.user.databinding.WorkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local index used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an unknown key, and 0 is never used as an index here, so 0
   * means the layout is not from this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Indexes 1 to 12 must match the case labels below; they follow the layout names in
    // alphabetical order.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_edit_user_info, 2);
    layoutIds.put(R.layout.activity_play_history, 3);
    layoutIds.put(R.layout.activity_setting, 4);
    layoutIds.put(R.layout.activity_ui_theme, 5);
    layoutIds.put(R.layout.dialog_login_off, 6);
    layoutIds.put(R.layout.dialog_modify_name, 7);
    layoutIds.put(R.layout.dilaog_bottom_anim, 8);
    layoutIds.put(R.layout.fragment_me, 9);
    layoutIds.put(R.layout.fragment_person, 10);
    layoutIds.put(R.layout.fragment_person_works, 11);
    layoutIds.put(R.layout.work_item, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welravel.pixdaddy.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0, skips the switch, and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognised layout whose root view has no tag is rejected with a RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, R.layout.activity_about_us maps to 1, and its root must carry exactly
          // "layout/activity_about_us_0". Any other tag throws IllegalArgumentException naming the
          // layout and the tag received, and every case below follows the same pattern.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_play_history_0".equals(tag)) {
            return new ActivityPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_ui_theme_0".equals(tag)) {
            return new ActivityUiThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui_theme is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_login_off_0".equals(tag)) {
            return new DialogLoginOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_off is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_modify_name_0".equals(tag)) {
            return new DialogModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_name is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dilaog_bottom_anim_0".equals(tag)) {
            return new DilaogBottomAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dilaog_bottom_anim is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_person_0".equals(tag)) {
            return new FragmentPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_person_works_0".equals(tag)) {
            return new FragmentPersonWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_works is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/work_item_0".equals(tag)) {
            return new WorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-view overload, a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a layout of this module it only checks that the first view has a tag, then still returns
    // null, since no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, as does any tag not found in InnerLayoutIdLookup; for example,
    // "layout/work_item_0" returns R.layout.work_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an unknown variable id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 5 mapped to their names. Id 0 is "_all", and the remaining names
     * are in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appUtils");
      sKeys.put(2, "personViewModel");
      sKeys.put(3, "settingViewModel");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "work");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tags checked in getDataBinder: each tag string maps to its R.layout id. This
     * table, layoutIds and the switch cases must all list the same twelve layouts, or a tag would
     * resolve to a layout that getDataBinder cannot build.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_play_history_0", R.layout.activity_play_history);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_ui_theme_0", R.layout.activity_ui_theme);
      sKeys.put("layout/dialog_login_off_0", R.layout.dialog_login_off);
      sKeys.put("layout/dialog_modify_name_0", R.layout.dialog_modify_name);
      sKeys.put("layout/dilaog_bottom_anim_0", R.layout.dilaog_bottom_anim);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
      sKeys.put("layout/fragment_person_works_0", R.layout.fragment_person_works);
      sKeys.put("layout/work_item_0", R.layout.work_item);
    }
  }
}
