/*
 * Stores one heart-rate sample as an ObjectBox entity: a long startTimestamp, an int timestamp,
 * the value and an upload flag. SportHeartRateCursor reads it through the getters, and the setters
 * only assign fields.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SportHeartRate {

    /**
     * Zero until SportHeartRateCursor.put stores the row and writes the assigned id back.
     */
    @Id

    public long id;

    //    是否已经上传到服务器
    public boolean upload;

//    开始时间的时间戳
    public long startTimestamp;

//    时间戳
    public int timestamp;

//    心率值
    public int value;

    public long getId() {
        return id;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }
    public int getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    public boolean isUpload() {
        return upload;
    }

    @Override
    public String toString() {
        return "SportHeartRate{" +
                "id=" + id +
                ", upload=" + upload +
                ", startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setUploaded(boolean upload) {
        this.upload = upload;
    }

    public void setValue(int value) {
        this.value = value;
    }


    /**
     * timestamp is an int while startTimestamp is a long, so values above Integer.MAX_VALUE can't
     * be held in this field.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
