/*
 * Holds one exercise record as an ObjectBox entity. It stores account and device identifiers, a
 * date string, start and end timestamps, a type code and summary numbers such as steps, distance,
 * calories, pace and heart rate, plus an upload flag. SportCursor reads every stored field through
 * a getter here when it writes the row, so a new stored field needs a getter as well. The fields
 * are public, and the setters are plain assignments, some under names that differ from their
 * field.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Persisted by ObjectBox. Adding, renaming or removing a field also means changing the matching
 * property ids in SportCursor and the collect calls in its put.
 */
@Entity
public class Sport {

    /**
     * Zero until SportCursor.put stores the row and writes the store-assigned id back here.
     * Keeping that id makes the next put replace the same row instead of adding a new one.
     */
    @Id
    public long id;

//    账号的mid
    public String mid;

//    是否已经上传到服务器
    public boolean upload;

//    设备蓝牙地址
    public String bleAddress;

//    运动日期
    public String dateStr;


//    开始时间的时间戳
    public long startTimestamp;

//    结束时间的时间戳
    public long endTimestamp;

//    运动类型
    public int mode;

//    时长
    public int duration;

//    步数
    public int step;

//    距离
    public int distance;

//    卡路里
    public int calories;

//    时间
    public int time;

//    平均速度
    public int averageSpeed;

//    平均每公里配速
    public int averageEveryKMTime;

//    平均配速
    public int averagePace;

//    平均步幅
    public int averageStride;

//    平均心率
    public int averageHeartRate;

//    最大心率
    public int maximumHeartRate;

//    预留
    public String reserve0;
    /**
     * Stored like the other ints, in the last collect call of SportCursor.put, together with the
     * heart-rate values and the upload flag.
     */
    public int reserve1;

    /**
     * Writes the upload field, which isUpload reads back. SportCursor.put stores the flag as 1 or
     * 0.
     */
    public void setUploaded(boolean upload) {
        this.upload = upload;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getAverageStride() {
        return averageStride;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getDistance() {
        return distance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getId() {
        return id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getMid() {
        return mid;
    }

    public int getMode() {
        return mode;
    }

    /** The mode under the name the home list uses. */
    public int getSportType() {
        return mode;
    }

    public String getReserve0() {
        return reserve0;
    }

    public int getReserve1() {
        return reserve1;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Returns the same value as getStartTimestamp under a second name; both read startTimestamp.
     */
    public long getStartTime() {
        return startTimestamp;
    }

    public int getStep() {
        return step;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Lists every persisted field and quotes the string values with single quotes. A null
        // string prints as 'null' through string concatenation.
        return "Sport{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", mode=" + mode +
                ", duration=" + duration +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", time=" + time +
                ", averageSpeed=" + averageSpeed +
                ", averageEveryKMTime=" + averageEveryKMTime +
                ", averagePace=" + averagePace +
                ", averageStride=" + averageStride +
                ", averageHeartRate=" + averageHeartRate +
                ", maximumHeartRate=" + maximumHeartRate +
                ", reserve0='" + reserve0 + '\'' +
                ", reserve1=" + reserve1 +
                '}';
    }

    public boolean isUpload() {
        return upload;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    /**
     * Writes dateStr; there is no setDateStr, and getDateStr is the reading side.
     */
    public void setDate(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getAveragePace() {
        return averagePace;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAverageStride(int averageStride) {
        this.averageStride = averageStride;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getCalories() {
        return calories;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMaximumHeartRate(int maximumHeartRate) {
        this.maximumHeartRate = maximumHeartRate;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * reserve1 has a setter, but reserve0 and mid do not; those two are set only through their
     * public fields.
     */
    public void setReserve1(int reserve1) {
        this.reserve1 = reserve1;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMaximumHeartRate() {
        return maximumHeartRate;
    }

    /**
     * endTimestamp is a long like startTimestamp, and both go into long slots of the same collect
     * call in SportCursor.put.
     */
    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAveragePace(int averagePace) {
        this.averagePace = averagePace;
    }

    public int getAverageEveryKMTime() {
        return averageEveryKMTime;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setAverageEveryKMTime(int averageEveryKMTime) {
        this.averageEveryKMTime = averageEveryKMTime;
    }
}
