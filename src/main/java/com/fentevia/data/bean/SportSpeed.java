/*
 * Stores one typed value as an ObjectBox entity: a long startTimestamp, an int type code, an int
 * value and an upload flag. SportSpeedCursor writes it through the getters.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SportSpeed {

    /**
     * Zero until SportSpeedCursor.put stores the row and writes the assigned id back.
     */
    @Id

    public long id;

    //    是否已经上传到服务器
    public boolean upload;

//    开始时间的时间戳
    public long startTimestamp;

//    类型
    public int type;

//    值
    public int value;

    public long getId() {
        return id;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean isUpload() {
        return upload;
    }

    @Override
    public String toString() {
        return "SportSpeed{" +
                "id=" + id +
                ", upload=" + upload +
                ", startTimestamp=" + startTimestamp +
                ", type=" + type +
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

    /**
     * setTimes writes the value field; there is no setValue, and getValue reads the field back.
     */
    public void setTimes(int value) {
        this.value = value;
    }


    public void setType(int type) {
        this.type = type;
    }
}
