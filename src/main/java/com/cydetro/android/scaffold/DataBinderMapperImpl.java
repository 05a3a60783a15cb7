/*
 * Answers data binding lookups for this module from three tables: two layout tables, both left
 * empty, and a fixed table from BR id to variable name, filled once in a static initializer.
 * collectDependencies returns one more mapper, the one from the library's base adapters.
 */
package com.cydetro.android.scaffold;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the scaffold. Its own layouts use view binding, so it maps no
 * data-binding layout: every layout lookup returns null or 0. It still names the BR variables it
 * knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local id; get returns 0 for a missing key, which both
   * getDataBinder overloads treat as no layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so this overload never throws an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A missing id gives null, SparseArray's default; e.g. 32 gives "vm" and 34 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 34 matches ids 0 through 33, which are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is data binding's "_all" entry; the other names follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedWorkoutType");
      sKeys.put(2, "cleanButtonClickListener");
      sKeys.put(3, "currentValue");
      sKeys.put(4, "date");
      sKeys.put(5, "days");
      sKeys.put(6, "denied");
      sKeys.put(7, "device");
      sKeys.put(8, "deviceBinding");
      sKeys.put(9, "deviceName");
      sKeys.put(10, "devicePaired");
      sKeys.put(11, "devices");
      sKeys.put(12, "dialogTitle");
      sKeys.put(13, "hasMap");
      sKeys.put(14, "item");
      sKeys.put(15, "language");
      sKeys.put(16, "level");
      sKeys.put(17, "listener");
      sKeys.put(18, "name");
      sKeys.put(19, "onChangeValueCommand");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onDayClickCommand");
      sKeys.put(22, "onMinusLevelClickListener");
      sKeys.put(23, "onPlusLevelClickListener");
      sKeys.put(24, "presenter");
      sKeys.put(25, "selected");
      sKeys.put(26, "telephoneSwitch");
      sKeys.put(27, "telephoneSwitchChangeListener");
      sKeys.put(28, "textValue");
      sKeys.put(29, "time");
      sKeys.put(30, "upgradeContent");
      sKeys.put(31, "value");
      sKeys.put(32, "vm");
      sKeys.put(33, "workoutType");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nothing here puts into it, so getLayoutId also returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
