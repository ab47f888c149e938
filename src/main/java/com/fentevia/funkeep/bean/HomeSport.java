/*
 * Pairs a Sport record with an int mode; both are set once in the constructor and have no setters.
 */
package com.fentevia.funkeep.bean;

import com.fentevia.data.bean.Sport;

public class HomeSport {
    public Sport sport;
    public int mode;

    public HomeSport(Sport sport, int mode) {
        this.sport = sport;
        this.mode=mode;
    }

    public int getMode() {
        return mode;
    }

    public Sport getSport() {
        return sport;
    }
}
