/*
 * Turns an inflated view and its layout resource id into the matching binding object for this
 * module's eighteen layouts, and maps binding ids and layout tags back to names and layout ids. A
 * layout id is first narrowed to a small local code through INTERNAL_LAYOUT_ID_LOOKUP, and then
 * the root view's tag picks the concrete binding class, which lets activity_main choose between
 * its default and layout-ldrtl variants. getLayoutId and convertBrIdToString read two tables held
 * in nested classes. collectDependencies lists nine further mappers from the libraries the app
 * uses.
 */
package com.prisavan.ufit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.databinding.ActivityDownloadBindingImpl;
import com.prisavan.ufit.databinding.ActivityEditCardBindingImpl;
import com.prisavan.ufit.databinding.ActivityMainBindingImpl;
import com.prisavan.ufit.databinding.ActivityMainBindingLdrtlImpl;
import com.prisavan.ufit.databinding.FragmentMainActivityBindingImpl;
import com.prisavan.ufit.databinding.FragmentMainDeviceBindingImpl;
import com.prisavan.ufit.databinding.FragmentMainMeBindingImpl;
import com.prisavan.ufit.databinding.FragmentMainWorkoutsBindingImpl;
import com.prisavan.ufit.databinding.FragmentMainWorkoutsGpsBindingImpl;
import com.prisavan.ufit.databinding.ViewHomeBpBindingImpl;
import com.prisavan.ufit.databinding.ViewHomeMenstrualBindingImpl;
import com.prisavan.ufit.databinding.ViewMainActivityEditBindingImpl;
import com.prisavan.ufit.databinding.ViewMainActivityHeartRateBindingImpl;
import com.prisavan.ufit.databinding.ViewMainActivitySleepBindingImpl;
import com.prisavan.ufit.databinding.ViewMainActivitySpo2BindingImpl;
import com.prisavan.ufit.databinding.ViewMainActivityStressBindingImpl;
import com.prisavan.ufit.databinding.ViewMainDeviceHeaderBindingImpl;
import com.prisavan.ufit.databinding.ViewMainWorkoutItemBindingImpl;
import com.prisavan.ufit.databinding.ViewSelectedWorkoutTypeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on that to tell an unknown layout from a known one.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOAD = 1;

  private static final int LAYOUT_ACTIVITYEDITCARD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_FRAGMENTMAINACTIVITY = 4;

  private static final int LAYOUT_FRAGMENTMAINDEVICE = 5;

  private static final int LAYOUT_FRAGMENTMAINME = 6;

  private static final int LAYOUT_FRAGMENTMAINWORKOUTS = 7;

  private static final int LAYOUT_FRAGMENTMAINWORKOUTSGPS = 8;

  private static final int LAYOUT_VIEWHOMEBP = 9;

  private static final int LAYOUT_VIEWHOMEMENSTRUAL = 10;

  private static final int LAYOUT_VIEWMAINACTIVITYEDIT = 11;

  private static final int LAYOUT_VIEWMAINACTIVITYHEARTRATE = 12;

  private static final int LAYOUT_VIEWMAINACTIVITYSLEEP = 13;

  private static final int LAYOUT_VIEWMAINACTIVITYSPO2 = 14;

  private static final int LAYOUT_VIEWMAINACTIVITYSTRESS = 15;

  private static final int LAYOUT_VIEWMAINDEVICEHEADER = 16;

  private static final int LAYOUT_VIEWMAINWORKOUTITEM = 17;

  private static final int LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM = 18;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ codes above. The initial capacity of 18
   * matches the eighteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout with a binding class needs an entry here, a tag in InnerLayoutIdLookup and a
    // case in getDataBinder. Without the entry here, getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card, LAYOUT_ACTIVITYEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_activity, LAYOUT_FRAGMENTMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_device, LAYOUT_FRAGMENTMAINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_me, LAYOUT_FRAGMENTMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_workouts, LAYOUT_FRAGMENTMAINWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_workouts_gps, LAYOUT_FRAGMENTMAINWORKOUTSGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_bp, LAYOUT_VIEWHOMEBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_menstrual, LAYOUT_VIEWHOMEMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_edit, LAYOUT_VIEWMAINACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_heart_rate, LAYOUT_VIEWMAINACTIVITYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_sleep, LAYOUT_VIEWMAINACTIVITYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_spo2, LAYOUT_VIEWMAINACTIVITYSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_stress, LAYOUT_VIEWMAINACTIVITYSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_device_header, LAYOUT_VIEWMAINDEVICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_workout_item, LAYOUT_VIEWMAINWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selected_workout_type_item, LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 3 (LAYOUT_ACTIVITYMAIN), and a layout id not put
    // above yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's, so the tag is never read and the method
    // goes straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a binding layout carries a tag naming its resource folder and file, and the
      // variant cannot be chosen without it. A missing tag therefore throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. For any other tag, such as one
      // from a view inflated from a different layout, it throws IllegalArgumentException quoting
      // the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCARD: {
          if("layout/activity_edit_card_0".equals(tag)) {
            return new ActivityEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // activity_main also has a layout-ldrtl variant with its own binding class. With
          // R.layout.activity_main, the tag layout-ldrtl/activity_main_0 returns
          // ActivityMainBindingLdrtlImpl, while layout/activity_main_0 returns
          // ActivityMainBindingImpl.
          if("layout-ldrtl/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINACTIVITY: {
          if("layout/fragment_main_activity_0".equals(tag)) {
            return new FragmentMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDEVICE: {
          if("layout/fragment_main_device_0".equals(tag)) {
            return new FragmentMainDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINME: {
          if("layout/fragment_main_me_0".equals(tag)) {
            return new FragmentMainMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWORKOUTS: {
          if("layout/fragment_main_workouts_0".equals(tag)) {
            return new FragmentMainWorkoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_workouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWORKOUTSGPS: {
          if("layout/fragment_main_workouts_gps_0".equals(tag)) {
            return new FragmentMainWorkoutsGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_workouts_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBP: {
          if("layout/view_home_bp_0".equals(tag)) {
            return new ViewHomeBpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_bp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMENSTRUAL: {
          if("layout/view_home_menstrual_0".equals(tag)) {
            return new ViewHomeMenstrualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_menstrual is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYEDIT: {
          if("layout/view_main_activity_edit_0".equals(tag)) {
            return new ViewMainActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYHEARTRATE: {
          if("layout/view_main_activity_heart_rate_0".equals(tag)) {
            return new ViewMainActivityHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSLEEP: {
          if("layout/view_main_activity_sleep_0".equals(tag)) {
            return new ViewMainActivitySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSPO2: {
          if("layout/view_main_activity_spo2_0".equals(tag)) {
            return new ViewMainActivitySpo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_spo2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSTRESS: {
          if("layout/view_main_activity_stress_0".equals(tag)) {
            return new ViewMainActivityStressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_stress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINDEVICEHEADER: {
          if("layout/view_main_device_header_0".equals(tag)) {
            return new ViewMainDeviceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_device_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINWORKOUTITEM: {
          if("layout/view_main_workout_item_0".equals(tag)) {
            return new ViewMainWorkoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_workout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM: {
          if("layout/view_selected_workout_type_item_0".equals(tag)) {
            return new ViewSelectedWorkoutTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_selected_workout_type_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id unknown here, because every known id either returns a binding
    // or throws in its case. The null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout id whose first view has a tag therefore falls
      // through to null, and an untagged first view throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first call initialises InnerLayoutIdLookup and builds its map. Both activity_main tags
    // map to R.layout.activity_main, so this lookup cannot tell which variant a view came from.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 33 return the BR field name with the same number; for example, 14 returns item. Any
    // other id returns null, SparseArray's default for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below. Each call builds a new list with new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.imagepicker.DataBinderMapperImpl());
    result.add(new com.prisavan.module_interaction.DataBinderMapperImpl());
    result.add(new com.prisavan.module_service.DataBinderMapperImpl());
    result.add(new com.cydetro.android.scaffold.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. Being a nested class, it is initialised only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 34 covers ids 0 to 33, and each entry must match the value of the same-named field
     * in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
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

  /**
   * Holds the tag to layout id table, initialised on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Nineteen tags for eighteen layouts, because activity_main has two.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_card_0", R.layout.activity_edit_card);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-ldrtl/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_main_activity_0", R.layout.fragment_main_activity);
      sKeys.put("layout/fragment_main_device_0", R.layout.fragment_main_device);
      sKeys.put("layout/fragment_main_me_0", R.layout.fragment_main_me);
      sKeys.put("layout/fragment_main_workouts_0", R.layout.fragment_main_workouts);
      sKeys.put("layout/fragment_main_workouts_gps_0", R.layout.fragment_main_workouts_gps);
      sKeys.put("layout/view_home_bp_0", R.layout.view_home_bp);
      sKeys.put("layout/view_home_menstrual_0", R.layout.view_home_menstrual);
      sKeys.put("layout/view_main_activity_edit_0", R.layout.view_main_activity_edit);
      sKeys.put("layout/view_main_activity_heart_rate_0", R.layout.view_main_activity_heart_rate);
      sKeys.put("layout/view_main_activity_sleep_0", R.layout.view_main_activity_sleep);
      sKeys.put("layout/view_main_activity_spo2_0", R.layout.view_main_activity_spo2);
      sKeys.put("layout/view_main_activity_stress_0", R.layout.view_main_activity_stress);
      sKeys.put("layout/view_main_device_header_0", R.layout.view_main_device_header);
      sKeys.put("layout/view_main_workout_item_0", R.layout.view_main_workout_item);
      sKeys.put("layout/view_selected_workout_type_item_0", R.layout.view_selected_workout_type_item);
    }
  }
}
