/*
 * Value at a chart position, with an attached object that stays null until setObject is called.
 */
package com.fentevia.funkeep.bean;

public class DetailChart {
    public int position;
    public int value;
    public Object object;

    public DetailChart(int position, int value) {
        this.position = position;
        this.value = value;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getPosition() {
        return position;
    }

    public int getValue() {
        return value;
    }

}
