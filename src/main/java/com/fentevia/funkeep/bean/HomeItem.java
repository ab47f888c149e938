/*
 * Home list item that holds either step data or one sport, with homeType telling which of the two
 * is filled.
 */
package com.fentevia.funkeep.bean;

public class HomeItem {
    public static final int TYPE_STEPS = 0;
    public static final int TYPE_SPORT = 1;
    public static final int TYPE_NOT_SPORT = 2;
    public HomeSteps homeSteps;
    public HomeSport homeSport;
    /**
     * Defaults to TYPE_STEPS, so both the steps constructor and the no-argument constructor give
     * TYPE_STEPS; TYPE_NOT_SPORT is set only through setHomeType.
     */
    public int homeType = TYPE_STEPS;

    public HomeItem(HomeSteps homeSteps) {
        this.homeSteps = homeSteps;
    }

    public HomeItem(HomeSport homeSport ) {
        // The steps payload stays null here, so readers should use the payload that matches
        // homeType.
        this.homeType = TYPE_SPORT;
        this.homeSport = homeSport;
    }

    public HomeItem() {
    }

    public HomeSport getHomeSport() {
        return homeSport;
    }

    public HomeSteps getHomeSteps() {
        return homeSteps;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
