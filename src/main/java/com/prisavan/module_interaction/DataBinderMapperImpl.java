/*
 * Maps this module's layout resources to their binding classes and back. getDataBinder turns an
 * R.layout id into a dense internal number from 1 to 191, picks one of four switch methods by
 * dividing that number by 50, and checks the root view's tag against the exact "layout/<name>_0"
 * string before constructing the matching BindingImpl. getLayoutId goes the other way, from such a
 * tag string to the R.layout id, and convertBrIdToString turns a bindable property id into its
 * name. All lookup tables are static and filled once by static initializers, so instances carry no
 * state of their own. collectDependencies returns fresh mappers of eight other modules as this
 * mapper's dependencies.
 */
package com.prisavan.module_interaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.databinding.ActivityAboutInfoBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAccountBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardScanBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityChangePasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCityPickerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDetailActivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceLanguageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFeedbackBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFitnessBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityForgetPwdBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGoalsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsSettingsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsTypeBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGuidePageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDescBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityLoginBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualHellpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualNounsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualStateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPhotoSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityRegisterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySapsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySettingMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySimpleWebviewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySleepProblemsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySmsQuickReplyBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySplashBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySpo2ExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityStressExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityThirdPartyProgramBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityUserDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityVideoSelectBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityVideoTrimBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchAlarmEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchClearDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchFindWatchBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchHeartrateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchImageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchListContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationAppEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordInputBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchReminderEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchSystemBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchThingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchUpgradeBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWeatherBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWidgetContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHractivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkOutsLockScreenBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDoingGpsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsBindingImpl;
import com.prisavan.module_interaction.databinding.CustomDialogBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationAccessPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogUserDetailHeaderPictureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentActivityDetailBodyBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceQjsConfirmBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceRootBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSearchBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentMyWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceCollectsBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditClockBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLocalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingNormalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingReadyBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionExerciseSettingDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionSettingPhoneTypeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutWatchfaceStorageFullDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutYearMonthPickerDialogBindingImpl;
import com.prisavan.module_interaction.databinding.RvCollectsWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalCustomizeWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalMySystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalSystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemsBindingImpl;
import com.prisavan.module_interaction.databinding.RvOnlineWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditClockItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWorkoutsDetailPaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.VideoTrimmerViewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAppBarBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceSearchItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindPairDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBloodPressureSummaryItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewContactsListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultEditTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultShadowButtonBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultSwitchBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDialogWorkoutsDoingDisconnectedBindingImpl;
import com.prisavan.module_interaction.databinding.ViewFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsDetialWorkoutItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsDarkBindingImpl;
import com.prisavan.module_interaction.databinding.ViewHomeMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMenstrualPagerMonthContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingMenuViewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPhotoOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPictureSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewServerMaintenanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepProblemsItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemAlarmBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemReminderBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemWorldClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWeekChooseBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchBrightnessBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchDisplayTimeoutBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBindingImpl;
import com.prisavan.module_interaction.databinding.WidgetDeviceMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method reads only static tables, so every instance behaves the same and instances
 * can be created freely. The three tables must stay in step: INTERNAL_LAYOUT_ID_LOOKUP decides
 * which layouts are dispatched at all, the switch cases decide which binding class is built for
 * each internal number, and InnerLayoutIdLookup holds the same tag strings that the cases compare
 * against. A layout added to only one of them is either never reached or reached with a tag
 * nothing accepts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder reads 0 as "not a layout of this module". A real layout given the
   * number 0 could never be bound, since the check that follows the lookup would send it straight
   * to the null return.
   */
  private static final int LAYOUT_ACTIVITYABOUTINFO = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYBINDDEVICE = 3;

  private static final int LAYOUT_ACTIVITYBINDDEVICEHELP = 4;

  private static final int LAYOUT_ACTIVITYBINDDEVICEPAIR = 5;

  private static final int LAYOUT_ACTIVITYCARDEDIT = 6;

  private static final int LAYOUT_ACTIVITYCARDLIST = 7;

  private static final int LAYOUT_ACTIVITYCARDSCAN = 8;

  /**
   * The numbers rise by one in the order of the layout file names used in the static block, so
   * each value is the layout's 1-based position in that list; activity_change_password is ninth
   * there, hence 9, and (9 - 1) / 50 = 0 puts it in the first switch method.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCITYPICKER = 10;

  private static final int LAYOUT_ACTIVITYCONTACTS = 11;

  private static final int LAYOUT_ACTIVITYDETAILACTIVITY = 12;

  private static final int LAYOUT_ACTIVITYDEVICELANGUAGE = 13;

  private static final int LAYOUT_ACTIVITYDEVICETELEPHONE = 14;

  private static final int LAYOUT_ACTIVITYDEVICETELEPHONEHELP = 15;

  private static final int LAYOUT_ACTIVITYEDITCONTACTS = 16;

  private static final int LAYOUT_ACTIVITYEDITWATCHFACE = 17;

  private static final int LAYOUT_ACTIVITYFAQ = 18;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYFITNESS = 20;

  /**
   * Example of the bucket arithmetic for a low number: 21 gives (21 - 1) / 50 = 20 / 50 = 0 under
   * integer division, so activity_forget_pwd is built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFORGETPWD = 21;

  private static final int LAYOUT_ACTIVITYGOALS = 22;

  private static final int LAYOUT_ACTIVITYGPSWORKOUTSSETTINGS = 23;

  private static final int LAYOUT_ACTIVITYGPSWORKOUTSTYPE = 24;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 25;

  private static final int LAYOUT_ACTIVITYHEARTRATEDESC = 26;

  private static final int LAYOUT_ACTIVITYHEARTRATEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYMENSTRUAL = 29;

  /**
   * The constant's spelling HELLP follows the layout file name activity_menstrual_hellp, and the
   * tag checked for it is "layout/activity_menstrual_hellp_0"; renaming the constant alone changes
   * nothing at run time, but renaming the layout file would need the tag literal and the table key
   * to change with it.
   */
  private static final int LAYOUT_ACTIVITYMENSTRUALHELLP = 30;

  private static final int LAYOUT_ACTIVITYMENSTRUALNOUNS = 31;

  private static final int LAYOUT_ACTIVITYMENSTRUALSTATE = 32;

  private static final int LAYOUT_ACTIVITYMUSIC = 33;

  private static final int LAYOUT_ACTIVITYMUSICSELECTED = 34;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 35;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTINGHELP = 36;

  private static final int LAYOUT_ACTIVITYPHOTOSELECTED = 37;

  private static final int LAYOUT_ACTIVITYPOLITICHE = 38;

  private static final int LAYOUT_ACTIVITYREGISTER = 39;

  private static final int LAYOUT_ACTIVITYSAPS = 40;

  private static final int LAYOUT_ACTIVITYSETTINGMENSTRUAL = 41;

  private static final int LAYOUT_ACTIVITYSHAREGPSWORKOUTS = 42;

  private static final int LAYOUT_ACTIVITYSHAREWORKOUTS = 43;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYSLEEPPROBLEMS = 45;

  private static final int LAYOUT_ACTIVITYSMSQUICKREPLY = 46;

  private static final int LAYOUT_ACTIVITYSOSTELEPHONE = 47;

  private static final int LAYOUT_ACTIVITYSPLASH = 48;

  private static final int LAYOUT_ACTIVITYSPO2EXPLAIN = 49;

  /**
   * 50 is the last number of the first bucket: (50 - 1) / 50 = 49 / 50 = 0, so
   * activity_stress_explain is handled by internalGetViewDataBinding0. Without the subtraction of
   * 1 in getDataBinder, 50 / 50 would be 1 and this layout would land in a method that has no case
   * for it.
   */
  private static final int LAYOUT_ACTIVITYSTRESSEXPLAIN = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 = 1, so this layout and every number up to 100 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYPROGRAM = 51;

  private static final int LAYOUT_ACTIVITYUSERDATA = 52;

  private static final int LAYOUT_ACTIVITYVIDEOSELECT = 53;

  private static final int LAYOUT_ACTIVITYVIDEOTRIM = 54;

  private static final int LAYOUT_ACTIVITYWATCHALARMEDIT = 55;

  private static final int LAYOUT_ACTIVITYWATCHCAMERA = 56;

  /**
   * The declarations below jump from 57 to 74 because the constants are listed in the order of
   * their own names, while the values follow the order of the layout file names. In that file-name
   * order activity_watch_find_watch comes right after activity_watch_clear_data (the underscore
   * sorts before the letter f of watchface), so it is numbered 58, and the five watchface layouts
   * come only after activity_watch_widget_container at 73.
   */
  private static final int LAYOUT_ACTIVITYWATCHCLEARDATA = 57;

  /**
   * Declared here but numbered 74: the layout activity_watchface sorts after all activity_watch_
   * names, so it follows activity_watch_widget_container (73). (74 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1, the same method that handles its neighbours 58 to 73, so the jump
   * in declaration order has no effect on which method builds it.
   */
  private static final int LAYOUT_ACTIVITYWATCHFACE = 74;

  private static final int LAYOUT_ACTIVITYWATCHFACECENTER = 75;

  private static final int LAYOUT_ACTIVITYWATCHFACECENTERDETAIL = 76;

  private static final int LAYOUT_ACTIVITYWATCHFACEEDITHR04 = 77;

  /**
   * 78 ends the watchface run; the next layout name in file order is
   * activity_work_outs_lock_screen, which therefore gets 79 even though its constant is declared
   * after the workouts constants 80 to 82.
   */
  private static final int LAYOUT_ACTIVITYWATCHFACEEDITHRACTIVITY = 78;

  /**
   * Numbering resumes at 58 for activity_watch_find_watch, one after activity_watch_clear_data at
   * 57, confirming that the values follow the layout file names rather than the order in which the
   * constants are written.
   */
  private static final int LAYOUT_ACTIVITYWATCHFINDWATCH = 58;

  private static final int LAYOUT_ACTIVITYWATCHHEARTRATE = 59;

  private static final int LAYOUT_ACTIVITYWATCHIMAGE = 60;

  private static final int LAYOUT_ACTIVITYWATCHLISTCONTAINER = 61;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATION = 62;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATIONAPPEDIT = 63;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATIONHELP = 64;

  private static final int LAYOUT_ACTIVITYWATCHPASSWORD = 65;

  private static final int LAYOUT_ACTIVITYWATCHPASSWORDHELP = 66;

  private static final int LAYOUT_ACTIVITYWATCHPASSWORDINPUT = 67;

  private static final int LAYOUT_ACTIVITYWATCHREMINDEREDIT = 68;

  private static final int LAYOUT_ACTIVITYWATCHSYSTEM = 69;

  private static final int LAYOUT_ACTIVITYWATCHTHING = 70;

  private static final int LAYOUT_ACTIVITYWATCHUPGRADE = 71;

  private static final int LAYOUT_ACTIVITYWATCHWEATHER = 72;

  /**
   * 73 is the last activity_watch_ layout; the numbers 74 to 78 declared above continue straight
   * after it in file-name order.
   */
  private static final int LAYOUT_ACTIVITYWATCHWIDGETCONTAINER = 73;

  /**
   * activity_workouts_detail is 80 because activity_work_outs_lock_screen sorts before it:
   * comparing "work_" with "worko", the underscore comes before the letter o, so the lock-screen
   * layout takes 79.
   */
  private static final int LAYOUT_ACTIVITYWORKOUTSDETAIL = 80;

  private static final int LAYOUT_ACTIVITYWORKOUTSDOINGGPS = 81;

  private static final int LAYOUT_ACTIVITYWORKOUTSLISTGPS = 82;

  /**
   * 79 belongs between 78 and 80 in value although it is declared last among the activity
   * constants; the case for it in internalGetViewDataBinding1 also sits between 78 and 80, because
   * the cases follow numeric order.
   */
  private static final int LAYOUT_ACTIVITYWORKOUTSLOCKSCREEN = 79;

  /**
   * 83 follows the last activity layout at 82; numbers from here on run in declaration order again
   * until the view_gps_ group.
   */
  private static final int LAYOUT_CUSTOMDIALOG = 83;

  private static final int LAYOUT_DIALOGNOTIFICATIONACCESSPERMISSION = 84;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 85;

  private static final int LAYOUT_DIALOGUSERDETAILHEADERPICTURE = 86;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILBODY = 87;

  private static final int LAYOUT_FRAGMENTBINDDEVICEFAILURE = 88;

  /**
   * The _XP layouts have their own numbers and their own binding classes; a view inflated from
   * fragment_bind_device_failure_xp must carry the _xp tag, and the plain failure case would
   * reject it.
   */
  private static final int LAYOUT_FRAGMENTBINDDEVICEFAILUREXP = 89;

  private static final int LAYOUT_FRAGMENTBINDDEVICEPAIR = 90;

  private static final int LAYOUT_FRAGMENTBINDDEVICEPAIRXP = 91;

  private static final int LAYOUT_FRAGMENTBINDDEVICEQJSCONFIRM = 92;

  private static final int LAYOUT_FRAGMENTBINDDEVICEROOT = 93;

  private static final int LAYOUT_FRAGMENTBINDDEVICESEARCH = 94;

  private static final int LAYOUT_FRAGMENTBINDDEVICESUCCESS = 95;

  private static final int LAYOUT_FRAGMENTBINDDEVICESUCCESSXP = 96;

  private static final int LAYOUT_FRAGMENTMYWATCHFACE = 97;

  private static final int LAYOUT_FRAGMENTWATCHFACECOLLECTS = 98;

  private static final int LAYOUT_FRAGMENTWATCHFACEEDITCLOCK = 99;

  /**
   * 100 is the highest number sent to internalGetViewDataBinding1: (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTWATCHFACEEDITWALLPAGER = 100;

  /**
   * 101 opens the third bucket: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 handles numbers
   * 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTWATCHFACEEDITWIDGET = 101;

  private static final int LAYOUT_FRAGMENTWATCHFACELOCAL = 102;

  private static final int LAYOUT_FRAGMENTWATCHFACEONLINE = 103;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGMAP = 104;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGNORMAL = 105;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGREADY = 106;

  private static final int LAYOUT_LAYOUTPERMISSIONEXERCISESETTINGDIALOG = 107;

  private static final int LAYOUT_LAYOUTPERMISSIONSETTINGPHONETYPEDIALOG = 108;

  private static final int LAYOUT_LAYOUTWATCHFACESTORAGEFULLDIALOG = 109;

  private static final int LAYOUT_LAYOUTYEARMONTHPICKERDIALOG = 110;

  private static final int LAYOUT_RVCOLLECTSWATCHFACEITEM = 111;

  private static final int LAYOUT_RVLOCALCUSTOMIZEWATCHFACEITEM = 112;

  private static final int LAYOUT_RVLOCALMYSYSTEMWATCHFACEITEM = 113;

  private static final int LAYOUT_RVLOCALSYSTEMWATCHFACEITEM = 114;

  /**
   * The spelling cente comes from the layout file name rv_local_watchface_cente, and the matching
   * tag is "layout/rv_local_watchface_cente_0"; the three rv_local_watchface_cente layouts that
   * follow differ only in their suffixes, so each has its own number and tag.
   */
  private static final int LAYOUT_RVLOCALWATCHFACECENTE = 115;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEDETAILITEM = 116;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEITEM = 117;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEITEMNEW = 118;

  private static final int LAYOUT_RVMENSTRUALSTATEITEM = 119;

  private static final int LAYOUT_RVMENSTRUALSTATEITEMS = 120;

  private static final int LAYOUT_RVONLINEWATCHFACEITEM = 121;

  private static final int LAYOUT_RVSUMMARYSLEEPITEM = 122;

  private static final int LAYOUT_RVWATCHFACEEDITCLOCKITEM = 123;

  private static final int LAYOUT_RVWATCHFACEEDITITEM = 124;

  private static final int LAYOUT_RVWORKOUTSDETAILPACEITEM = 125;

  /**
   * 126 falls in the third bucket, (126 - 1) / 50 = 2; the layout's file name has no rv_, view_ or
   * activity_ prefix, which only affects where it sorts, not how it is dispatched.
   */
  private static final int LAYOUT_VIDEOTRIMMERVIEW = 126;

  private static final int LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINER = 127;

  private static final int LAYOUT_VIEWACTIVITYPAGERWATCHFACEEDITHR04CONTAINER = 128;

  private static final int LAYOUT_VIEWAPPBAR = 129;

  private static final int LAYOUT_VIEWBINDDEVICEHELPITEM = 130;

  private static final int LAYOUT_VIEWBINDDEVICESEARCHITEM = 131;

  private static final int LAYOUT_VIEWBINDPAIRDIALOG = 132;

  private static final int LAYOUT_VIEWBLOODPRESSURESUMMARYITEM = 133;

  private static final int LAYOUT_VIEWCHARTACTIVETIME = 134;

  private static final int LAYOUT_VIEWCHARTBLOODPRESSURE = 135;

  private static final int LAYOUT_VIEWCHARTCALORIES = 136;

  private static final int LAYOUT_VIEWCHARTDISTANCE = 137;

  private static final int LAYOUT_VIEWCHARTHEARTRATE = 138;

  private static final int LAYOUT_VIEWCHARTSLEEP = 139;

  private static final int LAYOUT_VIEWCHARTSPO2 = 140;

  private static final int LAYOUT_VIEWCHARTSTEP = 141;

  private static final int LAYOUT_VIEWCHARTSTRESS = 142;

  private static final int LAYOUT_VIEWCONTACTSLISTITEM = 143;

  private static final int LAYOUT_VIEWDEFAULTEDITTEXT = 144;

  private static final int LAYOUT_VIEWDEFAULTMENU = 145;

  private static final int LAYOUT_VIEWDEFAULTSHADOWBUTTON = 146;

  private static final int LAYOUT_VIEWDEFAULTSWITCH = 147;

  private static final int LAYOUT_VIEWDEVICELANGUAGEITEM = 148;

  private static final int LAYOUT_VIEWDEVICELANGUAGEITEMNEW = 149;

  /**
   * 150 is the last number of the third bucket: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_VIEWDIALOGWORKOUTSDOINGDISCONNECTED = 150;

  /**
   * 151 opens the fourth bucket: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWFAQITEM = 151;

  /**
   * Numbered 154, not 152, although declared first in its group: in file-name order
   * view_gps_workout_type_options_sports sorts before view_gps_workouts_detial_workout_item,
   * because comparing "workout_" with "workouts" the underscore comes first, so the two options
   * layouts take 152 and 153.
   */
  private static final int LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM = 154;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS = 155;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSDARK = 156;

  /**
   * 152 and 153 are declared after 154 to 156 because the constant names compare WORKOUTS before
   * WORKOUTT, while the layout file names compare the other way; all five values still fall in the
   * fourth bucket, so the order has no effect on dispatch.
   */
  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS = 152;

  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK = 153;

  private static final int LAYOUT_VIEWHOMEMENSTRUAL = 157;

  private static final int LAYOUT_VIEWMAINGUIDEWORKOUTSD = 158;

  private static final int LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER = 159;

  private static final int LAYOUT_VIEWMUSICLISTITEM = 160;

  private static final int LAYOUT_VIEWMUSICOTADIALOG = 161;

  private static final int LAYOUT_VIEWMUSICSELECTITEM = 162;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGHELPITEM = 163;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW = 164;

  private static final int LAYOUT_VIEWPHOTOOTADIALOG = 165;

  private static final int LAYOUT_VIEWPICTURESELECTITEM = 166;

  private static final int LAYOUT_VIEWPROGRESSANDTEXT = 167;

  private static final int LAYOUT_VIEWSERVERMAINTENANCE = 168;

  private static final int LAYOUT_VIEWSLEEPPROBLEMSITEM = 169;

  private static final int LAYOUT_VIEWSUMMARYACTIVETIME = 170;

  private static final int LAYOUT_VIEWSUMMARYBLOODPRESSURE = 171;

  private static final int LAYOUT_VIEWSUMMARYCALORIES = 172;

  private static final int LAYOUT_VIEWSUMMARYDISTANCE = 173;

  private static final int LAYOUT_VIEWSUMMARYHEARTRATE = 174;

  private static final int LAYOUT_VIEWSUMMARYSLEEP = 175;

  private static final int LAYOUT_VIEWSUMMARYSLEEPITEM = 176;

  private static final int LAYOUT_VIEWSUMMARYSPO2 = 177;

  private static final int LAYOUT_VIEWSUMMARYSTEP = 178;

  private static final int LAYOUT_VIEWSUMMARYSTRESS = 179;

  private static final int LAYOUT_VIEWUPGRADEDIALOG = 180;

  private static final int LAYOUT_VIEWUPGRADEOTADIALOG = 181;

  /**
   * Numbered 185 while declared before 182 to 184: the layout view_watchface_pager_ccenter sorts
   * after the three view_watch_list_container_item_ layouts because the underscore comes before
   * the letter f, whereas the constant names compare F before L.
   */
  private static final int LAYOUT_VIEWWATCHFACEPAGERCCENTER = 185;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM = 182;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER = 183;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK = 184;

  /**
   * 186 continues right after 185, so the numbers from the watch-list items through
   * widget_device_menu are contiguous despite the declaration order above.
   */
  private static final int LAYOUT_VIEWWEEKCHOOSE = 186;

  private static final int LAYOUT_VIEWWIDGETWATCHBRIGHTNESS = 187;

  private static final int LAYOUT_VIEWWIDGETWATCHCLOCK = 188;

  private static final int LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT = 189;

  private static final int LAYOUT_VIEWWORKOUTSDOINGFOOT = 190;

  /**
   * 191 is the highest number and equals the layout count; it gives (191 - 1) / 50 = 3, the last
   * bucket, so a new layout would take 192 and still land in internalGetViewDataBinding3 until the
   * numbers pass 200.
   */
  private static final int LAYOUT_WIDGETDEVICEMENU = 191;

  /**
   * Keyed by R.layout resource id, valued by the internal number 1 to 191; sized for the 191 puts
   * in the static block below. A key not in the table reads back as 0, which is the value
   * getDataBinder treats as a miss. The field must be declared before the static block that fills
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(191);

  static {
    // Every put here pairs a layout resource with its internal number, and the puts run in the
    // same layout-name order as the numbers, 1 on this line up to 191 on the last. A layout that
    // has a switch case but no put is never dispatched, because getDataBinder stops at the lookup
    // when it yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_info, LAYOUT_ACTIVITYABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device, LAYOUT_ACTIVITYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_help, LAYOUT_ACTIVITYBINDDEVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_pair, LAYOUT_ACTIVITYBINDDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_edit, LAYOUT_ACTIVITYCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_scan, LAYOUT_ACTIVITYCARDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_activity, LAYOUT_ACTIVITYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_language, LAYOUT_ACTIVITYDEVICELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_telephone, LAYOUT_ACTIVITYDEVICETELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_telephone_help, LAYOUT_ACTIVITYDEVICETELEPHONEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contacts, LAYOUT_ACTIVITYEDITCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_watchface, LAYOUT_ACTIVITYEDITWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitness, LAYOUT_ACTIVITYFITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goals, LAYOUT_ACTIVITYGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_workouts_settings, LAYOUT_ACTIVITYGPSWORKOUTSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_workouts_type, LAYOUT_ACTIVITYGPSWORKOUTSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_desc, LAYOUT_ACTIVITYHEARTRATEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_detail, LAYOUT_ACTIVITYHEARTRATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual, LAYOUT_ACTIVITYMENSTRUAL);
    // The key is R.layout.activity_menstrual_hellp, with the file name's spelling; the value 30
    // sends it to the first switch method by (30 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_hellp, LAYOUT_ACTIVITYMENSTRUALHELLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_nouns, LAYOUT_ACTIVITYMENSTRUALNOUNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_state, LAYOUT_ACTIVITYMENSTRUALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_selected, LAYOUT_ACTIVITYMUSICSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting_help, LAYOUT_ACTIVITYPERMISSIONSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_selected, LAYOUT_ACTIVITYPHOTOSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_politiche, LAYOUT_ACTIVITYPOLITICHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saps, LAYOUT_ACTIVITYSAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_menstrual, LAYOUT_ACTIVITYSETTINGMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_gps_workouts, LAYOUT_ACTIVITYSHAREGPSWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_workouts, LAYOUT_ACTIVITYSHAREWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_problems, LAYOUT_ACTIVITYSLEEPPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_quick_reply, LAYOUT_ACTIVITYSMSQUICKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos_telephone, LAYOUT_ACTIVITYSOSTELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spo2_explain, LAYOUT_ACTIVITYSPO2EXPLAIN);
    // The last put of the first bucket: activity_stress_explain maps to 50, and the next put,
    // activity_third_party_program, maps to 51 and moves to the second bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stress_explain, LAYOUT_ACTIVITYSTRESSEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_program, LAYOUT_ACTIVITYTHIRDPARTYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_select, LAYOUT_ACTIVITYVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trim, LAYOUT_ACTIVITYVIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_alarm_edit, LAYOUT_ACTIVITYWATCHALARMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_camera, LAYOUT_ACTIVITYWATCHCAMERA);
    // The put order here already differs from the constant declarations: after 57 comes
    // activity_watch_find_watch with 58 on the next line, not the watchface layouts declared after
    // 57 above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_clear_data, LAYOUT_ACTIVITYWATCHCLEARDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_find_watch, LAYOUT_ACTIVITYWATCHFINDWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_heartrate, LAYOUT_ACTIVITYWATCHHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_image, LAYOUT_ACTIVITYWATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_list_container, LAYOUT_ACTIVITYWATCHLISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification, LAYOUT_ACTIVITYWATCHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification_app_edit, LAYOUT_ACTIVITYWATCHNOTIFICATIONAPPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification_help, LAYOUT_ACTIVITYWATCHNOTIFICATIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password, LAYOUT_ACTIVITYWATCHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password_help, LAYOUT_ACTIVITYWATCHPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password_input, LAYOUT_ACTIVITYWATCHPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_reminder_edit, LAYOUT_ACTIVITYWATCHREMINDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_system, LAYOUT_ACTIVITYWATCHSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_thing, LAYOUT_ACTIVITYWATCHTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_upgrade, LAYOUT_ACTIVITYWATCHUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_weather, LAYOUT_ACTIVITYWATCHWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_widget_container, LAYOUT_ACTIVITYWATCHWIDGETCONTAINER);
    // The watchface layouts appear here, after activity_watch_widget_container (73), and take 74
    // to 78; this put order is the one the numbers follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface, LAYOUT_ACTIVITYWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_center, LAYOUT_ACTIVITYWATCHFACECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_center_detail, LAYOUT_ACTIVITYWATCHFACECENTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_edit_hr04, LAYOUT_ACTIVITYWATCHFACEEDITHR04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_edit_hractivity, LAYOUT_ACTIVITYWATCHFACEEDITHRACTIVITY);
    // The lock-screen layout is put before activity_workouts_detail and maps to 79, so its number
    // sits between the last watchface layout (78) and the workouts details layout (80).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_outs_lock_screen, LAYOUT_ACTIVITYWORKOUTSLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_detail, LAYOUT_ACTIVITYWORKOUTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_doing_gps, LAYOUT_ACTIVITYWORKOUTSDOINGGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_list_gps, LAYOUT_ACTIVITYWORKOUTSLISTGPS);
    // From custom_dialog at 83 onward the puts cover dialogs, fragments, layout_, rv_ and view_
    // layouts, still one number per put in file-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_access_permission, LAYOUT_DIALOGNOTIFICATIONACCESSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_detail_header_picture, LAYOUT_DIALOGUSERDETAILHEADERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail_body, LAYOUT_FRAGMENTACTIVITYDETAILBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_failure, LAYOUT_FRAGMENTBINDDEVICEFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_failure_xp, LAYOUT_FRAGMENTBINDDEVICEFAILUREXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_pair, LAYOUT_FRAGMENTBINDDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_pair_xp, LAYOUT_FRAGMENTBINDDEVICEPAIRXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_qjs_confirm, LAYOUT_FRAGMENTBINDDEVICEQJSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_root, LAYOUT_FRAGMENTBINDDEVICEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_search, LAYOUT_FRAGMENTBINDDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_success, LAYOUT_FRAGMENTBINDDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_success_xp, LAYOUT_FRAGMENTBINDDEVICESUCCESSXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_watchface, LAYOUT_FRAGMENTMYWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_collects, LAYOUT_FRAGMENTWATCHFACECOLLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_clock, LAYOUT_FRAGMENTWATCHFACEEDITCLOCK);
    // fragment_watchface_edit_wallpager maps to 100, the last number of the second bucket; the
    // next put maps fragment_watchface_edit_widget to 101 in the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_wallpager, LAYOUT_FRAGMENTWATCHFACEEDITWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_widget, LAYOUT_FRAGMENTWATCHFACEEDITWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_local, LAYOUT_FRAGMENTWATCHFACELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_online, LAYOUT_FRAGMENTWATCHFACEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_map, LAYOUT_FRAGMENTWORKOUTSDOINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_normal, LAYOUT_FRAGMENTWORKOUTSDOINGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_ready, LAYOUT_FRAGMENTWORKOUTSDOINGREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_exercise_setting_dialog, LAYOUT_LAYOUTPERMISSIONEXERCISESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_setting_phone_type_dialog, LAYOUT_LAYOUTPERMISSIONSETTINGPHONETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watchface_storage_full_dialog, LAYOUT_LAYOUTWATCHFACESTORAGEFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_year_month_picker_dialog, LAYOUT_LAYOUTYEARMONTHPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_collects_watchface_item, LAYOUT_RVCOLLECTSWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_customize_watchface_item, LAYOUT_RVLOCALCUSTOMIZEWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_my_system_watchface_item, LAYOUT_RVLOCALMYSYSTEMWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_system_watchface_item, LAYOUT_RVLOCALSYSTEMWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente, LAYOUT_RVLOCALWATCHFACECENTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_detail_item, LAYOUT_RVLOCALWATCHFACECENTEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_item, LAYOUT_RVLOCALWATCHFACECENTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_item_new, LAYOUT_RVLOCALWATCHFACECENTEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_menstrual_state_item, LAYOUT_RVMENSTRUALSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_menstrual_state_items, LAYOUT_RVMENSTRUALSTATEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_online_watchface_item, LAYOUT_RVONLINEWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_summary_sleep_item, LAYOUT_RVSUMMARYSLEEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_watchface_edit_clock_item, LAYOUT_RVWATCHFACEEDITCLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_watchface_edit_item, LAYOUT_RVWATCHFACEEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_workouts_detail_pace_item, LAYOUT_RVWORKOUTSDETAILPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_trimmer_view, LAYOUT_VIDEOTRIMMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_pager_chart_container, LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_pager_watchface_edit_hr04_container, LAYOUT_VIEWACTIVITYPAGERWATCHFACEEDITHR04CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_device_help_item, LAYOUT_VIEWBINDDEVICEHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_device_search_item, LAYOUT_VIEWBINDDEVICESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_pair_dialog, LAYOUT_VIEWBINDPAIRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blood_pressure_summary_item, LAYOUT_VIEWBLOODPRESSURESUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_active_time, LAYOUT_VIEWCHARTACTIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_blood_pressure, LAYOUT_VIEWCHARTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_calories, LAYOUT_VIEWCHARTCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_distance, LAYOUT_VIEWCHARTDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_heart_rate, LAYOUT_VIEWCHARTHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_sleep, LAYOUT_VIEWCHARTSLEEP);
    // The resource name is view_chart_sp_o2 while the binding class is named ViewChartSpO2; the
    // key and the tag follow the resource spelling with the extra underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_sp_o2, LAYOUT_VIEWCHARTSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_step, LAYOUT_VIEWCHARTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_stress, LAYOUT_VIEWCHARTSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contacts_list_item, LAYOUT_VIEWCONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_edit_text, LAYOUT_VIEWDEFAULTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_menu, LAYOUT_VIEWDEFAULTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_shadow_button, LAYOUT_VIEWDEFAULTSHADOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_switch, LAYOUT_VIEWDEFAULTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_language_item, LAYOUT_VIEWDEVICELANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_language_item_new, LAYOUT_VIEWDEVICELANGUAGEITEMNEW);
    // 150 closes the third bucket here; view_faq_item on the next line takes 151 and starts the
    // fourth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_workouts_doing_disconnected, LAYOUT_VIEWDIALOGWORKOUTSDOINGDISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faq_item, LAYOUT_VIEWFAQITEM);
    // The two options_sports puts come before the workouts_ puts, which is why they take 152 and
    // 153 although their constants are declared after 154 to 156.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workout_type_options_sports, LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workout_type_options_sports_dark, LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_detial_workout_item, LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_type_my_sports, LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_type_my_sports_dark, LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_menstrual, LAYOUT_VIEWHOMEMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_guide_workouts_d, LAYOUT_VIEWMAINGUIDEWORKOUTSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menstrual_pager_month_container, LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_list_item, LAYOUT_VIEWMUSICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_ota_dialog, LAYOUT_VIEWMUSICOTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_select_item, LAYOUT_VIEWMUSICSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_setting_help_item, LAYOUT_VIEWPERMISSIONSETTINGHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_setting_menu_view, LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_photo_ota_dialog, LAYOUT_VIEWPHOTOOTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picture_select_item, LAYOUT_VIEWPICTURESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_and_text, LAYOUT_VIEWPROGRESSANDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_server_maintenance, LAYOUT_VIEWSERVERMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_problems_item, LAYOUT_VIEWSLEEPPROBLEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_active_time, LAYOUT_VIEWSUMMARYACTIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_blood_pressure, LAYOUT_VIEWSUMMARYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_calories, LAYOUT_VIEWSUMMARYCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_distance, LAYOUT_VIEWSUMMARYDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_heart_rate, LAYOUT_VIEWSUMMARYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sleep, LAYOUT_VIEWSUMMARYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sleep_item, LAYOUT_VIEWSUMMARYSLEEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sp_o2, LAYOUT_VIEWSUMMARYSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_step, LAYOUT_VIEWSUMMARYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_stress, LAYOUT_VIEWSUMMARYSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upgrade_dialog, LAYOUT_VIEWUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upgrade_ota_dialog, LAYOUT_VIEWUPGRADEOTADIALOG);
    // The three watch-list item layouts take 182 to 184 here, and view_watchface_pager_ccenter on
    // the fourth line takes 185, matching file-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_alarm, LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_reminder, LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_world_clock, LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watchface_pager_ccenter, LAYOUT_VIEWWATCHFACEPAGERCCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_choose, LAYOUT_VIEWWEEKCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_brightness, LAYOUT_VIEWWIDGETWATCHBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_clock, LAYOUT_VIEWWIDGETWATCHCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_display_timeout, LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_workouts_doing_foot, LAYOUT_VIEWWORKOUTSDOINGFOOT);
    // Last put: widget_device_menu maps to 191, so the table holds exactly 191 entries, one per
    // binding class imported above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_device_menu, LAYOUT_WIDGETDEVICEMENU);
  }

  /**
   * Builds bindings for internal numbers 1 to 50, the first bucket chosen by getDataBinder. Each
   * case accepts the view only when its tag equals the exact "layout/<name>_0" literal of that
   * layout, then constructs the binding from the component and root view it was given; any other
   * tag throws IllegalArgumentException that names the layout and echoes the received tag through
   * string concatenation. The view is expected to be already inflated; nothing here inflates or
   * inspects child views.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch keys on the internal number produced by INTERNAL_LAYOUT_ID_LOOKUP; passing a raw
    // R.layout id here instead of that number would select the wrong case or none.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTINFO:
        // Calling equals on the literal rather than on the tag means a tag of another type, such
        // as an Integer, is simply unequal and leads to the throw, instead of failing with a cast
        // or null error; getDataBinder has already rejected a null tag before this call.
        if ("layout/activity_about_info_0".equals(tag)) {
          // The binding receives the same component and root view that getDataBinder got; the
          // returned object leaves this method at once, so the throw below is never reached for a
          // matching tag.
          return new ActivityAboutInfoBindingImpl(component, view);
        }
        // This throw also keeps the case from falling through into the next layout's case, since
        // there is no break; a tag meant for a different layout of this module is therefore
        // rejected rather than bound to the wrong class.
        throw new IllegalArgumentException("The tag for activity_about_info is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYACCOUNT:
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYBINDDEVICE:
        if ("layout/activity_bind_device_0".equals(tag)) {
          return new ActivityBindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYBINDDEVICEHELP:
        if ("layout/activity_bind_device_help_0".equals(tag)) {
          return new ActivityBindDeviceHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_device_help is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYBINDDEVICEPAIR:
        if ("layout/activity_bind_device_pair_0".equals(tag)) {
          return new ActivityBindDevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_device_pair is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCARDEDIT:
        if ("layout/activity_card_edit_0".equals(tag)) {
          return new ActivityCardEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_edit is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCARDLIST:
        if ("layout/activity_card_list_0".equals(tag)) {
          return new ActivityCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCARDSCAN:
        if ("layout/activity_card_scan_0".equals(tag)) {
          return new ActivityCardScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_scan is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCHANGEPASSWORD:
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCITYPICKER:
        if ("layout/activity_city_picker_0".equals(tag)) {
          return new ActivityCityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCONTACTS:
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYDETAILACTIVITY:
        // The layout name activity_detail_activity produces the class
        // ActivityDetailActivityBindingImpl, so the word Activity appears twice; the tag keeps the
        // file name's form "layout/activity_detail_activity_0".
        if ("layout/activity_detail_activity_0".equals(tag)) {
          return new ActivityDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYDEVICELANGUAGE:
        if ("layout/activity_device_language_0".equals(tag)) {
          return new ActivityDeviceLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_language is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYDEVICETELEPHONE:
        if ("layout/activity_device_telephone_0".equals(tag)) {
          return new ActivityDeviceTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_telephone is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYDEVICETELEPHONEHELP:
        if ("layout/activity_device_telephone_help_0".equals(tag)) {
          return new ActivityDeviceTelephoneHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_telephone_help is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEDITCONTACTS:
        if ("layout/activity_edit_contacts_0".equals(tag)) {
          return new ActivityEditContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_contacts is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEDITWATCHFACE:
        if ("layout/activity_edit_watchface_0".equals(tag)) {
          return new ActivityEditWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_watchface is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFAQ:
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFEEDBACK:
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFITNESS:
        if ("layout/activity_fitness_0".equals(tag)) {
          return new ActivityFitnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitness is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFORGETPWD:
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGOALS:
        if ("layout/activity_goals_0".equals(tag)) {
          return new ActivityGoalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goals is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGPSWORKOUTSSETTINGS:
        if ("layout/activity_gps_workouts_settings_0".equals(tag)) {
          return new ActivityGpsWorkoutsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gps_workouts_settings is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGPSWORKOUTSTYPE:
        if ("layout/activity_gps_workouts_type_0".equals(tag)) {
          return new ActivityGpsWorkoutsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gps_workouts_type is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGUIDEPAGE:
        if ("layout/activity_guide_page_0".equals(tag)) {
          return new ActivityGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYHEARTRATEDESC:
        if ("layout/activity_heart_rate_desc_0".equals(tag)) {
          return new ActivityHeartRateDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate_desc is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYHEARTRATEDETAIL:
        if ("layout/activity_heart_rate_detail_0".equals(tag)) {
          return new ActivityHeartRateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate_detail is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYLOGIN:
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMENSTRUAL:
        if ("layout/activity_menstrual_0".equals(tag)) {
          return new ActivityMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMENSTRUALHELLP:
        // The tag literal keeps the file name's spelling hellp; a view tagged
        // "layout/activity_menstrual_help_0" would not match and would reach the throw on the next
        // line.
        if ("layout/activity_menstrual_hellp_0".equals(tag)) {
          return new ActivityMenstrualHellpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_hellp is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMENSTRUALNOUNS:
        if ("layout/activity_menstrual_nouns_0".equals(tag)) {
          return new ActivityMenstrualNounsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_nouns is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMENSTRUALSTATE:
        if ("layout/activity_menstrual_state_0".equals(tag)) {
          return new ActivityMenstrualStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_state is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMUSIC:
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMUSICSELECTED:
        if ("layout/activity_music_selected_0".equals(tag)) {
          return new ActivityMusicSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_selected is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPERMISSIONSETTING:
        if ("layout/activity_permission_setting_0".equals(tag)) {
          return new ActivityPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPERMISSIONSETTINGHELP:
        if ("layout/activity_permission_setting_help_0".equals(tag)) {
          return new ActivityPermissionSettingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting_help is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPHOTOSELECTED:
        if ("layout/activity_photo_selected_0".equals(tag)) {
          return new ActivityPhotoSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_selected is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPOLITICHE:
        if ("layout/activity_politiche_0".equals(tag)) {
          return new ActivityPoliticheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_politiche is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYREGISTER:
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSAPS:
        if ("layout/activity_saps_0".equals(tag)) {
          return new ActivitySapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saps is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSETTINGMENSTRUAL:
        if ("layout/activity_setting_menstrual_0".equals(tag)) {
          return new ActivitySettingMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_menstrual is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSHAREGPSWORKOUTS:
        if ("layout/activity_share_gps_workouts_0".equals(tag)) {
          return new ActivityShareGpsWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_gps_workouts is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSHAREWORKOUTS:
        if ("layout/activity_share_workouts_0".equals(tag)) {
          return new ActivityShareWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_workouts is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSIMPLEWEBVIEW:
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSLEEPPROBLEMS:
        if ("layout/activity_sleep_problems_0".equals(tag)) {
          return new ActivitySleepProblemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_problems is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSMSQUICKREPLY:
        if ("layout/activity_sms_quick_reply_0".equals(tag)) {
          return new ActivitySmsQuickReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_quick_reply is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSOSTELEPHONE:
        if ("layout/activity_sos_telephone_0".equals(tag)) {
          return new ActivitySosTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_telephone is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSPLASH:
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSPO2EXPLAIN:
        if ("layout/activity_spo2_explain_0".equals(tag)) {
          return new ActivitySpo2ExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spo2_explain is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSTRESSEXPLAIN:
        // Last case of the first bucket, number 50; no later case in this method exists because 51
        // and above are routed to the next method.
        if ("layout/activity_stress_explain_0".equals(tag)) {
          return new ActivityStressExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stress_explain is invalid. Received: " + tag);
    }
    // Reached only when internalId matches none of the cases above; getDataBinder sends only
    // numbers 1 to 50 here, each of which has a case, so a null from this line means a caller
    // passed a number this bucket does not hold.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100. The cases run in numeric order, including 74
   * to 79 placed between 73 and 80, which follows the put order of the lookup table rather than
   * the declaration order of the constants; case order does not affect which case a switch
   * selects.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the bucket, number 51; (51 - 1) / 50 = 1 is what routes it here instead of
      // to internalGetViewDataBinding0.
      case  LAYOUT_ACTIVITYTHIRDPARTYPROGRAM:
        if ("layout/activity_third_party_program_0".equals(tag)) {
          return new ActivityThirdPartyProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_program is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYUSERDATA:
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYVIDEOSELECT:
        if ("layout/activity_video_select_0".equals(tag)) {
          return new ActivityVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_select is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYVIDEOTRIM:
        if ("layout/activity_video_trim_0".equals(tag)) {
          return new ActivityVideoTrimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHALARMEDIT:
        if ("layout/activity_watch_alarm_edit_0".equals(tag)) {
          return new ActivityWatchAlarmEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_alarm_edit is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHCAMERA:
        if ("layout/activity_watch_camera_0".equals(tag)) {
          return new ActivityWatchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_camera is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHCLEARDATA:
        if ("layout/activity_watch_clear_data_0".equals(tag)) {
          return new ActivityWatchClearDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_clear_data is invalid. Received: " + tag);
      // Number 58 follows 57 directly among the cases, even though its constant is declared after
      // the watchface constants; only the numeric value decides which case matches.
      case  LAYOUT_ACTIVITYWATCHFINDWATCH:
        if ("layout/activity_watch_find_watch_0".equals(tag)) {
          return new ActivityWatchFindWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_find_watch is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHHEARTRATE:
        if ("layout/activity_watch_heartrate_0".equals(tag)) {
          return new ActivityWatchHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_heartrate is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHIMAGE:
        if ("layout/activity_watch_image_0".equals(tag)) {
          return new ActivityWatchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_image is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHLISTCONTAINER:
        if ("layout/activity_watch_list_container_0".equals(tag)) {
          return new ActivityWatchListContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_list_container is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHNOTIFICATION:
        if ("layout/activity_watch_notification_0".equals(tag)) {
          return new ActivityWatchNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHNOTIFICATIONAPPEDIT:
        if ("layout/activity_watch_notification_app_edit_0".equals(tag)) {
          return new ActivityWatchNotificationAppEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_app_edit is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHNOTIFICATIONHELP:
        if ("layout/activity_watch_notification_help_0".equals(tag)) {
          return new ActivityWatchNotificationHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_help is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHPASSWORD:
        if ("layout/activity_watch_password_0".equals(tag)) {
          return new ActivityWatchPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHPASSWORDHELP:
        if ("layout/activity_watch_password_help_0".equals(tag)) {
          return new ActivityWatchPasswordHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password_help is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHPASSWORDINPUT:
        if ("layout/activity_watch_password_input_0".equals(tag)) {
          return new ActivityWatchPasswordInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password_input is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHREMINDEREDIT:
        if ("layout/activity_watch_reminder_edit_0".equals(tag)) {
          return new ActivityWatchReminderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_reminder_edit is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHSYSTEM:
        if ("layout/activity_watch_system_0".equals(tag)) {
          return new ActivityWatchSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_system is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHTHING:
        if ("layout/activity_watch_thing_0".equals(tag)) {
          return new ActivityWatchThingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_thing is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHUPGRADE:
        if ("layout/activity_watch_upgrade_0".equals(tag)) {
          return new ActivityWatchUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_upgrade is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHWEATHER:
        if ("layout/activity_watch_weather_0".equals(tag)) {
          return new ActivityWatchWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_weather is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHWIDGETCONTAINER:
        if ("layout/activity_watch_widget_container_0".equals(tag)) {
          return new ActivityWatchWidgetContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_widget_container is invalid. Received: " + tag);
      // Number 74: (74 - 1) / 50 = 73 / 50 = 1 routes activity_watchface here. Its tag
      // "layout/activity_watchface_0" differs from activity_edit_watchface, whose case is in the
      // first bucket, so a view of one layout can never be bound as the other.
      case  LAYOUT_ACTIVITYWATCHFACE:
        if ("layout/activity_watchface_0".equals(tag)) {
          return new ActivityWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHFACECENTER:
        if ("layout/activity_watchface_center_0".equals(tag)) {
          return new ActivityWatchfaceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHFACECENTERDETAIL:
        if ("layout/activity_watchface_center_detail_0".equals(tag)) {
          return new ActivityWatchfaceCenterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center_detail is invalid. Received: " + tag);
      // The hr04 suffix is part of the resource name and so of the tag;
      // activity_watchface_edit_hr04 and activity_watchface_edit_hractivity have separate numbers
      // 77 and 78 and separate binding classes.
      case  LAYOUT_ACTIVITYWATCHFACEEDITHR04:
        if ("layout/activity_watchface_edit_hr04_0".equals(tag)) {
          return new ActivityWatchfaceEditHr04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hr04 is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWATCHFACEEDITHRACTIVITY:
        if ("layout/activity_watchface_edit_hractivity_0".equals(tag)) {
          return new ActivityWatchfaceEditHractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hractivity is invalid. Received: " + tag);
      // Number 79. The tag keeps the resource spelling work_outs, unlike the neighbouring workouts
      // layouts, so a view tagged "layout/activity_workouts_lock_screen_0" is rejected by the
      // throw below.
      case  LAYOUT_ACTIVITYWORKOUTSLOCKSCREEN:
        if ("layout/activity_work_outs_lock_screen_0".equals(tag)) {
          return new ActivityWorkOutsLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_outs_lock_screen is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWORKOUTSDETAIL:
        if ("layout/activity_workouts_detail_0".equals(tag)) {
          return new ActivityWorkoutsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_detail is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWORKOUTSDOINGGPS:
        if ("layout/activity_workouts_doing_gps_0".equals(tag)) {
          return new ActivityWorkoutsDoingGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_doing_gps is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWORKOUTSLISTGPS:
        if ("layout/activity_workouts_list_gps_0".equals(tag)) {
          return new ActivityWorkoutsListGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_list_gps is invalid. Received: " + tag);
      // Number 83; from here the second bucket continues with dialog and fragment layouts up to
      // 100, all handled the same way as the activity layouts above.
      case  LAYOUT_CUSTOMDIALOG:
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      case  LAYOUT_DIALOGNOTIFICATIONACCESSPERMISSION:
        if ("layout/dialog_notification_access_permission_0".equals(tag)) {
          return new DialogNotificationAccessPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_access_permission is invalid. Received: " + tag);
      case  LAYOUT_DIALOGNOTIFICATIONPERMISSION:
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      case  LAYOUT_DIALOGUSERDETAILHEADERPICTURE:
        if ("layout/dialog_user_detail_header_picture_0".equals(tag)) {
          return new DialogUserDetailHeaderPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_detail_header_picture is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTACTIVITYDETAILBODY:
        if ("layout/fragment_activity_detail_body_0".equals(tag)) {
          return new FragmentActivityDetailBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_detail_body is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICEFAILURE:
        if ("layout/fragment_bind_device_failure_0".equals(tag)) {
          return new FragmentBindDeviceFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure is invalid. Received: " + tag);
      // The _xp variants are checked against their own tags; a root view from
      // fragment_bind_device_failure_xp tagged with the plain failure tag fails this equality and
      // throws.
      case  LAYOUT_FRAGMENTBINDDEVICEFAILUREXP:
        if ("layout/fragment_bind_device_failure_xp_0".equals(tag)) {
          return new FragmentBindDeviceFailureXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure_xp is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICEPAIR:
        if ("layout/fragment_bind_device_pair_0".equals(tag)) {
          return new FragmentBindDevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICEPAIRXP:
        if ("layout/fragment_bind_device_pair_xp_0".equals(tag)) {
          return new FragmentBindDevicePairXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair_xp is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICEQJSCONFIRM:
        if ("layout/fragment_bind_device_qjs_confirm_0".equals(tag)) {
          return new FragmentBindDeviceQjsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_qjs_confirm is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICEROOT:
        if ("layout/fragment_bind_device_root_0".equals(tag)) {
          return new FragmentBindDeviceRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_root is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICESEARCH:
        if ("layout/fragment_bind_device_search_0".equals(tag)) {
          return new FragmentBindDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_search is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICESUCCESS:
        if ("layout/fragment_bind_device_success_0".equals(tag)) {
          return new FragmentBindDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBINDDEVICESUCCESSXP:
        if ("layout/fragment_bind_device_success_xp_0".equals(tag)) {
          return new FragmentBindDeviceSuccessXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success_xp is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMYWATCHFACE:
        if ("layout/fragment_my_watchface_0".equals(tag)) {
          return new FragmentMyWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_watchface is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWATCHFACECOLLECTS:
        if ("layout/fragment_watchface_collects_0".equals(tag)) {
          return new FragmentWatchfaceCollectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_collects is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWATCHFACEEDITCLOCK:
        if ("layout/fragment_watchface_edit_clock_0".equals(tag)) {
          return new FragmentWatchfaceEditClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_clock is invalid. Received: " + tag);
      // Number 100, the highest sent here: (100 - 1) / 50 = 1, whereas 101 gives 2 and goes to
      // internalGetViewDataBinding2. The tag uses the resource's spelling wallpager.
      case  LAYOUT_FRAGMENTWATCHFACEEDITWALLPAGER:
        if ("layout/fragment_watchface_edit_wallpager_0".equals(tag)) {
          return new FragmentWatchfaceEditWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_wallpager is invalid. Received: " + tag);
    }
    // Reached only for a number outside 51 to 100, which the division in getDataBinder never
    // routes here.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 150, covering the rest of the fragments, the
   * layout_ dialogs, the rv_ list items, video_trimmer_view and the first view_ layouts; each case
   * follows the same tag check and throw as in the other bucket methods.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this bucket, number 101: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTWATCHFACEEDITWIDGET:
        if ("layout/fragment_watchface_edit_widget_0".equals(tag)) {
          return new FragmentWatchfaceEditWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_widget is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWATCHFACELOCAL:
        if ("layout/fragment_watchface_local_0".equals(tag)) {
          return new FragmentWatchfaceLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_local is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWATCHFACEONLINE:
        if ("layout/fragment_watchface_online_0".equals(tag)) {
          return new FragmentWatchfaceOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_online is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWORKOUTSDOINGMAP:
        if ("layout/fragment_workouts_doing_map_0".equals(tag)) {
          return new FragmentWorkoutsDoingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_map is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWORKOUTSDOINGNORMAL:
        if ("layout/fragment_workouts_doing_normal_0".equals(tag)) {
          return new FragmentWorkoutsDoingNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_normal is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTWORKOUTSDOINGREADY:
        if ("layout/fragment_workouts_doing_ready_0".equals(tag)) {
          return new FragmentWorkoutsDoingReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_ready is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTPERMISSIONEXERCISESETTINGDIALOG:
        if ("layout/layout_permission_exercise_setting_dialog_0".equals(tag)) {
          return new LayoutPermissionExerciseSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_exercise_setting_dialog is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTPERMISSIONSETTINGPHONETYPEDIALOG:
        if ("layout/layout_permission_setting_phone_type_dialog_0".equals(tag)) {
          return new LayoutPermissionSettingPhoneTypeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_setting_phone_type_dialog is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTWATCHFACESTORAGEFULLDIALOG:
        if ("layout/layout_watchface_storage_full_dialog_0".equals(tag)) {
          return new LayoutWatchfaceStorageFullDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watchface_storage_full_dialog is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTYEARMONTHPICKERDIALOG:
        if ("layout/layout_year_month_picker_dialog_0".equals(tag)) {
          return new LayoutYearMonthPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_year_month_picker_dialog is invalid. Received: " + tag);
      case  LAYOUT_RVCOLLECTSWATCHFACEITEM:
        if ("layout/rv_collects_watchface_item_0".equals(tag)) {
          return new RvCollectsWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_collects_watchface_item is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALCUSTOMIZEWATCHFACEITEM:
        if ("layout/rv_local_customize_watchface_item_0".equals(tag)) {
          return new RvLocalCustomizeWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_customize_watchface_item is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALMYSYSTEMWATCHFACEITEM:
        if ("layout/rv_local_my_system_watchface_item_0".equals(tag)) {
          return new RvLocalMySystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_my_system_watchface_item is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALSYSTEMWATCHFACEITEM:
        if ("layout/rv_local_system_watchface_item_0".equals(tag)) {
          return new RvLocalSystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_system_watchface_item is invalid. Received: " + tag);
      // The tag "layout/rv_local_watchface_cente_0" is the base name; the three cases after it
      // carry _detail_item, _item and _item_new, and an exact string comparison keeps each of them
      // distinct from this one.
      case  LAYOUT_RVLOCALWATCHFACECENTE:
        if ("layout/rv_local_watchface_cente_0".equals(tag)) {
          return new RvLocalWatchfaceCenteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALWATCHFACECENTEDETAILITEM:
        if ("layout/rv_local_watchface_cente_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_detail_item is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALWATCHFACECENTEITEM:
        if ("layout/rv_local_watchface_cente_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item is invalid. Received: " + tag);
      case  LAYOUT_RVLOCALWATCHFACECENTEITEMNEW:
        if ("layout/rv_local_watchface_cente_item_new_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item_new is invalid. Received: " + tag);
      case  LAYOUT_RVMENSTRUALSTATEITEM:
        if ("layout/rv_menstrual_state_item_0".equals(tag)) {
          return new RvMenstrualStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_item is invalid. Received: " + tag);
      // rv_menstrual_state_items with a trailing s is a separate layout from
      // rv_menstrual_state_item above; the one-letter difference in the tag is enough to send a
      // view to the throw if it reaches the wrong case.
      case  LAYOUT_RVMENSTRUALSTATEITEMS:
        if ("layout/rv_menstrual_state_items_0".equals(tag)) {
          return new RvMenstrualStateItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_items is invalid. Received: " + tag);
      case  LAYOUT_RVONLINEWATCHFACEITEM:
        if ("layout/rv_online_watchface_item_0".equals(tag)) {
          return new RvOnlineWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_online_watchface_item is invalid. Received: " + tag);
      case  LAYOUT_RVSUMMARYSLEEPITEM:
        if ("layout/rv_summary_sleep_item_0".equals(tag)) {
          return new RvSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_summary_sleep_item is invalid. Received: " + tag);
      case  LAYOUT_RVWATCHFACEEDITCLOCKITEM:
        if ("layout/rv_watchface_edit_clock_item_0".equals(tag)) {
          return new RvWatchfaceEditClockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_clock_item is invalid. Received: " + tag);
      case  LAYOUT_RVWATCHFACEEDITITEM:
        if ("layout/rv_watchface_edit_item_0".equals(tag)) {
          return new RvWatchfaceEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_item is invalid. Received: " + tag);
      case  LAYOUT_RVWORKOUTSDETAILPACEITEM:
        if ("layout/rv_workouts_detail_pace_item_0".equals(tag)) {
          return new RvWorkoutsDetailPaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_workouts_detail_pace_item is invalid. Received: " + tag);
      case  LAYOUT_VIDEOTRIMMERVIEW:
        if ("layout/video_trimmer_view_0".equals(tag)) {
          return new VideoTrimmerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_trimmer_view is invalid. Received: " + tag);
      case  LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINER:
        if ("layout/view_activity_pager_chart_container_0".equals(tag)) {
          return new ViewActivityPagerChartContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_chart_container is invalid. Received: " + tag);
      case  LAYOUT_VIEWACTIVITYPAGERWATCHFACEEDITHR04CONTAINER:
        if ("layout/view_activity_pager_watchface_edit_hr04_container_0".equals(tag)) {
          return new ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_watchface_edit_hr04_container is invalid. Received: " + tag);
      case  LAYOUT_VIEWAPPBAR:
        if ("layout/view_app_bar_0".equals(tag)) {
          return new ViewAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
      case  LAYOUT_VIEWBINDDEVICEHELPITEM:
        if ("layout/view_bind_device_help_item_0".equals(tag)) {
          return new ViewBindDeviceHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_help_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWBINDDEVICESEARCHITEM:
        if ("layout/view_bind_device_search_item_0".equals(tag)) {
          return new ViewBindDeviceSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_search_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWBINDPAIRDIALOG:
        if ("layout/view_bind_pair_dialog_0".equals(tag)) {
          return new ViewBindPairDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_pair_dialog is invalid. Received: " + tag);
      case  LAYOUT_VIEWBLOODPRESSURESUMMARYITEM:
        if ("layout/view_blood_pressure_summary_item_0".equals(tag)) {
          return new ViewBloodPressureSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blood_pressure_summary_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTACTIVETIME:
        if ("layout/view_chart_active_time_0".equals(tag)) {
          return new ViewChartActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_active_time is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTBLOODPRESSURE:
        if ("layout/view_chart_blood_pressure_0".equals(tag)) {
          return new ViewChartBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_blood_pressure is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTCALORIES:
        if ("layout/view_chart_calories_0".equals(tag)) {
          return new ViewChartCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_calories is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTDISTANCE:
        if ("layout/view_chart_distance_0".equals(tag)) {
          return new ViewChartDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_distance is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTHEARTRATE:
        if ("layout/view_chart_heart_rate_0".equals(tag)) {
          return new ViewChartHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_heart_rate is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTSLEEP:
        if ("layout/view_chart_sleep_0".equals(tag)) {
          return new ViewChartSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sleep is invalid. Received: " + tag);
      // The tag spells sp_o2 with an extra underscore as in the resource name, while the class is
      // ViewChartSpO2BindingImpl; a tag written as "layout/view_chart_spo2_0" fails this check.
      case  LAYOUT_VIEWCHARTSPO2:
        if ("layout/view_chart_sp_o2_0".equals(tag)) {
          return new ViewChartSpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sp_o2 is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTSTEP:
        if ("layout/view_chart_step_0".equals(tag)) {
          return new ViewChartStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_step is invalid. Received: " + tag);
      case  LAYOUT_VIEWCHARTSTRESS:
        if ("layout/view_chart_stress_0".equals(tag)) {
          return new ViewChartStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_stress is invalid. Received: " + tag);
      case  LAYOUT_VIEWCONTACTSLISTITEM:
        if ("layout/view_contacts_list_item_0".equals(tag)) {
          return new ViewContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contacts_list_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEFAULTEDITTEXT:
        if ("layout/view_default_edit_text_0".equals(tag)) {
          return new ViewDefaultEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_edit_text is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEFAULTMENU:
        if ("layout/view_default_menu_0".equals(tag)) {
          return new ViewDefaultMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_menu is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEFAULTSHADOWBUTTON:
        if ("layout/view_default_shadow_button_0".equals(tag)) {
          return new ViewDefaultShadowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_shadow_button is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEFAULTSWITCH:
        if ("layout/view_default_switch_0".equals(tag)) {
          return new ViewDefaultSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_switch is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEVICELANGUAGEITEM:
        if ("layout/view_device_language_item_0".equals(tag)) {
          return new ViewDeviceLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWDEVICELANGUAGEITEMNEW:
        if ("layout/view_device_language_item_new_0".equals(tag)) {
          return new ViewDeviceLanguageItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item_new is invalid. Received: " + tag);
      // Number 150, last of this bucket: (150 - 1) / 50 = 2; the next layout, view_faq_item at
      // 151, is handled in internalGetViewDataBinding3.
      case  LAYOUT_VIEWDIALOGWORKOUTSDOINGDISCONNECTED:
        if ("layout/view_dialog_workouts_doing_disconnected_0".equals(tag)) {
          return new ViewDialogWorkoutsDoingDisconnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_workouts_doing_disconnected is invalid. Received: " + tag);
    }
    // Reached only for a number outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds bindings for internal numbers 151 to 191. This bucket has 41 cases rather than 50
   * because 191 layouts fill three buckets of 50 and leave 41 for the fourth; new layouts numbered
   * 192 to 200 would also be routed here and would need cases added to this switch.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 151 opens the bucket: (151 - 1) / 50 = 3.
      case  LAYOUT_VIEWFAQITEM:
        if ("layout/view_faq_item_0".equals(tag)) {
          return new ViewFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_faq_item is invalid. Received: " + tag);
      // Number 152 appears right after 151 among the cases, although its constant is declared
      // after 154 to 156; the cases here follow numeric order.
      case  LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS:
        if ("layout/view_gps_workout_type_options_sports_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports is invalid. Received: " + tag);
      case  LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK:
        if ("layout/view_gps_workout_type_options_sports_dark_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports_dark is invalid. Received: " + tag);
      // Number 154. The tag keeps the resource spelling detial, so it must match
      // "layout/view_gps_workouts_detial_workout_item_0" character for character.
      case  LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM:
        if ("layout/view_gps_workouts_detial_workout_item_0".equals(tag)) {
          return new ViewGpsWorkoutsDetialWorkoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_detial_workout_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS:
        if ("layout/view_gps_workouts_type_my_sports_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports is invalid. Received: " + tag);
      case  LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSDARK:
        if ("layout/view_gps_workouts_type_my_sports_dark_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports_dark is invalid. Received: " + tag);
      case  LAYOUT_VIEWHOMEMENSTRUAL:
        if ("layout/view_home_menstrual_0".equals(tag)) {
          return new ViewHomeMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_menstrual is invalid. Received: " + tag);
      // The trailing _d is part of the resource name; the tag
      // "layout/view_main_guide_workouts_d_0" therefore ends in "_d_0", the layout's own suffix
      // followed by the "_0" every tag here carries.
      case  LAYOUT_VIEWMAINGUIDEWORKOUTSD:
        if ("layout/view_main_guide_workouts_d_0".equals(tag)) {
          return new ViewMainGuideWorkoutsDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_guide_workouts_d is invalid. Received: " + tag);
      case  LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER:
        if ("layout/view_menstrual_pager_month_container_0".equals(tag)) {
          return new ViewMenstrualPagerMonthContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menstrual_pager_month_container is invalid. Received: " + tag);
      case  LAYOUT_VIEWMUSICLISTITEM:
        if ("layout/view_music_list_item_0".equals(tag)) {
          return new ViewMusicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_list_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWMUSICOTADIALOG:
        if ("layout/view_music_ota_dialog_0".equals(tag)) {
          return new ViewMusicOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_ota_dialog is invalid. Received: " + tag);
      case  LAYOUT_VIEWMUSICSELECTITEM:
        if ("layout/view_music_select_item_0".equals(tag)) {
          return new ViewMusicSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_select_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWPERMISSIONSETTINGHELPITEM:
        if ("layout/view_permission_setting_help_item_0".equals(tag)) {
          return new ViewPermissionSettingHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_help_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW:
        if ("layout/view_permission_setting_menu_view_0".equals(tag)) {
          return new ViewPermissionSettingMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_menu_view is invalid. Received: " + tag);
      case  LAYOUT_VIEWPHOTOOTADIALOG:
        if ("layout/view_photo_ota_dialog_0".equals(tag)) {
          return new ViewPhotoOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_photo_ota_dialog is invalid. Received: " + tag);
      case  LAYOUT_VIEWPICTURESELECTITEM:
        if ("layout/view_picture_select_item_0".equals(tag)) {
          return new ViewPictureSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_picture_select_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWPROGRESSANDTEXT:
        if ("layout/view_progress_and_text_0".equals(tag)) {
          return new ViewProgressAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_and_text is invalid. Received: " + tag);
      case  LAYOUT_VIEWSERVERMAINTENANCE:
        if ("layout/view_server_maintenance_0".equals(tag)) {
          return new ViewServerMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_server_maintenance is invalid. Received: " + tag);
      case  LAYOUT_VIEWSLEEPPROBLEMSITEM:
        if ("layout/view_sleep_problems_item_0".equals(tag)) {
          return new ViewSleepProblemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_problems_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYACTIVETIME:
        if ("layout/view_summary_active_time_0".equals(tag)) {
          return new ViewSummaryActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_active_time is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYBLOODPRESSURE:
        if ("layout/view_summary_blood_pressure_0".equals(tag)) {
          return new ViewSummaryBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_blood_pressure is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYCALORIES:
        if ("layout/view_summary_calories_0".equals(tag)) {
          return new ViewSummaryCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_calories is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYDISTANCE:
        if ("layout/view_summary_distance_0".equals(tag)) {
          return new ViewSummaryDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_distance is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYHEARTRATE:
        if ("layout/view_summary_heart_rate_0".equals(tag)) {
          return new ViewSummaryHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_heart_rate is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYSLEEP:
        if ("layout/view_summary_sleep_0".equals(tag)) {
          return new ViewSummarySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYSLEEPITEM:
        if ("layout/view_summary_sleep_item_0".equals(tag)) {
          return new ViewSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep_item is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYSPO2:
        if ("layout/view_summary_sp_o2_0".equals(tag)) {
          return new ViewSummarySpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sp_o2 is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYSTEP:
        if ("layout/view_summary_step_0".equals(tag)) {
          return new ViewSummaryStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_step is invalid. Received: " + tag);
      case  LAYOUT_VIEWSUMMARYSTRESS:
        if ("layout/view_summary_stress_0".equals(tag)) {
          return new ViewSummaryStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_stress is invalid. Received: " + tag);
      case  LAYOUT_VIEWUPGRADEDIALOG:
        if ("layout/view_upgrade_dialog_0".equals(tag)) {
          return new ViewUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_dialog is invalid. Received: " + tag);
      case  LAYOUT_VIEWUPGRADEOTADIALOG:
        if ("layout/view_upgrade_ota_dialog_0".equals(tag)) {
          return new ViewUpgradeOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_ota_dialog is invalid. Received: " + tag);
      case  LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM:
        if ("layout/view_watch_list_container_item_alarm_0".equals(tag)) {
          return new ViewWatchListContainerItemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_alarm is invalid. Received: " + tag);
      case  LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER:
        if ("layout/view_watch_list_container_item_reminder_0".equals(tag)) {
          return new ViewWatchListContainerItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_reminder is invalid. Received: " + tag);
      case  LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK:
        if ("layout/view_watch_list_container_item_world_clock_0".equals(tag)) {
          return new ViewWatchListContainerItemWorldClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_world_clock is invalid. Received: " + tag);
      // Number 185, checked after 182 to 184; its tag spells ccenter with a doubled c as in the
      // resource name.
      case  LAYOUT_VIEWWATCHFACEPAGERCCENTER:
        if ("layout/view_watchface_pager_ccenter_0".equals(tag)) {
          return new ViewWatchfacePagerCcenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_ccenter is invalid. Received: " + tag);
      case  LAYOUT_VIEWWEEKCHOOSE:
        if ("layout/view_week_choose_0".equals(tag)) {
          return new ViewWeekChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_choose is invalid. Received: " + tag);
      case  LAYOUT_VIEWWIDGETWATCHBRIGHTNESS:
        if ("layout/view_widget_watch_brightness_0".equals(tag)) {
          return new ViewWidgetWatchBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_brightness is invalid. Received: " + tag);
      case  LAYOUT_VIEWWIDGETWATCHCLOCK:
        if ("layout/view_widget_watch_clock_0".equals(tag)) {
          return new ViewWidgetWatchClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_clock is invalid. Received: " + tag);
      case  LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT:
        if ("layout/view_widget_watch_display_timeout_0".equals(tag)) {
          return new ViewWidgetWatchDisplayTimeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_display_timeout is invalid. Received: " + tag);
      case  LAYOUT_VIEWWORKOUTSDOINGFOOT:
        if ("layout/view_workouts_doing_foot_0".equals(tag)) {
          return new ViewWorkoutsDoingFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workouts_doing_foot is invalid. Received: " + tag);
      // Number 191, the last case and the highest number any put produces: (191 - 1) / 50 = 3.
      case  LAYOUT_WIDGETDEVICEMENU:
        if ("layout/widget_device_menu_0".equals(tag)) {
          return new WidgetDeviceMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_device_menu is invalid. Received: " + tag);
    }
    // Reached only for a number outside 151 to 191; the division routes 192 to 200 here too, and
    // those would fall through to this null because no case holds them.
    return null;
  }

  /**
   * Entry point for one root view: maps layoutId to an internal number, requires a tag on the view
   * for layouts of this module, and hands both to the bucket method that holds the number's case.
   * Returns null for layouts this module does not map, and throws for a known layout whose root
   * view has no tag or a tag for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, which is why internal numbers start
    // at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module maps to 0 and goes straight to the null return without its tag
    // being read, so an untagged view of such a layout does not throw here.
    if(localizedLayoutId > 0) {
      // getTag without a key returns the view's single general tag; for layouts of this module it
      // must hold the "layout/<name>_0" string that the bucket methods compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws RuntimeException here, while a wrong
        // but present tag throws IllegalArgumentException in the bucket method, so the two
        // failures differ by type and message.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into buckets of 50: 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2 and 151 to 191 give 3. Example: activity_watchface maps to 74, (74 - 1)
      // / 50 = 73 / 50 = 1, so internalGetViewDataBinding1 builds it. Subtracting 1 first keeps 50
      // in bucket 0. A number above 200 would give 4, which has no case and falls to the null
      // return.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Each bucket method either returns a new binding or throws; its own null return is
          // reached only for numbers outside its range, which this division never sends to it.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means layoutId is not one of the 191 layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array, throws if the
   * layout is one of this module's and the first view has no tag, and otherwise returns null; no
   * branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before any lookup, so views[0] below is always present when it is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout belongs to another module and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts of other modules and for this module's layouts whose first view has
    // a tag; in either case the caller receives null.
    return null;
  }

  /**
   * Inverse of the tag check in the bucket methods: "layout/activity_faq_0" returns
   * R.layout.activity_faq. The key must include the "layout/" prefix and the "_0" suffix exactly;
   * "layout/activity_faq" or "activity_faq_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched, so a null tag and an unknown tag give the
    // same result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 191-entry map is
    // built on the first call of this method rather than when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name. Ids 0 to 31 are known, for example 31 gives "vm"
   * and 13 gives "item"; any other id, negative or above 31, makes SparseArray.get return null,
   * which is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup here is what builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a new mapper instance for each of eight other
   * modules; nothing is cached, so repeated calls produce distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 matches the eight adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first dependency is the base adapters mapper of the data binding library itself; the
    // following seven come from other modules and libraries of the app, each with its own
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.imagepicker.DataBinderMapperImpl());
    result.add(new com.prisavan.module_service.DataBinderMapperImpl());
    result.add(new com.cydetro.android.scaffold.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id names: Java initializes a nested class only on its first use, so
   * this table is built the first time convertBrIdToString runs, not when the outer class
   * initializes.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 32 keys 0 to 31; SparseArray keeps its keys sorted and finds them by binary
     * search, so the order of the puts below does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Key 0 holds "_all"; keys 1 to 31 follow the property names in character-code order, which
      // is why devicePaired (capital P) comes before devices.
      sKeys.put(0, "_all");
      sKeys.put(1, "cleanButtonClickListener");
      sKeys.put(2, "currentValue");
      sKeys.put(3, "date");
      sKeys.put(4, "days");
      sKeys.put(5, "denied");
      sKeys.put(6, "device");
      sKeys.put(7, "deviceBinding");
      sKeys.put(8, "deviceName");
      sKeys.put(9, "devicePaired");
      sKeys.put(10, "devices");
      sKeys.put(11, "dialogTitle");
      sKeys.put(12, "hasMap");
      sKeys.put(13, "item");
      sKeys.put(14, "language");
      sKeys.put(15, "level");
      sKeys.put(16, "listener");
      sKeys.put(17, "name");
      sKeys.put(18, "onChangeValueCommand");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onDayClickCommand");
      sKeys.put(21, "onMinusLevelClickListener");
      sKeys.put(22, "onPlusLevelClickListener");
      sKeys.put(23, "presenter");
      sKeys.put(24, "selected");
      sKeys.put(25, "telephoneSwitch");
      sKeys.put(26, "telephoneSwitchChangeListener");
      sKeys.put(27, "textValue");
      sKeys.put(28, "time");
      sKeys.put(29, "upgradeContent");
      sKeys.put(30, "value");
      // 31 is the highest key, so convertBrIdToString returns null for 32 and above.
      sKeys.put(31, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map read only by getLayoutId; like InnerBrLookup, it is built on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, so lookups are exact and case-sensitive; sized for the 191
     * puts below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(191);

    static {
      // Each key wraps the layout's file name as "layout/<name>_0", the same literal the matching
      // case in the bucket methods compares against; changing one without the other makes
      // getLayoutId and getDataBinder disagree about which tag belongs to the layout.
      sKeys.put("layout/activity_about_info_0", R.layout.activity_about_info);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_bind_device_0", R.layout.activity_bind_device);
      sKeys.put("layout/activity_bind_device_help_0", R.layout.activity_bind_device_help);
      sKeys.put("layout/activity_bind_device_pair_0", R.layout.activity_bind_device_pair);
      sKeys.put("layout/activity_card_edit_0", R.layout.activity_card_edit);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_card_scan_0", R.layout.activity_card_scan);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_city_picker_0", R.layout.activity_city_picker);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_detail_activity_0", R.layout.activity_detail_activity);
      sKeys.put("layout/activity_device_language_0", R.layout.activity_device_language);
      sKeys.put("layout/activity_device_telephone_0", R.layout.activity_device_telephone);
      sKeys.put("layout/activity_device_telephone_help_0", R.layout.activity_device_telephone_help);
      sKeys.put("layout/activity_edit_contacts_0", R.layout.activity_edit_contacts);
      sKeys.put("layout/activity_edit_watchface_0", R.layout.activity_edit_watchface);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_fitness_0", R.layout.activity_fitness);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_goals_0", R.layout.activity_goals);
      sKeys.put("layout/activity_gps_workouts_settings_0", R.layout.activity_gps_workouts_settings);
      sKeys.put("layout/activity_gps_workouts_type_0", R.layout.activity_gps_workouts_type);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_heart_rate_desc_0", R.layout.activity_heart_rate_desc);
      sKeys.put("layout/activity_heart_rate_detail_0", R.layout.activity_heart_rate_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_menstrual_0", R.layout.activity_menstrual);
      // The key keeps the resource spelling hellp, so getLayoutId finds this layout only for the
      // tag with that spelling, the same tag the case in internalGetViewDataBinding0 accepts.
      sKeys.put("layout/activity_menstrual_hellp_0", R.layout.activity_menstrual_hellp);
      sKeys.put("layout/activity_menstrual_nouns_0", R.layout.activity_menstrual_nouns);
      sKeys.put("layout/activity_menstrual_state_0", R.layout.activity_menstrual_state);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_music_selected_0", R.layout.activity_music_selected);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/activity_permission_setting_help_0", R.layout.activity_permission_setting_help);
      sKeys.put("layout/activity_photo_selected_0", R.layout.activity_photo_selected);
      sKeys.put("layout/activity_politiche_0", R.layout.activity_politiche);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_saps_0", R.layout.activity_saps);
      sKeys.put("layout/activity_setting_menstrual_0", R.layout.activity_setting_menstrual);
      sKeys.put("layout/activity_share_gps_workouts_0", R.layout.activity_share_gps_workouts);
      sKeys.put("layout/activity_share_workouts_0", R.layout.activity_share_workouts);
      sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
      sKeys.put("layout/activity_sleep_problems_0", R.layout.activity_sleep_problems);
      sKeys.put("layout/activity_sms_quick_reply_0", R.layout.activity_sms_quick_reply);
      sKeys.put("layout/activity_sos_telephone_0", R.layout.activity_sos_telephone);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_spo2_explain_0", R.layout.activity_spo2_explain);
      sKeys.put("layout/activity_stress_explain_0", R.layout.activity_stress_explain);
      sKeys.put("layout/activity_third_party_program_0", R.layout.activity_third_party_program);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/activity_video_select_0", R.layout.activity_video_select);
      sKeys.put("layout/activity_video_trim_0", R.layout.activity_video_trim);
      sKeys.put("layout/activity_watch_alarm_edit_0", R.layout.activity_watch_alarm_edit);
      sKeys.put("layout/activity_watch_camera_0", R.layout.activity_watch_camera);
      sKeys.put("layout/activity_watch_clear_data_0", R.layout.activity_watch_clear_data);
      sKeys.put("layout/activity_watch_find_watch_0", R.layout.activity_watch_find_watch);
      sKeys.put("layout/activity_watch_heartrate_0", R.layout.activity_watch_heartrate);
      sKeys.put("layout/activity_watch_image_0", R.layout.activity_watch_image);
      sKeys.put("layout/activity_watch_list_container_0", R.layout.activity_watch_list_container);
      sKeys.put("layout/activity_watch_notification_0", R.layout.activity_watch_notification);
      sKeys.put("layout/activity_watch_notification_app_edit_0", R.layout.activity_watch_notification_app_edit);
      sKeys.put("layout/activity_watch_notification_help_0", R.layout.activity_watch_notification_help);
      sKeys.put("layout/activity_watch_password_0", R.layout.activity_watch_password);
      sKeys.put("layout/activity_watch_password_help_0", R.layout.activity_watch_password_help);
      sKeys.put("layout/activity_watch_password_input_0", R.layout.activity_watch_password_input);
      sKeys.put("layout/activity_watch_reminder_edit_0", R.layout.activity_watch_reminder_edit);
      sKeys.put("layout/activity_watch_system_0", R.layout.activity_watch_system);
      sKeys.put("layout/activity_watch_thing_0", R.layout.activity_watch_thing);
      sKeys.put("layout/activity_watch_upgrade_0", R.layout.activity_watch_upgrade);
      sKeys.put("layout/activity_watch_weather_0", R.layout.activity_watch_weather);
      sKeys.put("layout/activity_watch_widget_container_0", R.layout.activity_watch_widget_container);
      sKeys.put("layout/activity_watchface_0", R.layout.activity_watchface);
      sKeys.put("layout/activity_watchface_center_0", R.layout.activity_watchface_center);
      sKeys.put("layout/activity_watchface_center_detail_0", R.layout.activity_watchface_center_detail);
      sKeys.put("layout/activity_watchface_edit_hr04_0", R.layout.activity_watchface_edit_hr04);
      sKeys.put("layout/activity_watchface_edit_hractivity_0", R.layout.activity_watchface_edit_hractivity);
      // The key uses work_outs as in the resource name; "layout/activity_workouts_lock_screen_0"
      // is not a key and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_work_outs_lock_screen_0", R.layout.activity_work_outs_lock_screen);
      sKeys.put("layout/activity_workouts_detail_0", R.layout.activity_workouts_detail);
      sKeys.put("layout/activity_workouts_doing_gps_0", R.layout.activity_workouts_doing_gps);
      sKeys.put("layout/activity_workouts_list_gps_0", R.layout.activity_workouts_list_gps);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/dialog_notification_access_permission_0", R.layout.dialog_notification_access_permission);
      sKeys.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_user_detail_header_picture_0", R.layout.dialog_user_detail_header_picture);
      sKeys.put("layout/fragment_activity_detail_body_0", R.layout.fragment_activity_detail_body);
      sKeys.put("layout/fragment_bind_device_failure_0", R.layout.fragment_bind_device_failure);
      sKeys.put("layout/fragment_bind_device_failure_xp_0", R.layout.fragment_bind_device_failure_xp);
      sKeys.put("layout/fragment_bind_device_pair_0", R.layout.fragment_bind_device_pair);
      sKeys.put("layout/fragment_bind_device_pair_xp_0", R.layout.fragment_bind_device_pair_xp);
      sKeys.put("layout/fragment_bind_device_qjs_confirm_0", R.layout.fragment_bind_device_qjs_confirm);
      sKeys.put("layout/fragment_bind_device_root_0", R.layout.fragment_bind_device_root);
      sKeys.put("layout/fragment_bind_device_search_0", R.layout.fragment_bind_device_search);
      sKeys.put("layout/fragment_bind_device_success_0", R.layout.fragment_bind_device_success);
      sKeys.put("layout/fragment_bind_device_success_xp_0", R.layout.fragment_bind_device_success_xp);
      sKeys.put("layout/fragment_my_watchface_0", R.layout.fragment_my_watchface);
      sKeys.put("layout/fragment_watchface_collects_0", R.layout.fragment_watchface_collects);
      sKeys.put("layout/fragment_watchface_edit_clock_0", R.layout.fragment_watchface_edit_clock);
      sKeys.put("layout/fragment_watchface_edit_wallpager_0", R.layout.fragment_watchface_edit_wallpager);
      sKeys.put("layout/fragment_watchface_edit_widget_0", R.layout.fragment_watchface_edit_widget);
      sKeys.put("layout/fragment_watchface_local_0", R.layout.fragment_watchface_local);
      sKeys.put("layout/fragment_watchface_online_0", R.layout.fragment_watchface_online);
      sKeys.put("layout/fragment_workouts_doing_map_0", R.layout.fragment_workouts_doing_map);
      sKeys.put("layout/fragment_workouts_doing_normal_0", R.layout.fragment_workouts_doing_normal);
      sKeys.put("layout/fragment_workouts_doing_ready_0", R.layout.fragment_workouts_doing_ready);
      sKeys.put("layout/layout_permission_exercise_setting_dialog_0", R.layout.layout_permission_exercise_setting_dialog);
      sKeys.put("layout/layout_permission_setting_phone_type_dialog_0", R.layout.layout_permission_setting_phone_type_dialog);
      sKeys.put("layout/layout_watchface_storage_full_dialog_0", R.layout.layout_watchface_storage_full_dialog);
      sKeys.put("layout/layout_year_month_picker_dialog_0", R.layout.layout_year_month_picker_dialog);
      sKeys.put("layout/rv_collects_watchface_item_0", R.layout.rv_collects_watchface_item);
      sKeys.put("layout/rv_local_customize_watchface_item_0", R.layout.rv_local_customize_watchface_item);
      sKeys.put("layout/rv_local_my_system_watchface_item_0", R.layout.rv_local_my_system_watchface_item);
      sKeys.put("layout/rv_local_system_watchface_item_0", R.layout.rv_local_system_watchface_item);
      sKeys.put("layout/rv_local_watchface_cente_0", R.layout.rv_local_watchface_cente);
      sKeys.put("layout/rv_local_watchface_cente_detail_item_0", R.layout.rv_local_watchface_cente_detail_item);
      sKeys.put("layout/rv_local_watchface_cente_item_0", R.layout.rv_local_watchface_cente_item);
      sKeys.put("layout/rv_local_watchface_cente_item_new_0", R.layout.rv_local_watchface_cente_item_new);
      sKeys.put("layout/rv_menstrual_state_item_0", R.layout.rv_menstrual_state_item);
      sKeys.put("layout/rv_menstrual_state_items_0", R.layout.rv_menstrual_state_items);
      sKeys.put("layout/rv_online_watchface_item_0", R.layout.rv_online_watchface_item);
      sKeys.put("layout/rv_summary_sleep_item_0", R.layout.rv_summary_sleep_item);
      sKeys.put("layout/rv_watchface_edit_clock_item_0", R.layout.rv_watchface_edit_clock_item);
      sKeys.put("layout/rv_watchface_edit_item_0", R.layout.rv_watchface_edit_item);
      sKeys.put("layout/rv_workouts_detail_pace_item_0", R.layout.rv_workouts_detail_pace_item);
      sKeys.put("layout/video_trimmer_view_0", R.layout.video_trimmer_view);
      sKeys.put("layout/view_activity_pager_chart_container_0", R.layout.view_activity_pager_chart_container);
      sKeys.put("layout/view_activity_pager_watchface_edit_hr04_container_0", R.layout.view_activity_pager_watchface_edit_hr04_container);
      sKeys.put("layout/view_app_bar_0", R.layout.view_app_bar);
      sKeys.put("layout/view_bind_device_help_item_0", R.layout.view_bind_device_help_item);
      sKeys.put("layout/view_bind_device_search_item_0", R.layout.view_bind_device_search_item);
      sKeys.put("layout/view_bind_pair_dialog_0", R.layout.view_bind_pair_dialog);
      sKeys.put("layout/view_blood_pressure_summary_item_0", R.layout.view_blood_pressure_summary_item);
      sKeys.put("layout/view_chart_active_time_0", R.layout.view_chart_active_time);
      sKeys.put("layout/view_chart_blood_pressure_0", R.layout.view_chart_blood_pressure);
      sKeys.put("layout/view_chart_calories_0", R.layout.view_chart_calories);
      sKeys.put("layout/view_chart_distance_0", R.layout.view_chart_distance);
      sKeys.put("layout/view_chart_heart_rate_0", R.layout.view_chart_heart_rate);
      sKeys.put("layout/view_chart_sleep_0", R.layout.view_chart_sleep);
      // The key spells sp_o2, matching both the resource R.layout.view_chart_sp_o2 and the tag
      // checked in internalGetViewDataBinding2.
      sKeys.put("layout/view_chart_sp_o2_0", R.layout.view_chart_sp_o2);
      sKeys.put("layout/view_chart_step_0", R.layout.view_chart_step);
      sKeys.put("layout/view_chart_stress_0", R.layout.view_chart_stress);
      sKeys.put("layout/view_contacts_list_item_0", R.layout.view_contacts_list_item);
      sKeys.put("layout/view_default_edit_text_0", R.layout.view_default_edit_text);
      sKeys.put("layout/view_default_menu_0", R.layout.view_default_menu);
      sKeys.put("layout/view_default_shadow_button_0", R.layout.view_default_shadow_button);
      sKeys.put("layout/view_default_switch_0", R.layout.view_default_switch);
      sKeys.put("layout/view_device_language_item_0", R.layout.view_device_language_item);
      sKeys.put("layout/view_device_language_item_new_0", R.layout.view_device_language_item_new);
      sKeys.put("layout/view_dialog_workouts_doing_disconnected_0", R.layout.view_dialog_workouts_doing_disconnected);
      sKeys.put("layout/view_faq_item_0", R.layout.view_faq_item);
      sKeys.put("layout/view_gps_workout_type_options_sports_0", R.layout.view_gps_workout_type_options_sports);
      sKeys.put("layout/view_gps_workout_type_options_sports_dark_0", R.layout.view_gps_workout_type_options_sports_dark);
      // The key keeps the resource spelling detial, so only the tag
      // "layout/view_gps_workouts_detial_workout_item_0" maps back to this layout.
      sKeys.put("layout/view_gps_workouts_detial_workout_item_0", R.layout.view_gps_workouts_detial_workout_item);
      sKeys.put("layout/view_gps_workouts_type_my_sports_0", R.layout.view_gps_workouts_type_my_sports);
      sKeys.put("layout/view_gps_workouts_type_my_sports_dark_0", R.layout.view_gps_workouts_type_my_sports_dark);
      sKeys.put("layout/view_home_menstrual_0", R.layout.view_home_menstrual);
      sKeys.put("layout/view_main_guide_workouts_d_0", R.layout.view_main_guide_workouts_d);
      sKeys.put("layout/view_menstrual_pager_month_container_0", R.layout.view_menstrual_pager_month_container);
      sKeys.put("layout/view_music_list_item_0", R.layout.view_music_list_item);
      sKeys.put("layout/view_music_ota_dialog_0", R.layout.view_music_ota_dialog);
      sKeys.put("layout/view_music_select_item_0", R.layout.view_music_select_item);
      sKeys.put("layout/view_permission_setting_help_item_0", R.layout.view_permission_setting_help_item);
      sKeys.put("layout/view_permission_setting_menu_view_0", R.layout.view_permission_setting_menu_view);
      sKeys.put("layout/view_photo_ota_dialog_0", R.layout.view_photo_ota_dialog);
      sKeys.put("layout/view_picture_select_item_0", R.layout.view_picture_select_item);
      sKeys.put("layout/view_progress_and_text_0", R.layout.view_progress_and_text);
      sKeys.put("layout/view_server_maintenance_0", R.layout.view_server_maintenance);
      sKeys.put("layout/view_sleep_problems_item_0", R.layout.view_sleep_problems_item);
      sKeys.put("layout/view_summary_active_time_0", R.layout.view_summary_active_time);
      sKeys.put("layout/view_summary_blood_pressure_0", R.layout.view_summary_blood_pressure);
      sKeys.put("layout/view_summary_calories_0", R.layout.view_summary_calories);
      sKeys.put("layout/view_summary_distance_0", R.layout.view_summary_distance);
      sKeys.put("layout/view_summary_heart_rate_0", R.layout.view_summary_heart_rate);
      sKeys.put("layout/view_summary_sleep_0", R.layout.view_summary_sleep);
      sKeys.put("layout/view_summary_sleep_item_0", R.layout.view_summary_sleep_item);
      sKeys.put("layout/view_summary_sp_o2_0", R.layout.view_summary_sp_o2);
      sKeys.put("layout/view_summary_step_0", R.layout.view_summary_step);
      sKeys.put("layout/view_summary_stress_0", R.layout.view_summary_stress);
      sKeys.put("layout/view_upgrade_dialog_0", R.layout.view_upgrade_dialog);
      sKeys.put("layout/view_upgrade_ota_dialog_0", R.layout.view_upgrade_ota_dialog);
      sKeys.put("layout/view_watch_list_container_item_alarm_0", R.layout.view_watch_list_container_item_alarm);
      sKeys.put("layout/view_watch_list_container_item_reminder_0", R.layout.view_watch_list_container_item_reminder);
      sKeys.put("layout/view_watch_list_container_item_world_clock_0", R.layout.view_watch_list_container_item_world_clock);
      sKeys.put("layout/view_watchface_pager_ccenter_0", R.layout.view_watchface_pager_ccenter);
      sKeys.put("layout/view_week_choose_0", R.layout.view_week_choose);
      sKeys.put("layout/view_widget_watch_brightness_0", R.layout.view_widget_watch_brightness);
      sKeys.put("layout/view_widget_watch_clock_0", R.layout.view_widget_watch_clock);
      sKeys.put("layout/view_widget_watch_display_timeout_0", R.layout.view_widget_watch_display_timeout);
      sKeys.put("layout/view_workouts_doing_foot_0", R.layout.view_workouts_doing_foot);
      // Last entry; the map ends with 191 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP,
      // so every tag the bucket methods accept can be mapped back to its layout id.
      sKeys.put("layout/widget_device_menu_0", R.layout.widget_device_menu);
    }
  }
}
