/*
 * Mutable holder of steps, calorie, distance and time as ints plus a dateStr. Unset ints stay 0
 * and dateStr stays null, and no unit conversion happens here.
 */
package com.fentevia.funkeep.bean;

public class HomeSteps {
    public String dateStr;
    public int steps;
    public int calorie;
    public int distance;
    public int time;

    public int getCalorie() {
        return calorie;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getTime() {
        return time;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
