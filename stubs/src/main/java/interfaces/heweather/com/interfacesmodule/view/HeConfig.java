// Stand-in for the HeWeather S6 SDK's HeConfig: the account the app signs its requests with.
package interfaces.heweather.com.interfacesmodule.view;

public class HeConfig {
    public static String userId;
    public static String key;
}
