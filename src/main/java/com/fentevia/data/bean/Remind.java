/*
 * Stores one reminder setting in ObjectBox: a reminder type, an alarm type, an on/off flag, start
 * and end times as hour and minute pairs, a repeat value and an interval. RemindCursor.put saves
 * every one of these fields through the getters. The methods at the end forward to the plain
 * setters and getters, so both sets of names read and write the same fields.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;

@Entity
public class Remind {
    /**
     * 0 until RemindCursor.put stores the record and writes back the assigned id.
     */
    public long id;
    public int remindType;
    public int alarmType;
    /**
     * put stores this as 1 for true and 0 for false.
     */
    public boolean enable;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    /**
     * Kept as a plain int; this class puts no range on repeat or interval.
     */
    public int repeat;
    public int interval;

    public Remind() {

    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public long getId() {
        return id;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getInterval() {
        return interval;
    }

    public int getRepeat() {
        return repeat;
    }

    @Override
    public String toString() {
        // Unlike the reading classes, this prints every field.
        return "Remind{" +
                "id=" + id +
                ", remindType=" + remindType +
                ", alarmType=" + alarmType +
                ", enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", repeat=" + repeat +
                ", interval=" + interval +
                '}';
    }

    // The same members under the names the alarm, sedentary, heart rate and device screens use.

    public void setType(int remindType) {
        // Forwards to setRemindType, so remindType is the single field behind both names.
        setRemindType(remindType);
    }

    /**
     * Writes alarmType, not a field called mode.
     */
    public void setMode(int alarmType) {
        setAlarmType(alarmType);
    }

    public void setEnabled(boolean enable) {
        setEnable(enable);
    }

    public boolean isEnabled() {
        return isEnable();
    }

    /**
     * Covers only the start time. The end time has no alias and is set through setEndHour and
     * setEndMinute.
     */
    public void setHour(int startHour) {
        setStartHour(startHour);
    }

    public void setMinute(int startMinute) {
        setStartMinute(startMinute);
    }

    /**
     * Returns interval, not a clock time. For a reminder with interval 30, this gives 30.
     */
    public int getTime() {
        return getInterval();
    }
}
