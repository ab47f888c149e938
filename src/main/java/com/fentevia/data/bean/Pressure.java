/*
 * Holds one pressure reading for ObjectBox as a pair of ints, lowValue and highValue. It carries
 * the same date parts, int timestamp, source address, date string and upload flag as the other
 * readings. PressureCursor.put reads every field through the getters below, and the id it gets
 * from the store is written back through setId.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;

@Entity
public class Pressure {
    /**
     * Zero before the first put, and afterwards the id the store assigned.
     */
    public long id;
    public String mid;
    public boolean upload;
    public String bleAddress;
    public String date;

    public int dateYear;
    public int dateMonth;
    public int dateWeek;
    public int dateDay;
    public int timestamp;

    /**
     * Stored in the second collect call of PressureCursor.put.
     */
    public int lowValue;
    /**
     * Stored in the final collect call, next to upload, because the second call has no number slot
     * left.
     */
    public int highValue;

    public String data;

    public String reserve0;
    public String reserve1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public boolean isUpload() {
        return upload;
    }

    /**
     * put turns this flag into 1 or 0.
     */
    public void setUploaded(boolean upload) {
        this.upload = upload;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDateYear() {
        return dateYear;
    }

    public void setYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public void setMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public int getDateWeek() {
        return dateWeek;
    }

    public void setWeek(int dateWeek) {
        this.dateWeek = dateWeek;
    }

    public int getDateDay() {
        return dateDay;
    }

    public void setDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public String getData() {
        return data;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    @Override
    public String toString() {
        // Prints both values but leaves out data, reserve0 and reserve1.
        return "Pressure{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", date='" + date + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", dateDay=" + dateDay +
                ", timestamp=" + timestamp +
                ", lowValue=" + lowValue +
                ", highValue=" + highValue +
                '}';
    }
}
