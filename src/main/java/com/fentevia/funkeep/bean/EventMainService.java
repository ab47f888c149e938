/*
 * Event object that carries one action string; the two constants are the values defined for it.
 */
package com.fentevia.funkeep.bean;

public class EventMainService {
    public static final String ACTION_LOCALE_CHANGED= "locale_changed";
    public static final String ACTION_TIME_CHANGE= "time_change";
    public String message;

    public EventMainService(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
