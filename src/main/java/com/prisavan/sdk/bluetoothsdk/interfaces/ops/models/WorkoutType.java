/*
 * Names the workout kinds of the watch's records by type number. Because each number equals the
 * constant's ordinal, valueOf(int) does no search: it range-checks the input and indexes values()
 * directly. Adding, removing or reordering a constant anywhere but after HorseRace would shift
 * every later lookup and the app's tables that depend on the same numbering.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Kinds of workout. The value is the type number of the watch's workout records and equals the
 * ordinal, which the app's tables (DeviceWorkoutUtil) rely on. Reserved (8) has no name in the
 * app; it keeps the later values in place.
 */
public enum WorkoutType {
    Unknown(0),
    OutdoorWalking(1),
    OutdoorRuning(2),
    SettingupExercise(3),
    OutdoorCycling(4),
    Mountainerring(5),
    IndoorCycling(6),
    WeightTraining(7),
    Reserved(8),
    IndoorRunning(9),
    Yoga(10),
    StrengthTraining(11),
    EllipticalTraining(12),
    Dance(13),
    Badminton(14),
    Basketball(15),
    FreeExercise(16),
    Hiking(17),
    CrossCountry(18),
    RowingMachine(19),
    Climbing(20),
    Football(21),
    PingPong(22),
    Rugby(23),
    Tennis(24),
    Volleyball(25),
    Wrestling(26),
    Boxing(27),
    Pilates(28),
    HipHop(29),
    Golf(30),
    Surfing(31),
    Canoeing(32),
    IceSkating(33),
    Treadmill(34),
    Hunting(35),
    Fishing(36),
    Skateboarding(37),
    Karate(38),
    RopeSkipping(39),
    Cricket(40),
    Stretching(41),
    Judo(42),
    MartialArts(43),
    Gymnastic(44),
    SitupExercise(45),
    RaceWalking(46),
    Marathon(47),
    Unicycle(48),
    BMX(49),
    Rollerskating(50),
    ABRoller(51),
    WalkingMachine(52),
    HulaHoop(53),
    Darts(54),
    BaseBall(55),
    Billiard(56),
    Shuttlecock(57),
    Polo(58),
    Squash(59),
    Bowling(60),
    GymBall(61),
    Hockey(62),
    Ballet(63),
    QuickStep(64),
    Jive(65),
    BellyDance(66),
    Tango(67),
    Shaping(68),
    PoleDance(69),
    ChaCha(70),
    Rumba(71),
    Jazz(72),
    Samba(73),
    PasoDoble(74),
    Waltz(75),
    MuayThai(76),
    TaekWondo(77),
    FreeFight(78),
    Sanda(79),
    JeetKuneDo(80),
    MMA(81),
    KickBoxing(82),
    TaiChi(83),
    Sambo(84),
    MulanQuan(85),
    Sumo(86),
    Aikido(87),
    Frisbee(88),
    Gliding(89),
    TugOfWar(90),
    HotAirBalloon(91),
    Parkour(92),
    CarRace(93),
    Sailing(94),
    MotorCycleRace(95),
    Explore(96),
    MotorBoat(97),
    Drift(98),
    Rowing(99),
    Bungee(100),
    Parachuting(101),
    HorseRace(102);

    private final int value;

    WorkoutType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives Unknown.
     */
    public static WorkoutType valueOf(int value) {
        WorkoutType[] types = values();
        // values() holds 103 constants, so the valid range is 0..102. For example, -1 or 103 gives
        // Unknown, while 9 reaches types[9], IndoorRunning.
        if (value < 0 || value >= types.length) return Unknown;
        // This is correct only while every value equals its ordinal. Without Reserved, 9 would
        // return Yoga instead of IndoorRunning.
        return types[value];
    }
}
