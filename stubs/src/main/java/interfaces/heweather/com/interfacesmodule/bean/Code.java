// Stand-in for the HeWeather S6 SDK's Code: the status words the S6 API answers with.
package interfaces.heweather.com.interfacesmodule.bean;

public enum Code {
    OK("ok"),
    INVALID_KEY("invalid key"),
    UNKNOWN_LOCATION("unknown location"),
    NO_DATA("no data for this location"),
    NO_MORE_REQUESTS("no more requests"),
    PARAM_INVALID("param invalid"),
    TOO_FAST("too fast"),
    DEAD("dead"),
    PERMISSION_DENIED("permission denied"),
    SIGN_ERROR("sign error");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant whose status word is the given one, ignoring case; null for any other word. */
    public static Code toEnum(String code) {
        for (Code value : values()) {
            if (value.code.equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }
}
