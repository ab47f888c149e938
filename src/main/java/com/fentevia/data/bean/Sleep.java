/*
 * Holds one sleep entry for ObjectBox, with an int mode plus the same date parts, timestamp,
 * source address, date string, data string and upload flag as the other readings. SleepCursor.put
 * reads the fields through these getters to store a record. It then sets the assigned id back
 * through setId.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;

@Entity
public class Sleep {
    /**
     * Starts at 0 and holds the store-assigned id after put.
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
     * Stored in the last number slot of the second collect call in SleepCursor.put.
     */
    public int mode;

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
     * Sets upload, which put writes as 1 or 0.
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getData() {
        return data;
    }

    /**
     * Writes the data field despite the name.
     */
    public void setLabel(String data) {
        this.data = data;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    @Override
    public String toString() {
        // Includes mode but not data, reserve0 or reserve1.
        return "Sleep{" +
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
                ", mode=" + mode +
                '}';
    }
}
