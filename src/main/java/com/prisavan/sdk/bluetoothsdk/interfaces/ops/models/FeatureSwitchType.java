/*
 * Maps each device feature that can be switched on or off to a fixed integer code, and maps codes
 * back to features. The constants carry codes 0 through 29 in declaration order, plus Unknown at
 * 0xFF. getValue gives a constant's code and valueOf(int) turns a code back into a constant. The
 * two directions are kept in step by hand, so a new feature needs a constant, a matching case in
 * valueOf and a larger count.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum FeatureSwitchType {
    /***
     * 防丢器
     */
    AntiLost(0),

    /***
     * 自动同步
     */
    AutoSync(1),

    /***
     * 敲击息屏
     */
    Sleep(2),

    /***
     * 自动睡眠
     */
    AutoSleep(3),

    /***
     * 来电提醒
     */
    CallsRemind(4),

    /***
     * 未接来电
     */
    MissedCallsRemind(5),

    /***
     * 短信提醒
     */
    MessageRemind(6),

    /***
     * 社交信息
     */
    SocialRemind(7),

    /***
     * 邮件提醒
     */
    EmailRemind(8),

    CalendarRemind(9),

    /***
     * 久坐提醒
     */
    LongSitRemind(10),

    /***
     * 省电模式
     */
    EnergySaving(11),

    /***
     * 时间重复提醒
     */
    RemindTwice(12),

    RemindBell(13),

    /***
     * 抬腕亮屏
     */
    RaiseHandToActive(14),

    /***
     * 目标达到提醒
     */
    GoalAchievementRemind(15),

    /***
     * 实时心率
     */
    RealtimeHR(16),

    /***
     * 闹铃
     */
    SuperAlarm(17),

    /***
     * 心率监测
     */
    HRMonitor(18),

    /***
     * 三轴
     */
    ThreeAxisSensor(19),

    PanVibration(20),

    /***
     * 疲劳监测开关
     */
    FatigueMonitor(21),

    /***
     * 触觉震动
     */
    TouchVibration(22),

    /***
     * 双击回表
     */
    DoubleClickBack(23),

    /***
     * 息屏设置
     */
    ScreenAlwaysOn(24),
    /***
     * 运动模式开关
     */
    SportMode(25),
    /***
     * 压力监测
     */
    StressMonitor(26),
    /***
     * 不动提醒
     */
    MovementNotify(27),
    /***
     * 常亮cmd
     */
    OffScreenDisplay(28),

    /**
     * spo2
     */
    Spo2Monitor(29),

    /***
     * 未知
     */
    Unknown(0xFF);

    /**
     * Equals the number of real features, codes 0 through 29, so a loop from 0 to count - 1 visits
     * every constant except Unknown. It is not derived from values() and must be raised by hand
     * when a constant is added.
     */
    public static final int count = 30; //Unknown excluded
    /**
     * The integer code for this constant, unique across constants. It is set once in the
     * constructor and never changed afterwards, although the field is not declared final.
     */
    private int value;

    FeatureSwitchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the compiler-generated valueOf(String) and looks up by code instead of by name.
     * Any code outside 0 to 29 falls to the default case, including negatives, 30 and 255, so
     * valueOf(30) and valueOf(255) both return Unknown. valueOf(getValue()) returns the same
     * constant for every constant.
     */
    public static FeatureSwitchType valueOf(int value) {
        switch (value) {
            case 0:
                return AntiLost;
            case 1:
                return AutoSync;
            case 2:
                return Sleep;
            case 3:
                return AutoSleep;
            case 4:
                return CallsRemind;
            case 5:
                return MissedCallsRemind;
            case 6:
                return MessageRemind;
            case 7:
                return SocialRemind;
            case 8:
                return EmailRemind;
            case 9:
                return CalendarRemind;
            case 10:
                return LongSitRemind;
            case 11:
                return EnergySaving;
            case 12:
                return RemindTwice;
            case 13:
                return RemindBell;
            case 14:
                return RaiseHandToActive;
            case 15:
                return GoalAchievementRemind;
            case 16:
                return RealtimeHR;
            case 17:
                return SuperAlarm;
            case 18:
                return HRMonitor;
            case 19:
                return ThreeAxisSensor;
            case 20:
                return PanVibration;
            case 21:
                return FatigueMonitor;
            case 22:
                return TouchVibration;
            case 23:
                return DoubleClickBack;
            case 24:
                return ScreenAlwaysOn;
            case 25:
                return SportMode;
            case 26:
                return StressMonitor;
            case 27:
                return MovementNotify;
            case 28:
                return OffScreenDisplay;
            case 29:
                return Spo2Monitor;
            default:
                return Unknown;
        }
    }

    /**
     * Prints only the numeric code under a fixed label, not the constant name, so AntiLost appears
     * as DeviceFeaturesSwitch{value=0}.
     */
    @Override
    public String toString() {
        return "DeviceFeaturesSwitch{" +
                "value=" + value +
                '}';
    }
}
