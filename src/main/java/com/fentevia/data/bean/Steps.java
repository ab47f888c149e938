/*
 * Holds one step-count record as an ObjectBox entity. It stores account and device identifiers, a
 * date string plus year, month, week, day and hour as separate ints, an int timestamp, mode, time,
 * step, distance and calorie counts, a dayData flag, a free-form data string and an upload flag.
 * StepsCursor reads every stored field through a getter here. Several setters use shorter names
 * than their fields.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Steps {

    /**
     * Zero until StepsCursor.put stores the row and writes the assigned id back; a later put with
     * that id replaces the row.
     */
    @Id
    public long id;


    //    账号的mid
    public String mid;

//    是否已经上传到服务器
    public boolean upload;

//    设备蓝牙地址
    public String bleAddress;

//    日期
    public String date;

    /**
     * The date parts are stored on their own next to the date string. Nothing in this class keeps
     * the parts and the string in step, so callers set both.
     */
    public int  dateYear;
    public int  dateMonth;
    public int  dateWeek;
    public int  dateDay;
    public int  dateHour;

//    时间戳
    public int timestamp;

//    运动
    public int mode;
    public int time;
    public int steps;
    public int distance;
    public int calorie;

    /**
     * Written by setDayData and read by isDayData. StepsCursor stores it as 1 or 0.
     */
    public boolean dayData;


//    数据
    public String data;


//    预留
    public String reserve0;
    /**
     * reserve0, reserve1, mid and data have no setter; they are assigned only through the public
     * fields.
     */
    public String reserve1;

    public void setId(long id) {
        this.id = id;
    }

    public void setUploaded(boolean upload) {
        this.upload = upload;
    }

    /**
     * Writes dateHour. The other date parts use setYear, setMonth, setWeek and setDay.
     */
    public void setHour(int dateHour) {
        this.dateHour = dateHour;
    }

    public String getDate() {
        return date;
    }

    public void setWeek(int dateWeek) {
        this.dateWeek = dateWeek;
    }

    public void setYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public int getDateWeek() {
        return dateWeek;
    }

    public int getDateYear() {
        return dateYear;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public int getMode() {
        return mode;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public int getSteps() {
        return steps;
    }

    public int getTime() {
        return time;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public boolean isDayData() {
        return dayData;
    }

    public boolean isUpload() {
        return upload;
    }

    /**
     * Leaves out timestamp, mode, time, dayData and both reserve fields, so two records that
     * differ only in those print alike.
     */
    @Override
    public String toString() {
        return "Steps{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", date='" + date + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", dateDay=" + dateDay +
                ", dateHour=" + dateHour +
                ", steps=" + steps +
                ", distance=" + distance +
                ", calorie=" + calorie +
                ", data='" + data + '\'' +
                '}';
    }

    public void setDayData(boolean dayData) {
        this.dayData = dayData;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getData() {
        return data;
    }

    public void setMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public int getDateDay() {
        return dateDay;
    }

    public int getDateHour() {
        return dateHour;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Writes the steps field, which getSteps reads back.
     */
    public void setStep(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public int getCalorie() {
        return calorie;
    }

    /**
     * Writes the calorie field, which getCalorie reads back.
     */
    public void setCalories(int calorie) {
        this.calorie = calorie;
    }
}
