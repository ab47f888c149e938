/*
 * Holds one oxygen reading for ObjectBox, with the reading in value. The reading is stamped by
 * year, month, week and day fields and an int timestamp, and also carries a source address, a date
 * string and an upload flag. OxygenCursor.put reads these fields through the getters when it
 * stores a record.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;

@Entity
public class Oxygen {
    /**
     * 0 until OxygenCursor.put stores the record and sets the id the store assigned.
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
    public int value;

    /**
     * Stored as a string property, but this class has only a getter for it, so it is set by
     * assigning the public field.
     */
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
     * Sets the upload flag, which put writes as 1 or 0.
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

    /**
     * Each of these short-named setters writes the matching date-prefixed field, for example
     * setYear writes dateYear.
     */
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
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
        // Omits data, reserve0 and reserve1 from the output.
        return "Oxygen{" +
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
                ", value=" + value +
                '}';
    }
}
