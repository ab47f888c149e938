/*
 * Holds one heart-rate reading for ObjectBox, whose @Entity annotation makes the public fields
 * persistent. HeartRateCursor.put reads the fields back through the getters below when a record is
 * stored. Besides the reading in value, a record carries its time split into year, month, week and
 * day, an int timestamp, a source address, a date string, a free-form data string and an upload
 * flag.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;

@Entity
public class HeartRate {

    /**
     * Starts at 0 and is replaced by the id that HeartRateCursor.put gets back from the store.
     */
    public long id;
    /**
     * The field is public and has no setter here, so it can only be written by direct assignment.
     */
    public String mid;
    public boolean upload;
    public String bleAddress;
    public String date;
    public String data;

    public int dateYear;
    public int dateMonth;
    public int dateWeek;
    public int dateDay;
    public int timestamp;
    public int value;

    public String reserve0;
    public String reserve1;

    public HeartRate() {
    }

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
     * Writes the upload field, which put stores as 1 for true and 0 for false.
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

    public String getData() {
        return data;
    }

    /**
     * Despite its name, this writes the data field, which put stores as a string property.
     */
    public void setLabel(String data) {
        this.data = data;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    @Override
    public String toString() {
        // Leaves out data, reserve0 and reserve1, so two records that differ only in those fields
        // print the same.
        return "HeartRate{" +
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
