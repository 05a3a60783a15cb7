/*
 * Groups a time-ordered list of SleepPoint state changes into Sleep sessions, each running from an
 * Enter point to the next Exit point, and totals the time spent in each sleep state. addUp walks
 * the points once, crediting the gap between two consecutive points to the state of the earlier
 * one. It keeps a session only if its end is later than its start. Each Sleep keeps the points it
 * was built from.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.ArrayList;
import java.util.List;

public class Sleep {

    private long startTime;
    private long endTime;
    private long awakeDuration;
    private long lightDuration;
    private long deepDuration;
    private long remDuration;
    private long totalDuration;
    private int awakeCount;

    private List<SleepPoint> sleepPointList;

    /**
     * Expects points sorted by time, and subtracts times directly, so durations share the unit of
     * SleepPoint time. For example, Enter at 1000, Light at 2000, Deep at 5000 and Exit at 9000
     * give awake 1000, light 3000, deep 4000, total 8000 and awake count 0. Null or empty input
     * returns an empty list.
     */
    public static List<Sleep> addUp(List<SleepPoint> sleepPointList) {
        List<Sleep> result = new ArrayList<>();

        if (sleepPointList == null || sleepPointList.size() == 0) return result;

        // This placeholder collects points that arrive before the first Enter. It starts at time 0
        // and relies on getSleepPointList creating its list lazily.
        Sleep lastSleep = new Sleep();
        long lastTime = 0;
        SleepPointState lastState = SleepPointState.Awake;
        int awakeCount = 0;
        for (int i = 0; i < sleepPointList.size(); i++) {
            SleepPoint sleepPoint = sleepPointList.get(i);
            long time = sleepPoint.getTime();
            // An Enter point resets the state to Awake, so the gap up to the next point counts as
            // awake time.
            if (sleepPoint.getState() == SleepPointState.Enter) {
                lastState = SleepPointState.Awake;
                lastSleep = new Sleep();
                lastSleep.setStartTime(sleepPoint.getTime());

                lastSleep.setSleepPointList(new ArrayList<>());
                lastSleep.getSleepPointList().add(sleepPoint);
            } else {
                // A point whose previous state is none of the four sleep states, such as one right
                // after an Exit, adds no time and is not stored in the session's list.
                if (lastState == SleepPointState.Deep) {
                    lastSleep.deepDuration += time - lastTime;
                    lastSleep.getSleepPointList().add(sleepPoint);
                } else if (lastState == SleepPointState.Light) {
                    lastSleep.lightDuration += (time - lastTime);
                    lastSleep.getSleepPointList().add(sleepPoint);
                } else if (lastState == SleepPointState.Awake) {
                    lastSleep.awakeDuration += (time - lastTime);
                    lastSleep.getSleepPointList().add(sleepPoint);
                    // Counts each point that follows an Awake stretch, including the first point
                    // after Enter.
                    awakeCount += 1;
                } else if (lastState == SleepPointState.REM) {
                    lastSleep.remDuration += (time - lastTime);
                    lastSleep.getSleepPointList().add(sleepPoint);
                }

                lastState = sleepPoint.getState();
                if (sleepPoint.getState() == SleepPointState.Exit) {
                    if (lastSleep != null) {
                        lastSleep.setEndTime(sleepPoint.getTime());
                        if (lastSleep.getEndTime() > lastSleep.getStartTime()) {
                            // The -1 removes the count added for the first point after Enter, so a
                            // session with no wake-ups reports 0. The counter is only reset here,
                            // so a session dropped for ending at or before its start passes its
                            // count on to the next session.
                            awakeCount -= 1;
                            lastSleep.setAwakeCount(awakeCount);
                            // The total is the sum of the four state durations, not end minus
                            // start.
                            lastSleep.setTotalDuration(lastSleep.getAwakeDuration() + lastSleep.getLightDuration() + lastSleep.getDeepDuration() + lastSleep.getRemDuration());
                            result.add(lastSleep);
                            awakeCount = 0;
                        }
                    }
                }
            }
            // Updated for every point, including Enter, so the next gap is measured from it.
            lastTime = time;
        }

        return result;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getAwakeDuration() {
        return awakeDuration;
    }

    public void setAwakeDuration(long awakeDuration) {
        this.awakeDuration = awakeDuration;
    }

    public long getLightDuration() {
        return lightDuration;
    }

    public void setLightDuration(long lightDuration) {
        this.lightDuration = lightDuration;
    }

    public long getDeepDuration() {
        return deepDuration;
    }

    public void setDeepDuration(long deepDuration) {
        this.deepDuration = deepDuration;
    }

    public long getRemDuration() {
        return remDuration;
    }

    public void setRemDuration(long remDuration) {
        this.remDuration = remDuration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    /**
     * Creates the list on first access, so addUp and other callers can add to it without a null
     * check.
     */
    public List<SleepPoint> getSleepPointList() {
        if (sleepPointList == null) {
            sleepPointList = new ArrayList<>();
        }
        return sleepPointList;
    }

    public void setSleepPointList(List<SleepPoint> sleepPointList) {
        this.sleepPointList = sleepPointList;
    }

    @Override
    public String toString() {
        return "Sleep{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", awakeDuration=" + awakeDuration +
                ", lightDuration=" + lightDuration +
                ", deepDuration=" + deepDuration +
                ", remDuration=" + remDuration +
                ", totalDuration=" + totalDuration +
                ", awakeCount=" + awakeCount +
                ", sleepPointList=" + sleepPointList +
                '}';
    }
}
