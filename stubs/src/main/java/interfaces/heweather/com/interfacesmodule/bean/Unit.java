// Stand-in for the HeWeather S6 SDK's Unit: the unit parameter of a request.
package interfaces.heweather.com.interfacesmodule.bean;

public enum Unit {
    METRIC("m");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
