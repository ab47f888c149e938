/*
 * Event object that pairs an action string with a boolean isFore. The four constants are the
 * action strings defined for it, though the constructor accepts any string.
 */
package com.fentevia.funkeep.bean;

public class EventFrontSynch {
    public static final String ACTION_FORE_STEP= "fore_step";
    public static final String ACTION_FORE_HEALTH= "fore_health";
    public static final String ACTION_FORE_HR= "fore_HR";
    public static final String ACTION_FORE_SLEEP= "fore_sleep";
    public String message;
    public boolean isFore;

    public EventFrontSynch(String message, boolean isFore) {
        this.message = message;
        this.isFore = isFore;
    }

    public String getMessage() {
        return message;
    }
    public boolean isFore(){
        return isFore;
    }
}
