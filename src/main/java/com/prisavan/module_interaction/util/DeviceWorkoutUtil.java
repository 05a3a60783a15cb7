/*
 * Translates the SDK's WorkoutType values into resource-string names, icon drawable IDs and
 * distance/step flags, and groups them into six DeviceWorkoutType categories that have their own
 * icons and member lists. The icon lookup branches on whether DeviceDifferenceManager reports the
 * HR01 model. One branch switches by constant name and the other by enum ordinal. Each category
 * list is rebuilt on every call. It drops its trailing entries (seven, or five for leisure) when
 * the device is one of two 303 models on firmware build 8 or lower. That check reads the firmware
 * version from the connected, bound or cached device, in that order. toDeviceWorkoutType reverses
 * the grouping by searching those same lists, so its answer also depends on the current device,
 * while the class itself keeps no state.
 */
package com.prisavan.module_interaction.util;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and reads device state only through the manager classes. Results from the
 * category lists and from toDeviceWorkoutType can therefore change when a different device
 * connects or binds, even for the same argument.
 */
public class DeviceWorkoutUtil {

    /**
     * 外设运动类型转换成名字
     */
    public static String getWorkoutTypeName(WorkoutType workoutType) {
        // A null type yields a null name rather than an exception, because a switch on a null enum
        // would throw NullPointerException. Callers must handle a null result either way.
        if (workoutType == null) {
            return null;
        }
        // Each case reads one string resource. The resource keys do not always repeat the
        // constant's spelling: Mountainerring reads mountaineerring, SitupExercise reads situps
        // and ABRoller reads abrooler. When adding or renaming, find a key by its case rather than
        // by pattern.
        switch (workoutType) {
            case OutdoorWalking:
                return ResourceUtils.getString(R.string.device_workout_type_outdoorwalking);
            case OutdoorRuning:
                return ResourceUtils.getString(R.string.device_workout_type_outdoorruning);
            case SettingupExercise:
                return ResourceUtils.getString(R.string.device_workout_type_settingupexercise);
            case OutdoorCycling:
                return ResourceUtils.getString(R.string.device_workout_type_outdoorcycling);
            case Mountainerring:
                return ResourceUtils.getString(R.string.device_workout_type_mountaineerring);
            case IndoorCycling:
                return ResourceUtils.getString(R.string.device_workout_type_indoorcycling);
            case WeightTraining:
                return ResourceUtils.getString(R.string.device_workout_type_weighttraining);
            case Yoga:
                return ResourceUtils.getString(R.string.device_workout_type_yoga);
            case StrengthTraining:
                return ResourceUtils.getString(R.string.device_workout_type_strengthtraining);
            case EllipticalTraining:
                return ResourceUtils.getString(R.string.device_workout_type_ellipticaltraining);
            case Dance:
                return ResourceUtils.getString(R.string.device_workout_type_dance);
            case Badminton:
                return ResourceUtils.getString(R.string.device_workout_type_badminton);
            case Basketball:
                return ResourceUtils.getString(R.string.device_workout_type_basketball);
            case FreeExercise:
                return ResourceUtils.getString(R.string.device_workout_type_freeexercise);
            case Hiking:
                return ResourceUtils.getString(R.string.device_workout_type_hiking);
            case CrossCountry:
                return ResourceUtils.getString(R.string.device_workout_type_crosscountry);
            case RowingMachine:
                return ResourceUtils.getString(R.string.device_workout_type_rowingmachine);
            case Climbing:
                return ResourceUtils.getString(R.string.device_workout_type_climbing);
            case Football:
                return ResourceUtils.getString(R.string.device_workout_type_football);
            case PingPong:
                return ResourceUtils.getString(R.string.device_workout_type_pingpong);
            case Rugby:
                return ResourceUtils.getString(R.string.device_workout_type_rugby);
            case Tennis:
                return ResourceUtils.getString(R.string.device_workout_type_tennis);
            case Volleyball:
                return ResourceUtils.getString(R.string.device_workout_type_volleyball);
            case Wrestling:
                return ResourceUtils.getString(R.string.device_workout_type_wrestling);
            case Boxing:
                return ResourceUtils.getString(R.string.device_workout_type_boxing);
            case Pilates:
                return ResourceUtils.getString(R.string.device_workout_type_pilates);
            case HipHop:
                return ResourceUtils.getString(R.string.device_workout_type_hiphop);
            case Golf:
                return ResourceUtils.getString(R.string.device_workout_type_golf);
            case Surfing:
                return ResourceUtils.getString(R.string.device_workout_type_surfing);
            case Canoeing:
                return ResourceUtils.getString(R.string.device_workout_type_canoeing);
            case IceSkating:
                return ResourceUtils.getString(R.string.device_workout_type_iceskating);
            case Treadmill:
                return ResourceUtils.getString(R.string.device_workout_type_treadmill);
            case Hunting:
                return ResourceUtils.getString(R.string.device_workout_type_hunting);
            case Fishing:
                return ResourceUtils.getString(R.string.device_workout_type_fishing);
            case Skateboarding:
                return ResourceUtils.getString(R.string.device_workout_type_skateboarding);
            case Karate:
                return ResourceUtils.getString(R.string.device_workout_type_karate);
            case RopeSkipping:
                return ResourceUtils.getString(R.string.device_workout_type_ropeskipping);
            case Cricket:
                return ResourceUtils.getString(R.string.device_workout_type_cricket);
            case Stretching:
                return ResourceUtils.getString(R.string.device_workout_type_stretching);
            case Judo:
                return ResourceUtils.getString(R.string.device_workout_type_judo);
            case MartialArts:
                return ResourceUtils.getString(R.string.device_workout_type_martialarts);
            case Gymnastic:
                return ResourceUtils.getString(R.string.device_workout_type_gymnastic);
            case SitupExercise:
                return ResourceUtils.getString(R.string.device_workout_type_situps);
            case RaceWalking:
                return ResourceUtils.getString(R.string.device_workout_type_racewalking);
            case Marathon:
                return ResourceUtils.getString(R.string.device_workout_type_marathon);
            case Unicycle:
                return ResourceUtils.getString(R.string.device_workout_type_unicycle);
            case BMX:
                return ResourceUtils.getString(R.string.device_workout_type_bmx);
            case Rollerskating:
                return ResourceUtils.getString(R.string.device_workout_type_rollerskating);
            case ABRoller:
                return ResourceUtils.getString(R.string.device_workout_type_abrooler);
            case WalkingMachine:
                return ResourceUtils.getString(R.string.device_workout_type_walkingmachine);
            case HulaHoop:
                return ResourceUtils.getString(R.string.device_workout_type_hulahoop);
            case Darts:
                return ResourceUtils.getString(R.string.device_workout_type_darts);
            case BaseBall:
                return ResourceUtils.getString(R.string.device_workout_type_baseball);
            case Billiard:
                return ResourceUtils.getString(R.string.device_workout_type_billiard);
            case Shuttlecock:
                return ResourceUtils.getString(R.string.device_workout_type_shuttlecock);
            case Polo:
                return ResourceUtils.getString(R.string.device_workout_type_polo);
            case Squash:
                return ResourceUtils.getString(R.string.device_workout_type_squash);
            case Bowling:
                return ResourceUtils.getString(R.string.device_workout_type_bowling);
            case GymBall:
                return ResourceUtils.getString(R.string.device_workout_type_gymball);
            case Hockey:
                return ResourceUtils.getString(R.string.device_workout_type_hockey);
            case Ballet:
                return ResourceUtils.getString(R.string.device_workout_type_ballet);
            case QuickStep:
                return ResourceUtils.getString(R.string.device_workout_type_quickstep);
            case Jive:
                return ResourceUtils.getString(R.string.device_workout_type_jive);
            case BellyDance:
                return ResourceUtils.getString(R.string.device_workout_type_bellydance);
            case Tango:
                return ResourceUtils.getString(R.string.device_workout_type_tango);
            case Shaping:
                return ResourceUtils.getString(R.string.device_workout_type_shaping);
            case PoleDance:
                return ResourceUtils.getString(R.string.device_workout_type_poledance);
            case ChaCha:
                return ResourceUtils.getString(R.string.device_workout_type_chacha);
            case Rumba:
                return ResourceUtils.getString(R.string.device_workout_type_rumba);
            case Jazz:
                return ResourceUtils.getString(R.string.device_workout_type_jazz);
            case Samba:
                return ResourceUtils.getString(R.string.device_workout_type_samba);
            case PasoDoble:
                return ResourceUtils.getString(R.string.device_workout_type_pasodoble);
            case Waltz:
                return ResourceUtils.getString(R.string.device_workout_type_waltz);
            case MuayThai:
                return ResourceUtils.getString(R.string.device_workout_type_muaythai);
            case TaekWondo:
                return ResourceUtils.getString(R.string.device_workout_type_taekwondo);
            case FreeFight:
                return ResourceUtils.getString(R.string.device_workout_type_freefight);
            case Sanda:
                return ResourceUtils.getString(R.string.device_workout_type_sanda);
            case JeetKuneDo:
                return ResourceUtils.getString(R.string.device_workout_type_jeetkunedo);
            case MMA:
                return ResourceUtils.getString(R.string.device_workout_type_mma);
            case KickBoxing:
                return ResourceUtils.getString(R.string.device_workout_type_kickboxing);
            case TaiChi:
                return ResourceUtils.getString(R.string.device_workout_type_taichi);
            case Sambo:
                return ResourceUtils.getString(R.string.device_workout_type_sambo);
            case MulanQuan:
                return ResourceUtils.getString(R.string.device_workout_type_mulanquan);
            case Sumo:
                return ResourceUtils.getString(R.string.device_workout_type_sumo);
            case Aikido:
                return ResourceUtils.getString(R.string.device_workout_type_aikido);
            case Frisbee:
                return ResourceUtils.getString(R.string.device_workout_type_frisbee);
            case Gliding:
                return ResourceUtils.getString(R.string.device_workout_type_gliding);
            case TugOfWar:
                return ResourceUtils.getString(R.string.device_workout_type_tugofwar);
            case HotAirBalloon:
                return ResourceUtils.getString(R.string.device_workout_type_hotairballoon);
            case Parkour:
                return ResourceUtils.getString(R.string.device_workout_type_parkour);
            case CarRace:
                return ResourceUtils.getString(R.string.device_workout_type_carrace);
            case Sailing:
                return ResourceUtils.getString(R.string.device_workout_type_sailing);
            case MotorCycleRace:
                return ResourceUtils.getString(R.string.device_workout_type_motorcyclerace);
            case Explore:
                return ResourceUtils.getString(R.string.device_workout_type_explore);
            case MotorBoat:
                return ResourceUtils.getString(R.string.device_workout_type_motorboat);
            case Drift:
                return ResourceUtils.getString(R.string.device_workout_type_drift);
            case Rowing:
                return ResourceUtils.getString(R.string.device_workout_type_rowing);
            case Bungee:
                return ResourceUtils.getString(R.string.device_workout_type_bungee);
            case Parachuting:
                return ResourceUtils.getString(R.string.device_workout_type_parachuting);
            case HorseRace:
                return ResourceUtils.getString(R.string.device_workout_type_horserace);
            case IndoorRunning:
                return ResourceUtils.getString(R.string.device_workout_type_indoorrunning);
        }
        // Any WorkoutType constant that has no case above ends here. Such a type gets a null name
        // until a case is written for it.
        return null;
    }

    /**
     * 运动类型转换成对应的小图标id
     */
    public static Integer getWorkoutTypeImageResourceID(WorkoutType workoutType) {
        // The HR01 table is keyed by ordinal and covers fewer types than the default table, so the
        // same WorkoutType can have an icon on one model and null on another. Neither branch
        // checks for null: a null workoutType throws NullPointerException in both, from ordinal()
        // or from the switch.
        if (DeviceDifferenceManager.isHR01()) {
            return getWorkoutTypeHR01ImageResourceID(workoutType);
        }
        // Every model that is not HR01 uses the name-keyed table, so the result there does not
        // depend on enum order.
        return getWorkoutTypeDefaultImageResourceID(workoutType);
    }

    /**
     * 获取带距离项的运动
     */
    public static boolean isWorkoutTypeWithDistance(WorkoutType workoutType) {
        // A null type counts as having no distance field, matching the other two predicates.
        if (workoutType == null) return false;
        // cases are WorkoutType ordinals
        switch (workoutType.ordinal()) {
            // These cases are positions in WorkoutType's declaration order, not names. Inserting,
            // removing or reordering constants in that enum silently changes which types match
            // here, and nothing checks the names. The no-step table further down must stay a
            // subset of these ordinals.
            case 1:
            case 2:
            case 4:
            case 5:
            case 9:
            case 17:
            case 18:
            case 32:
            case 46:
            case 47:
            case 89:
            case 91:
            case 93:
            case 94:
            case 95:
            case 97:
            case 99:
            case 102:
                // Eighteen ordinals return true. Every other ordinal goes to the default and then
                // to false, so a constant at ordinal 3, for example, reports no distance.
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 获取带步数项的运动
     */
    public static boolean isWorkoutTypeWithStep(WorkoutType workoutType) {
        if (workoutType == null) return false;
        // Unlike the two distance tables, this switch works on constants rather than ordinals, so
        // it is unaffected by reordering the enum. Exactly eight types report a step count, and
        // any other constant returns false.
        switch (workoutType) {
            case RaceWalking:
            case Marathon:
            case OutdoorRuning:
            case OutdoorWalking:
            case Hiking:
            case CrossCountry:
            case IndoorRunning:
            case Mountainerring:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 获取带距离但无步数项的运动
     */
    public static boolean isWorkoutTypeWithDistanceNoStep(WorkoutType workoutType) {
        // A null type counts as false, as it does in the other two predicates.
        if (workoutType == null) return false;
        // cases are WorkoutType ordinals
        switch (workoutType.ordinal()) {
            // These ten ordinals are the distance table's eighteen minus 1, 2, 5, 9, 17, 18, 46
            // and 47. A new distance type that should show no steps must be added to both
            // switches, or the two answers will disagree.
            case 4:
            case 32:
            case 89:
            case 91:
            case 93:
            case 94:
            case 95:
            case 97:
            case 99:
            case 102:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * This is the icon table for every model except HR01. Types from OutdoorWalking through
     * SitupExercise resolve to ha01-prefixed drawables, later types to unprefixed drawables, and
     * IndoorRunning again to an ha01 drawable. There is no null guard, so the switch throws
     * NullPointerException on null.
     */
    private static Integer getWorkoutTypeDefaultImageResourceID(WorkoutType workoutType) {
        switch (workoutType) {
            case OutdoorWalking: //室外步行
                return R.drawable.device_workout_type_ha01_outdoorwalking;
            case OutdoorRuning: //室外跑步
                return R.drawable.device_workout_type_ha01_outdoorruning;
            case SettingupExercise: //平板支撑
                return R.drawable.device_workout_type_ha01_settingupexercise;
            case OutdoorCycling:
                return R.drawable.device_workout_type_ha01_outdoorcycling;
            case Mountainerring: //登山
                return R.drawable.device_workout_type_ha01_mountaineerring;
            case IndoorCycling: //室内自行车
                return R.drawable.device_workout_type_ha01_indoorcycling;
            case WeightTraining: //健身训练
                return R.drawable.device_workout_type_ha01_weighttraining;
            case Yoga: //瑜珈
                return R.drawable.device_workout_type_ha01_yoga;
            case StrengthTraining: //力量训练
                return R.drawable.device_workout_type_ha01_strengthtraining;
            case EllipticalTraining: //椭圆机
                return R.drawable.device_workout_type_ha01_ellipticaltraining;
            case Dance: //跳舞
                return R.drawable.device_workout_type_ha01_dance;
            case Badminton: //羽毛球
                return R.drawable.device_workout_type_ha01_badminton;
            case Basketball: //篮球
                return R.drawable.device_workout_type_ha01_basketball;
            case FreeExercise: //自由锻炼
                return R.drawable.device_workout_type_ha01_freeexercise;
            case Hiking: //徒步
                return R.drawable.device_workout_type_ha01_hiking;
            case CrossCountry: //越野
                return R.drawable.device_workout_type_ha01_crosscountry;
            case RowingMachine: //室内划船
                return R.drawable.device_workout_type_ha01_rowingmachine;
            case Climbing: //徒手攀岩
                return R.drawable.device_workout_type_ha01_climbing;
            case Football: //足球
                return R.drawable.device_workout_type_ha01_football;
            case PingPong: //乒乓球
                return R.drawable.device_workout_type_ha01_pingpong;
            case Rugby: //橄榄球
                return R.drawable.device_workout_type_ha01_rugby;
            case Tennis: //网球
                return R.drawable.device_workout_type_ha01_tennis;
            case Volleyball: //排球
                return R.drawable.device_workout_type_ha01_volleyball;
            case Wrestling: //摔跤
                return R.drawable.device_workout_type_ha01_wrestling;
            case Boxing://拳击
                return R.drawable.device_workout_type_ha01_boxing;
            case Pilates://普拉提
                return R.drawable.device_workout_type_ha01_pilates;
            case HipHop://嘻哈
                return R.drawable.device_workout_type_ha01_hiphop;
            case Golf://高尔夫
                return R.drawable.device_workout_type_ha01_golf;
            case Surfing://冲浪
                return R.drawable.device_workout_type_ha01_surfing;
            case Canoeing: //皮划艇
                return R.drawable.device_workout_type_ha01_canoeing;
            case IceSkating: //滑冰
                return R.drawable.device_workout_type_ha01_iceskating;
            case Treadmill: //跑步机
                return R.drawable.device_workout_type_ha01_treadmill;
            case Hunting: //狩猎
                return R.drawable.device_workout_type_ha01_hunting;
            case Fishing: //钓鱼
                return R.drawable.device_workout_type_ha01_fishing;
            case Skateboarding: //滑板
                return R.drawable.device_workout_type_ha01_skateboarding;
            case Karate://空手道
                return R.drawable.device_workout_type_ha01_karate;
            case RopeSkipping: //跳绳
                return R.drawable.device_workout_type_ha01_ropeskipping;
            case Cricket: //板球
                return R.drawable.device_workout_type_ha01_cricket;
            case Stretching: //拉伸锻炼
                return R.drawable.device_workout_type_ha01_stretching;
            case MartialArts: //武术
                return R.drawable.device_workout_type_ha01_martialarts;
            case Judo://柔道
                return R.drawable.device_workout_type_ha01_judo;
            case Gymnastic: //体操
                return R.drawable.device_workout_type_ha01_gymnastic;
            case SitupExercise: //仰卧起坐
                return R.drawable.device_workout_type_ha01_situpexercise;
            case RaceWalking: //竞走
                // From here on the drawable names drop the ha01 prefix. A new type added in this
                // region should follow the unprefixed naming of its neighbours.
                return R.drawable.device_workout_type_racewalking;
            case Marathon: //马拉松
                return R.drawable.device_workout_type_marathon;
            case Unicycle: //独轮车
                return R.drawable.device_workout_type_unicycle;
            case BMX: //BMX
                return R.drawable.device_workout_type_bmx;
            case Rollerskating: //轮滑
                return R.drawable.device_workout_type_rollerskating;
            case ABRoller: //腹肌板
                return R.drawable.device_workout_type_abrooler;
            case WalkingMachine: //漫步机
                return R.drawable.device_workout_type_walkingmachine;
            case HulaHoop: //呼啦圈
                return R.drawable.device_workout_type_hulahoop;
            case Darts: //飞镖
                return R.drawable.device_workout_type_darts;
            case BaseBall: //棒球
                return R.drawable.device_workout_type_baseball;
            case Billiard: //台球
                return R.drawable.device_workout_type_billiard;
            case Shuttlecock: //毽球
                return R.drawable.device_workout_type_shuttlecock;
            case Polo: //马球
                return R.drawable.device_workout_type_polo;
            case Squash: //壁球
                return R.drawable.device_workout_type_squash;
            case Bowling: //保龄球
                return R.drawable.device_workout_type_bowling;
            case GymBall: //健身球
                return R.drawable.device_workout_type_gymball;
            case Hockey: //曲棍球
                return R.drawable.device_workout_type_hockey;
            case Ballet: //芭蕾舞
                return R.drawable.device_workout_type_ballet;
            case QuickStep: //快步
                return R.drawable.device_workout_type_quickstep;
            case Jive: //牛仔舞
                return R.drawable.device_workout_type_jive;
            case BellyDance: //肚皮舞
                return R.drawable.device_workout_type_bellydance;
            case Tango: //探戈
                return R.drawable.device_workout_type_tango;
            case Shaping: //塑形
                return R.drawable.device_workout_type_shaping;
            case PoleDance: //钢管舞
                return R.drawable.device_workout_type_poledance;
            case ChaCha: //恰恰舞
                return R.drawable.device_workout_type_chacha;
            case Rumba: //伦巴
                return R.drawable.device_workout_type_rumba;
            case Jazz: //爵士舞
                return R.drawable.device_workout_type_jazz;
            case Samba: //桑巴舞
                return R.drawable.device_workout_type_samba;
            case PasoDoble: //斗牛舞
                return R.drawable.device_workout_type_pasodoble;
            case Waltz: //华尔兹
                return R.drawable.device_workout_type_waltz;
            case MuayThai: //泰拳
                return R.drawable.device_workout_type_muaythai;
            case TaekWondo: //跆拳道
                return R.drawable.device_workout_type_taekwondo;
            case FreeFight: //自由搏斗
                return R.drawable.device_workout_type_freefight;
            case Sanda: //散打
                return R.drawable.device_workout_type_sanda;
            case JeetKuneDo: //截拳道
                return R.drawable.device_workout_type_jeetkunedo;
            case MMA: //MMA
                return R.drawable.device_workout_type_mma;
            case KickBoxing: //踢拳
                return R.drawable.device_workout_type_kickboxing;
            case TaiChi: //太极
                return R.drawable.device_workout_type_taichi;
            case Sambo: //Sambo
                return R.drawable.device_workout_type_sambo;
            case MulanQuan: //木兰拳
                return R.drawable.device_workout_type_mulanquan;
            case Sumo: //相扑
                return R.drawable.device_workout_type_sumo;
            case Aikido: //合气道
                return R.drawable.device_workout_type_aikido;
            case Frisbee://飞盘
                return R.drawable.device_workout_type_frisbee;
            case Gliding://滑翔滑行
                return R.drawable.device_workout_type_gliding;
            case TugOfWar://拔河比赛
                return R.drawable.device_workout_type_tugofwar;
            case HotAirBalloon://热气球
                return R.drawable.device_workout_type_hotairballoon;
            case Parkour://跑酷游戏
                return R.drawable.device_workout_type_parkour;
            case CarRace://赛车运动
                return R.drawable.device_workout_type_carrace;
            case Sailing://帆船
                return R.drawable.device_workout_type_sailing;
            case MotorCycleRace://摩托车赛车
                return R.drawable.device_workout_type_motorcyclerace;
            case Explore://探险
                return R.drawable.device_workout_type_explore;
            case MotorBoat://汽艇
                return R.drawable.device_workout_type_motorboat;
            case Drift://漂移
                return R.drawable.device_workout_type_drift;
            case Rowing://划船
                return R.drawable.device_workout_type_rowing;
            case Bungee://蹦极
                return R.drawable.device_workout_type_bungee;
            case Parachuting://跳伞
                return R.drawable.device_workout_type_parachuting;
            case HorseRace://赛马
                return R.drawable.device_workout_type_horserace;
            case IndoorRunning: //室内跑步
                // This drawable's name spells ruNing with a single n, unlike the IndoorRunning
                // constant, so match it by its case when renaming resources.
                return R.drawable.device_workout_type_ha01_indoorruning;
        }
        // Any constant without a case returns null. The Integer result must therefore be
        // null-checked before it is used as a drawable ID, because unboxing it directly would
        // throw.
        return null;
    }

    /**
     * This is the icon table for the HR01 model. It is keyed by ordinal like the distance tables,
     * and is therefore tied to WorkoutType's declaration order rather than to constant names.
     */
    private static Integer getWorkoutTypeHR01ImageResourceID(WorkoutType workoutType) {
        // cases are WorkoutType ordinals
        switch (workoutType.ordinal()) {
            // Ordinals 1 to 7 and 9 to 45 have icons; 0, 8 and anything above 45 fall through to
            // null. Ordinal 9 is the only case that returns an ha01 drawable instead of an hr01
            // one.
            case 1:
                return R.drawable.device_workout_type_hr01_outdoorwalking;
            case 2:
                return R.drawable.device_workout_type_hr01_outdoorruning;
            case 3:
                return R.drawable.device_workout_type_hr01_settingupexercise;
            case 4:
                return R.drawable.device_workout_type_hr01_outdoorcycling;
            case 5:
                return R.drawable.device_workout_type_hr01_mountaineerring;
            case 6:
                return R.drawable.device_workout_type_hr01_indoorcycling;
            case 7:
                return R.drawable.device_workout_type_hr01_weighttraining;
            case 9:
                return R.drawable.device_workout_type_ha01_indoorruning;
            case 10:
                return R.drawable.device_workout_type_hr01_yoga;
            case 11:
                return R.drawable.device_workout_type_hr01_strengthtraining;
            case 12:
                return R.drawable.device_workout_type_hr01_ellipticaltraining;
            case 13:
                return R.drawable.device_workout_type_hr01_dance;
            case 14:
                return R.drawable.device_workout_type_hr01_badminton;
            case 15:
                return R.drawable.device_workout_type_hr01_basketball;
            case 16:
                return R.drawable.device_workout_type_hr01_freeexercise;
            case 17:
                return R.drawable.device_workout_type_hr01_hiking;
            case 18:
                return R.drawable.device_workout_type_hr01_crosscountry;
            case 19:
                return R.drawable.device_workout_type_hr01_rowingmachine;
            case 20:
                return R.drawable.device_workout_type_hr01_climbing;
            case 21:
                return R.drawable.device_workout_type_hr01_football;
            case 22:
                return R.drawable.device_workout_type_hr01_pingpong;
            case 23:
                return R.drawable.device_workout_type_hr01_rugby;
            case 24:
                return R.drawable.device_workout_type_hr01_tennis;
            case 25:
                return R.drawable.device_workout_type_hr01_volleyball;
            case 26:
                return R.drawable.device_workout_type_hr01_judo;
            case 27:
                return R.drawable.device_workout_type_hr01_boxing;
            case 28:
                return R.drawable.device_workout_type_hr01_pilates;
            case 29:
                return R.drawable.device_workout_type_hr01_hiphop;
            case 30:
                return R.drawable.device_workout_type_hr01_golf;
            case 31:
                return R.drawable.device_workout_type_hr01_surfing;
            case 32:
                return R.drawable.device_workout_type_hr01_canoeing;
            case 33:
                return R.drawable.device_workout_type_hr01_iceskating;
            case 34:
                return R.drawable.device_workout_type_hr01_treadmill;
            case 35:
                return R.drawable.device_workout_type_hr01_hunting;
            case 36:
                return R.drawable.device_workout_type_hr01_fishing;
            case 37:
                return R.drawable.device_workout_type_hr01_skateboarding;
            case 38:
                return R.drawable.device_workout_type_hr01_karate;
            case 39:
                return R.drawable.device_workout_type_hr01_ropeskipping;
            case 40:
                return R.drawable.device_workout_type_hr01_cricket;
            case 41:
                return R.drawable.device_workout_type_hr01_stretching;
            case 42:
                return R.drawable.device_workout_type_hr01_wrestling;
            case 43:
                return R.drawable.device_workout_type_hr01_martialarts;
            case 44:
                return R.drawable.device_workout_type_hr01_gymnastic;
            case 45:
                return R.drawable.device_workout_type_hr01_situps;
        }
        // For example, ordinal 46 matches no case, so the HR01 caller of
        // getWorkoutTypeImageResourceID receives null.
        return null;
    }


    /**
     * 主运动类型转换为图片id
     */
    public static Integer getImageResource(DeviceWorkoutType type) {
        // A null category throws NullPointerException here. DeviceWorkoutType.Unknown has no case
        // and falls through to the null return.
        switch (type) {
            case OutdoorSports:
                return R.drawable.device_workout_type_outdoor_sports;
            case IndoorSports:
                return R.drawable.device_workout_type_indoor_sports;
            case BallGames:
                return R.drawable.device_workout_type_ball_games;
            // This is the Dance category, which is distinct from WorkoutType.Dance.
            // WorkoutType.Dance is only one entry in getDanceType's list.
            case Dance:
                return R.drawable.device_workout_type_dance;
            case CombatSports:
                return R.drawable.device_workout_type_combat_sports;
            case LeisureSports:
                return R.drawable.device_workout_type_leisure_sports;
        }
        return null;
    }

    /**
     * 主运动类型转换为子运动类型列表
     */
    public static List<WorkoutType> getListType(DeviceWorkoutType type) {
        // The six categories delegate to the six list builders, so the returned list reflects the
        // current device's 303 firmware check. Unknown returns null rather than an empty list. A
        // null type throws NullPointerException.
        switch (type) {
            case OutdoorSports:
                // Each builder allocates a new ArrayList on every call. Callers may modify the
                // returned list without affecting later calls or other callers.
                final List<WorkoutType> workoutTypes = getOutdoorSportsType();
                return workoutTypes;
            case IndoorSports:
                return getIndoorSportsType();
            case BallGames:
                return getBallGamesType();
            case Dance:
                return getDanceType();
            case CombatSports:
                return getCombatSportsType();
            case LeisureSports:
                return getLeisureSportsType();
        }
        return null;
    }

    /**
     *  休闲运动
     */
    public static List<WorkoutType> getLeisureSportsType() {
        // The ten entries before the early return are always present. The five after it appear
        // only when is303AndVersionBefore8 is false, giving 15 entries on other devices. The order
        // of the adds is the order callers receive.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.Frisbee);
        list.add(WorkoutType.Gliding);
        list.add(WorkoutType.TugOfWar);
        list.add(WorkoutType.HotAirBalloon);
        list.add(WorkoutType.Parkour);
        list.add(WorkoutType.CarRace);
        list.add(WorkoutType.Sailing);
        list.add(WorkoutType.MotorCycleRace);
        list.add(WorkoutType.MotorBoat);
        list.add(WorkoutType.Rowing);
        // The list stops at ten entries when isHR02_MINI_ZS1_303 or isHR02_MINI_ZS2_303 holds and
        // the firmware build is 8 or lower, or cannot be found. On such a device,
        // toDeviceWorkoutType reports HorseRace as Unknown.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.Explore);
        list.add(WorkoutType.Drift);
        list.add(WorkoutType.Bungee);
        list.add(WorkoutType.Parachuting);
        list.add(WorkoutType.HorseRace);
        return list;
    }

    /**
     * 格斗运动
     **/
    public static List<WorkoutType> getCombatSportsType() {
        // This list has 10 entries on an old-firmware 303 device and 17 on any other device.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.MartialArts);
        list.add(WorkoutType.Karate);
        list.add(WorkoutType.Boxing);
        list.add(WorkoutType.MuayThai);
        list.add(WorkoutType.TaekWondo);
        list.add(WorkoutType.FreeFight);
        list.add(WorkoutType.Sanda);
        list.add(WorkoutType.JeetKuneDo);
        list.add(WorkoutType.TaiChi);
        list.add(WorkoutType.Sambo);
        // Judo, Wrestling and MMA sit after this return. On an old-firmware 303 device they belong
        // to no category, and toDeviceWorkoutType returns Unknown for them.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.Sumo);
        list.add(WorkoutType.MulanQuan);
        list.add(WorkoutType.Judo);
        list.add(WorkoutType.Wrestling);
        list.add(WorkoutType.MMA);
        list.add(WorkoutType.Aikido);
        list.add(WorkoutType.KickBoxing);
        return list;
    }

    /**
     *  舞蹈运动
     * */
    public static List<WorkoutType> getDanceType() {
        // This list has 10 entries on old-firmware 303 devices and 17 otherwise.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.Dance);
        list.add(WorkoutType.HipHop);
        // SettingupExercise and Gymnastic are placed in this category, so toDeviceWorkoutType
        // reports them as Dance rather than as indoor sports.
        list.add(WorkoutType.SettingupExercise);
        list.add(WorkoutType.Gymnastic);
        list.add(WorkoutType.Ballet);
        list.add(WorkoutType.BellyDance);
        list.add(WorkoutType.ChaCha);
        list.add(WorkoutType.Rumba);
        list.add(WorkoutType.Jazz);
        list.add(WorkoutType.PasoDoble);
        // Waltz, Tango and the other entries below are added only when the 303 firmware check is
        // false.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.QuickStep);
        list.add(WorkoutType.Shaping);
        list.add(WorkoutType.PoleDance);
        list.add(WorkoutType.Waltz);
        list.add(WorkoutType.Jive);
        list.add(WorkoutType.Samba);
        list.add(WorkoutType.Tango);
        return list;
    }

    /**
     * 球类运动
     * */
    public static List<WorkoutType> getBallGamesType() {
        // This list has 10 entries on old-firmware 303 devices and 17 otherwise.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.Badminton);
        list.add(WorkoutType.Football);
        list.add(WorkoutType.PingPong);
        list.add(WorkoutType.Rugby);
        list.add(WorkoutType.Tennis);
        list.add(WorkoutType.Volleyball);
        list.add(WorkoutType.Cricket);
        list.add(WorkoutType.Golf);
        list.add(WorkoutType.BaseBall);
        list.add(WorkoutType.Billiard);
        // Basketball is added only after this check. On an old-firmware 303 device the ball list
        // has no Basketball, and toDeviceWorkoutType(Basketball) yields Unknown.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.Basketball);
        list.add(WorkoutType.Shuttlecock);
        list.add(WorkoutType.Polo);
        list.add(WorkoutType.Squash);
        list.add(WorkoutType.Bowling);
        list.add(WorkoutType.GymBall);
        list.add(WorkoutType.Hockey);
        return list;
    }

    /**
     * 室内运动
     *  */
    public static List<WorkoutType> getIndoorSportsType() {
        // The indoor list is the longest, with 11 base entries and 18 in total when the firmware
        // check is false.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.IndoorRunning);
        list.add(WorkoutType.IndoorCycling);
        list.add(WorkoutType.Yoga);
        list.add(WorkoutType.Stretching);
        list.add(WorkoutType.StrengthTraining);
        list.add(WorkoutType.EllipticalTraining);
        list.add(WorkoutType.RowingMachine);
        list.add(WorkoutType.FreeExercise);
        list.add(WorkoutType.IceSkating);
        list.add(WorkoutType.RopeSkipping);
        list.add(WorkoutType.ABRoller);
        // Treadmill, WeightTraining, SitupExercise and Pilates come only after this return, so
        // old-firmware 303 devices never list them here.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.Darts);
        list.add(WorkoutType.WeightTraining);
        list.add(WorkoutType.WalkingMachine);
        list.add(WorkoutType.Treadmill);
        list.add(WorkoutType.SitupExercise);
        list.add(WorkoutType.Pilates);
        list.add(WorkoutType.HulaHoop);
        return list;
    }

    /**
     * 户外运动
     * */
    public static List<WorkoutType> getOutdoorSportsType() {
        // This list has 10 entries on old-firmware 303 devices and 17 otherwise.
        List<WorkoutType> list = new ArrayList<>();
        list.add(WorkoutType.OutdoorWalking);
        list.add(WorkoutType.OutdoorRuning);
        list.add(WorkoutType.OutdoorCycling);
        list.add(WorkoutType.Mountainerring);
        list.add(WorkoutType.CrossCountry);
        list.add(WorkoutType.Hiking);
        list.add(WorkoutType.Canoeing);
        list.add(WorkoutType.Skateboarding);
        list.add(WorkoutType.Marathon);
        list.add(WorkoutType.BMX);
        // RaceWalking, a step-count type in isWorkoutTypeWithStep, is among the entries cut off
        // here. On old-firmware 303 devices it maps to Unknown even though the step predicate
        // still returns true for it.
        if(is303AndVersionBefore8()) {
            return list;
        }
        list.add(WorkoutType.Surfing);
        list.add(WorkoutType.RaceWalking);
        list.add(WorkoutType.Unicycle);
        list.add(WorkoutType.Rollerskating);
        list.add(WorkoutType.Fishing);
        list.add(WorkoutType.Hunting);
        list.add(WorkoutType.Climbing);
        return list;
    }


    /**
     * Searches the categories in the order outdoor, indoor, ball, dance, combat, leisure, and
     * returns the first list that contains the type. No two lists share an entry, so the order
     * matters only if a type is ever added to two lists. Each contains call builds a fresh list
     * and may rerun the 303 firmware lookup, up to six times per call. A null argument is in no
     * ArrayList and yields Unknown. So does a tail type on an old 303 device: Surfing yields
     * Unknown because the outdoor list stops before it.
     */
    public static DeviceWorkoutType toDeviceWorkoutType(WorkoutType workoutType) {
        if (getOutdoorSportsType().contains(workoutType)) {
            return DeviceWorkoutType.OutdoorSports;
        } else if (getIndoorSportsType().contains(workoutType)) {
            return DeviceWorkoutType.IndoorSports;
        } else if (getBallGamesType().contains(workoutType)) {
            return DeviceWorkoutType.BallGames;
        } else if (getDanceType().contains(workoutType)) {
            return DeviceWorkoutType.Dance;
        } else if (getCombatSportsType().contains(workoutType)) {
            return DeviceWorkoutType.CombatSports;
        } else if (getLeisureSportsType().contains(workoutType)) {
            return DeviceWorkoutType.LeisureSports;
        }
        // Unknown is the only non-category answer. Callers passing it to getImageResource or
        // getListType get null back.
        return DeviceWorkoutType.Unknown;
    }

    /**
     * This method returns a primitive int, so unlike the other icon lookups it never yields null.
     * A null category and Unknown both end in the default branch of whichever gender set is
     * chosen.
     */
    public static int getDeviceWorkoutTypeImg(DeviceWorkoutType deviceWorkoutType, boolean isFemale) {
        // Mapping null to Unknown avoids the NullPointerException that a switch on null would
        // throw. A null category then gets the outdoor-sports image.
        if (deviceWorkoutType == null) {
            deviceWorkoutType = DeviceWorkoutType.Unknown;
        }
        // isFemale picks between two parallel drawable sets with identical category coverage. A
        // change to one branch should be mirrored in the other so both genders keep matching
        // images.
        if (isFemale) {
            switch (deviceWorkoutType) {
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_female_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_female_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_female_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_female_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_female_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_female_leisure_sports;
                // Unknown lands here and reuses the female outdoor-sports image instead of a
                // dedicated one.
                default:
                    return R.drawable.device_workout_type_detail_female_outdoor_sports;
            }
        } else {
            switch (deviceWorkoutType) {
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_male_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_male_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_male_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_male_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_male_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_male_leisure_sports;
                default:
                    // This is the male counterpart of the female default, chosen for Unknown and
                    // for a null category when isFemale is false.
                    return R.drawable.device_workout_type_detail_male_outdoor_sports;
            }
        }
    }

    /**
     * A device whose firmware version cannot be found is treated as old, so it gets the short
     * category lists. A build of 8 or lower also counts as old: build 8 returns true and build 9
     * returns false.
     */
    private static boolean is303VersionBefore8() {
        try {
            String curFirmwareVersion = fetchDeviceFirmwareVersion();
            // The build number comes from FirmwareVersionUtils.extractBuild. Any exception from it
            // or from the version lookup is rethrown as an unchecked RuntimeException. On the two
            // 303 models, that exception escapes from every category list method and from
            // toDeviceWorkoutType.
            return curFirmwareVersion != null ? FirmwareVersionUtils.extractBuild(curFirmwareVersion) <= 8 : true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean is303AndVersionBefore8() {
        // Only these two model checks enable the firmware test. Every other model gets false from
        // this method and therefore the full category lists.
        boolean is303 = (DeviceDifferenceManager.isHR02_MINI_ZS1_303() || DeviceDifferenceManager.isHR02_MINI_ZS2_303());
        // The ternary evaluates is303VersionBefore8 only when a 303 model matched. Other models
        // never read the firmware version and cannot hit its RuntimeException.
        return is303 ? is303VersionBefore8() : is303;
    }

    /**
     * Looks for a version in a fixed order: the live connection first, then the bound device, then
     * the cached connection held by DeviceManager.
     */
    private static String fetchDeviceFirmwareVersion() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        // A non-null connected device ends the search even when its firmwareVersion is null. The
        // bound and cached devices are consulted only when no device is connected.
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // Unlike the connected case, a bound device with a null version is skipped, which lets the
        // cached device supply a version instead.
        if (bindDevice != null && bindDevice.firmwareVersion != null) {
            return bindDevice.firmwareVersion;
        }
        ConnectDevice deviceConnect = DeviceManager.getCacheConnectDevice();
        // The cached device's version is returned as it is, including null, so a cached device
        // with no version also makes the caller treat the firmware as old.
        if (deviceConnect != null) {
            return deviceConnect.firmwareVersion;
        }
        // No device at any of the three sources gives null here. is303VersionBefore8 then reports
        // true, which cuts the category lists short on a 303 model.
        return null;
    }

    /**
     * 外设主运动类型
     */
    public enum DeviceWorkoutType {
        /**
         * Each of the six categories before Unknown has one list builder in getListType and one
         * case in each icon switch. Adding a category means adding it in all of those places.
         */
        OutdoorSports,   //户外运动
        IndoorSports,  //室内运动
        BallGames, //球类运动
        Dance, //舞蹈运动
        CombatSports, //格斗运动
        LeisureSports, //休闲运动
        /**
         * Returned by toDeviceWorkoutType when no list contains the type. getImageResource and
         * getListType return null for it, while getDeviceWorkoutTypeImg falls back to the
         * outdoor-sports image.
         */
        Unknown,
    }
}
