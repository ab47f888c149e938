/*
 * A plain data holder with public fields, plain getters and no logic. The nesting goes from
 * location and the current observation, split into condition and atmosphere, down to a list of
 * per-day forecasts.
 */
package com.fentevia.funkeep.net.bean;

import java.util.List;

/**
 * The Yahoo forecast answer: the city, the current temperature and visibility, and the daily
 * forecasts (code, high, low).
 */
public class WeatherEntity {

    public LocationBean location;
    public CurrentObservationBean current_observation;
    /**
     * Null unless filled in; each getter returns its field unchanged, with no copy and no default.
     */
    public List<ForecastsBean> forecasts;

    public LocationBean getLocation() {
        return location;
    }

    public CurrentObservationBean getCurrent_observation() {
        return current_observation;
    }

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    public static class LocationBean {
        public String city;

        public String getCity() {
            return city;
        }
    }

    public static class CurrentObservationBean {
        public ConditionBean condition;
        public AtmosphereBean atmosphere;

        public ConditionBean getCondition() {
            return condition;
        }

        public AtmosphereBean getAtmosphere() {
            return atmosphere;
        }

        public static class ConditionBean {
            public int temperature;

            public int getTemperature() {
                return temperature;
            }
        }

        public static class AtmosphereBean {
            /**
             * The only non-integer value here, held as a double, unlike the int temperatures.
             */
            public double visibility;

            public double getVisibility() {
                return visibility;
            }
        }
    }

    /**
     * Each day keeps only three ints and no date, so a day is known only by its place in the list.
     */
    public static class ForecastsBean {
        public int code;
        public int high;
        public int low;

        public int getCode() {
            return code;
        }

        public int getHigh() {
            return high;
        }

        public int getLow() {
            return low;
        }
    }
}
