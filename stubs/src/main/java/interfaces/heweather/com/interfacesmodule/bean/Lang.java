// Stand-in for the HeWeather S6 SDK's Lang: the lang parameter of a request.
package interfaces.heweather.com.interfacesmodule.bean;

public enum Lang {
    CHINESE_SIMPLIFIED("cn");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
