// Stand-in for the watch (no device can be had here): the state of the simulated watch behind
// BluetoothSDK, and the small API a run (a test) uses on it. Reach it with BluetoothSDK.watch();
// BluetoothSDK.resetWatch() gives a fresh one. A run seeds the public fields (identity, records,
// settings), reads back what the app sent (the same fields), and makes the watch raise its events
// with the methods below. Everything the watch does happens on the main looper.
package com.prisavan.sdk.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ProtocolDataBuilder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Watch {

    // ---- identity and link (a run may set these before the scan) ----
    public String name = "Watch";
    public String mac = "C0:00:00:00:00:01";
    public int rssi = -50;
    public String deviceId = "W000001";
    public String deviceType = "WATCH01";
    public String firmwareVersion = "WATCH01_V1.0.0_B1";
    /** Taken as firmwareVersion when an upgrade (OTA or DFU) completes, when set. */
    public String nextFirmwareVersion;
    /** Feature bits answered to getDeviceFeatures. */
    public byte[] features = new byte[0];
    public int battery = 80;
    public boolean charging;
    /** False: a scan does not find the watch and a connect fails with 13. */
    public boolean inRange = true;
    /** False: the user declines the bind on the watch, startBind fails with 14. */
    public boolean acceptBind = true;
    /** Bluetooth of the phone; off makes every call fail with 9. */
    public boolean phoneBluetoothOn = true;
    /** When &gt; 0, every command fails with this code (e.g. 50 workout running, 65 charging). */
    public int failCode;

    public boolean connected;
    public boolean bound;
    /** Bind state read by getBindState: 0 not bound, 1 bound, 0x81 waiting in OTA mode. */
    public int bindState;
    public boolean bonded;
    public boolean btSwitch;
    public boolean btConnected;
    public boolean waitingOta;

    // ---- settings: kept as given, read back by the getters ----
    public UserInfo userInfo;
    public Date time;
    public Unit unit;
    public String language;
    public Goal goal = new Goal();
    public int brightness = 50;
    public int displayDuration = 5;
    public int heartrateMonitorInterval;
    public boolean heartrateAlarm;
    public int heartrateLowerLimit;
    public int heartrateUpperLimit;
    public String passcode = "";
    public DrinkWaterReminder drinkWaterReminder;
    public WashHandReminder washHandReminder;
    public SedentaryReminder sedentaryReminder;
    /** Feature switches, bit FeatureSwitchType.getValue() set when on. */
    public int featureSwitches;
    public final List<Reminder> reminders = new ArrayList<>();
    public final List<Alarm> alarms = new ArrayList<>();
    public final List<WorldClockCity> worldClockCities = new ArrayList<>();
    public WeatherUnit weatherUnit;
    public String weatherCity;
    public Weather weatherToday;
    public List<Weather> weatherForecast = new ArrayList<>();
    public final List<QuickReply> quickReplies = new ArrayList<>();
    public final List<SocialApp> socialApps = new ArrayList<>();
    /** Notification switches by SocialType value. */
    public final Map<Integer, Boolean> socialAppSwitches = new LinkedHashMap<>();
    public PhysiologicalPeriodSetting physiologicalPeriodSetting;
    public List<PhysiologicalPeriod> physiologicalPeriods = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public EmergencyContact emergencyContact;
    /** Cards by id: {name, value}. */
    public final Map<Integer, String[]> electronicCards = new LinkedHashMap<>();

    // ---- watchfaces and firmware ----
    public int currentWatchface;
    public CustomWatchface customWatchface;
    public byte[] onlineWatchface;
    /** Faces pushed through the SiFli push SDK, by name; currentSifliWatchface is the one shown. */
    public final List<String> sifliWatchfaces = new ArrayList<>();
    public String currentSifliWatchface = "";
    /** Files pushed through the SiFli push SDK (faces, music, photos): path -> type. */
    public final Map<String, Integer> pushedFiles = new LinkedHashMap<>();
    /** Images received by OTA (type byte, then data) or DFU (file paths). */
    public final List<byte[]> otaImages = new ArrayList<>();
    public final List<String> dfuImages = new ArrayList<>();

    // ---- records handed over on sync, removed by the del* calls ----
    public final List<Sport> sports = new ArrayList<>();
    public final List<Sleep> sleeps = new ArrayList<>();
    public final List<Heartrate> heartrates = new ArrayList<>();
    public final List<Hrv> hrvs = new ArrayList<>();
    public final List<BloodPressure> bloodPressures = new ArrayList<>();
    public final List<Workout> workouts = new ArrayList<>();

    // ---- what reached the watch from the phone ----
    public final List<SocialMessage> messages = new ArrayList<>();
    public MusicState musicState;
    public String musicTitle;
    public DeviceMusicInfo musicInfo;
    public int musicVolume;
    public boolean cameraMode;
    /** Times the phone made the watch ring (findDevice) and told it the phone was found. */
    public int findDeviceCount;
    public int phoneFoundCount;
    /** Workout running on the watch, with the last data from either side; null when none. */
    public WorkoutRealtimeData workout;
    /** Last values sent with setWorkoutAction: unit type (0 action .. 6 heart rate) -> value. */
    public final Map<Integer, Integer> workoutSettings = new LinkedHashMap<>();
    public int resetCount;
    /** Times the phone restarted the watch (rebootDevice). */
    public int rebootCount;

    // ---- events the watch raises (a run calls these) ----

    public void findPhone() {
        later(() -> BluetoothSDK.lookingForPhoneListeners.forEach(l -> l.onLookingFor()));
    }

    public void stopFindPhone() {
        later(() -> BluetoothSDK.lookingForPhoneListeners.forEach(l -> l.onStopLookingFor()));
    }

    public void cameraBurst(long delay, int count) {
        later(() -> BluetoothSDK.cameraOpListeners.forEach(l -> l.onContinuousShooting(delay, count)));
    }

    public void cameraExit() {
        later(() -> {
            cameraMode = false;
            BluetoothSDK.cameraOpListeners.forEach(l -> l.onExit());
        });
    }

    /** key: "enter", "play", "pause", "next", "prev", "up", "down", or "volume" (with volume). */
    public void musicKey(String key, int volume) {
        later(() -> BluetoothSDK.musicEventListeners.forEach(l -> {
            switch (key) {
                case "enter": l.onEnter(); break;
                case "play": l.onPlay(); break;
                case "pause": l.onPause(); break;
                case "next": l.onNext(); break;
                case "prev": l.onPrev(); break;
                case "up": l.onVolumnIncrease(); break;
                case "down": l.onVolumnDecrease(); break;
                default: l.onVolumnChanged(volume); break;
            }
        }));
    }

    /** The user hangs up (or rejects) the ringing call on the watch. */
    public void hangUp() {
        later(() -> BluetoothSDK.ringOffListeners.forEach(l -> l.onSuccess()));
    }

    /** The user rejects the call from who with a quick-reply text. */
    public void replyToCall(String who, String text) {
        later(() -> BluetoothSDK.ringOffWithMessageListeners.forEach(l -> l.onSuccess(who, text)));
    }

    /** SOS, sync requests and the other DeviceEvents; dropped when the event filter says no. */
    public void raise(DeviceEvent event) {
        later(() -> {
            if (BluetoothSDK.deviceEventFilter != null && !BluetoothSDK.deviceEventFilter.accept(event)) return;
            BluetoothSDK.deviceEventListeners.forEach(l -> l.onSuccess(event));
        });
    }

    /** The link drops (watch out of range or switched off); connect fails until inRange is set back. */
    public void dropConnection() {
        later(() -> {
            inRange = false;
            setConnected(false);
        });
    }

    /** Live workout data from the watch (its state says started, suspended, resumed, stopped...). */
    public void workoutUpdate(WorkoutRealtimeData data) {
        later(() -> {
            if (workout == null && data.getState() == WorkoutState.STARTED) {
                workoutStart = data.getTime();
                workoutType = data.getType();
                workoutPoints.clear();
            }
            if (data.getBpm() > 0 || data.getState() == WorkoutState.STOPPED) {
                workoutPoints.add(point(data));
            }
            if (workout != null && data.getState() == WorkoutState.STOPPED) {
                workouts.add(finished(data));          // the watch keeps the finished workout for the next sync
            }
            workout = data.getState() == WorkoutState.STOPPED ? null : data;
            BluetoothSDK.workoutRealtimeDataUpdatedListeners.forEach(l -> l.onUpdate(data));
        });
    }

    // ---- inside the watch ----

    private long workoutStart;
    private WorkoutType workoutType;
    private final List<WorkoutPoint> workoutPoints = new ArrayList<>();

    private static WorkoutPoint point(WorkoutRealtimeData data) {
        WorkoutPoint point = new WorkoutPoint();
        point.setTime(data.getTime());
        point.setStep(data.getStep());
        point.setCalories(data.getCalories());
        point.setDistance(data.getDistance());
        point.setDuration(data.getDuration());
        point.setBpm(data.getBpm());
        return point;
    }

    /** The record of the workout that just stopped: its type and figures, its heart-rate points. */
    private Workout finished(WorkoutRealtimeData last) {
        Workout record = new Workout();
        record.setStartTime(workoutStart);
        record.setEndTime(last.getTime());
        record.setType(workoutType);
        record.setStep(last.getStep());
        record.setCalories(last.getCalories());
        record.setDistance(last.getDistance());
        record.setDuration(last.getDuration());
        record.setPace(last.getPace());
        record.setSpeed(last.getSpeed());   // 1/100 km/h, as the realtime data and as the app reads it
        int sum = 0;
        int count = 0;
        for (WorkoutPoint p : workoutPoints) {
            if (p.getBpm() > 0) {
                sum += p.getBpm();
                count++;
            }
        }
        record.setBpm(count == 0 ? 0 : sum / count);
        record.setWorkoutPointList(new ArrayList<>(workoutPoints));
        return record;
    }

    Device device() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return new Device(adapter == null ? null : adapter.getRemoteDevice(mac), name, mac, rssi);
    }

    public boolean isConnectedTo(String address) {
        return connected && mac.equalsIgnoreCase(address);
    }

    void setConnected(boolean value) {
        if (connected == value) return;
        connected = value;
        if (!value) btConnected = false;
        BluetoothSDK.connectionStateListeners.forEach(l -> l.onConnectionStateChange(value));
    }

    void setBound(boolean value) {
        if (bound == value) return;
        bound = value;
        BluetoothSDK.bindStateListeners.forEach(l -> l.onBindStateChange(value));
    }

    void setSwitch(FeatureSwitchType type, boolean on) {
        if (on) {
            featureSwitches |= 1 << type.getValue();
        } else {
            featureSwitches &= ~(1 << type.getValue());
        }
    }

    static void later(Runnable runnable) {
        BluetoothSDK.main().post(runnable);
    }

    /** Leaves OTA mode: the bind state is the watch's own again. */
    void leaveOta() {
        waitingOta = false;
        bindState = bound ? 1 : 0;
    }

    /** An upgrade completed: the watch runs nextFirmwareVersion, when set. */
    public void takeNextFirmware() {
        if (nextFirmwareVersion != null) firmwareVersion = nextFirmwareVersion;
    }

    /**
     * Answers a command frame of an SDK task (0x6f, command, flag, length, payload, 0x8f) with the
     * reply frames built from the watch's state; null when the watch does not know the command.
     */
    List<byte[]> reply(byte[] request) {
        int op = request[1] & 0xff;
        byte[] payload = Arrays.copyOfRange(request, 5, request.length - 1);
        int sub = payload.length > 0 ? payload[0] & 0xff : 0;
        switch (op) {
            case 0x02:
                return frame(op, deviceId.getBytes(StandardCharsets.UTF_8));
            case 0x03:
                // byte 0 is the text length, then one byte per character
                return frame(op, lengthAndText(sub == 0x10 ? passcode : deviceType));
            case 0x05: {
                byte[] styles = new byte[8];
                styles[5] = (byte) currentWatchface;
                return frame(op, styles);
            }
            case 0x06: {
                if (sub == 0x00) return frame(op, BytesUtils.intToBytes(contacts.size(), 4));
                List<byte[]> frames = new ArrayList<>();
                for (Contact contact : contacts) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    unit(out, 0x00, contact.getId());
                    unit(out, 0x01, contact.getName());
                    unit(out, 0x02, contact.getPhone());
                    frames.addAll(frame(op, out.toByteArray()));
                }
                return frames;
            }
            case 0x07:
                return frame(op, new byte[]{(byte) brightness});
            case 0x08:
                if (sub == 0x01) return frame(op, new byte[]{(byte) (charging ? 1 : 0), (byte) battery, 0});
                return frame(op, new byte[]{(byte) battery});
            case 0x25:
                return frame(op, BytesUtils.intToBytes(displayDuration, 4));
            case 0x2a:
                for (ValueUnit unit : ValueUnit.valueUnitsWith(payload)) {
                    workoutSettings.put(unit.getType(), BytesUtils.bytesToInt(unit.getData()));
                }
                Integer action = workoutSettings.remove(0x00);
                if (action != null) {
                    WorkoutRealtimeData data = new WorkoutRealtimeData();
                    data.setState(WorkoutState.STARTED);
                    data.setType(WorkoutType.valueOf(workoutSettings.getOrDefault(0x01, 0)));
                    data.setTime(System.currentTimeMillis());
                    workoutUpdate(data);
                }
                return ack(op);
            case 0x41: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0x02);
                out.write(features.length);
                out.write(features, 0, features.length);
                return frame(op, out.toByteArray());
            }
            case 0x42: {
                int id = BytesUtils.bytesToInt(payload, 1, 3);
                if (sub == 0x01) {
                    String[] card = electronicCards.get(id);
                    if (card == null) return ack(op, 1);
                    return frame(op, card[1].getBytes(StandardCharsets.UTF_8));
                }
                String[] card = new String[]{"", ""};
                for (ValueUnit unit : ValueUnit.valueUnitsWith(Arrays.copyOfRange(payload, 3, payload.length))) {
                    card[unit.getType() == 0x00 ? 0 : 1] = new String(unit.getData(), StandardCharsets.UTF_8);
                }
                if (card[0].isEmpty() && card[1].isEmpty()) {
                    electronicCards.remove(id);   // a card with no name and no value clears its slot
                } else {
                    electronicCards.put(id, card);
                }
                return ack(op);
            }
            case 0x90:
                return frame(op, BytesUtils.intToBytes(featureSwitches, 4));
            case 0x94:
                return frame(op, new byte[]{(byte) bindState});
            case 0x9d: {
                DrinkWaterReminder r = drinkWaterReminder == null ? new DrinkWaterReminder() : drinkWaterReminder;
                int week = (r.hasMonday() ? WeekDay.Monday.getValue() : 0)
                        | (r.hasTuesday() ? WeekDay.Tuesday.getValue() : 0)
                        | (r.hasWednesday() ? WeekDay.Wednesday.getValue() : 0)
                        | (r.hasThursday() ? WeekDay.Thursday.getValue() : 0)
                        | (r.hasFriday() ? WeekDay.Friday.getValue() : 0)
                        | (r.hasSaturday() ? WeekDay.Saturday.getValue() : 0)
                        | (r.hasSunday() ? WeekDay.Sunday.getValue() : 0);
                byte[] bytes = new byte[7];
                bytes[0] = (byte) ((r.isOn() ? 0x80 : 0) | week);
                bytes[1] = (byte) (r.getInterval() / 60);   // minutes on the record
                if (r.getStartTime() != null) {
                    bytes[2] = (byte) r.getStartTime().getHour();
                    bytes[3] = (byte) r.getStartTime().getMinute();
                }
                if (r.getEndTime() != null) {
                    bytes[4] = (byte) r.getEndTime().getHour();
                    bytes[5] = (byte) r.getEndTime().getMinute();
                }
                bytes[6] = (byte) r.getDuration();
                return frame(op, bytes);
            }
            default:
                return null;
        }
    }

    private static List<byte[]> frame(int op, byte[] payload) {
        return Collections.singletonList(new ProtocolDataBuilder((byte) op, (byte) 0x71).setData(payload).build());
    }

    private static List<byte[]> ack(int op) {
        return ack(op, 0);
    }

    private static List<byte[]> ack(int op, int status) {
        return frame(op, new byte[]{(byte) op, (byte) status});
    }

    private static byte[] lengthAndText(String text) {
        byte[] chars = text.getBytes(StandardCharsets.US_ASCII);
        byte[] bytes = new byte[chars.length + 1];
        bytes[0] = (byte) chars.length;
        System.arraycopy(chars, 0, bytes, 1, chars.length);
        return bytes;
    }

    private static void unit(ByteArrayOutputStream out, int type, String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        out.write(type);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    // ---- OTA (service 00001530): commands on 00001531, image data on 00001532 ----
    private int otaType;
    private int otaLength;
    private byte[] otaCrc;
    private ByteArrayOutputStream otaImage;
    private int otaPieceReceived;

    /**
     * A write to an OTA characteristic (from writeData and BleManager). Replies go back to
     * OtaControl: byte 0 the command answered,
     * byte 1 the result (1 accepted, 0 rejected), byte 2 for data the piece status (2 piece done,
     * 4 image done).
     */
    public void receive(String characteristic, byte[] data) {
        if (characteristic.startsWith("00001532")) {
            otaImage.write(data, 0, data.length);
            otaPieceReceived += data.length;
            int received = otaImage.size();
            if (received >= otaLength) {
                otaPieceReceived = 0;
                otaReply(3, 1, 4);
            } else if (otaPieceReceived >= 2048) {
                otaPieceReceived = 0;
                otaReply(3, 1, 2);
            }
            return;
        }
        switch (data[0]) {
            case 0x01:
                otaReply(1, 1);
                break;
            case 0x02:
                otaType = data[1];
                otaLength = BytesUtils.bytesToInt(data, 6, 10);
                otaCrc = Arrays.copyOfRange(data, 10, 14);
                otaImage = new ByteArrayOutputStream();
                otaPieceReceived = 0;
                otaReply(2, 1);
                break;
            case 0x04: {
                byte[] image = otaImage.toByteArray();
                boolean ok = Arrays.equals(BytesUtils.crc32(image), otaCrc);
                if (ok) {
                    byte[] stored = new byte[image.length + 1];
                    stored[0] = (byte) otaType;
                    System.arraycopy(image, 0, stored, 1, image.length);
                    otaImages.add(stored);
                }
                otaReply(4, ok ? 1 : 0);
                break;
            }
            case 0x05:
                leaveOta();
                takeNextFirmware();
                otaReply(5, 1);
                break;
        }
    }

    private void otaReply(int... bytes) {
        byte[] reply = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) reply[i] = (byte) bytes[i];
        later(() -> OtaControl.getInstance().otaRecvData(reply, mac));
    }
}
