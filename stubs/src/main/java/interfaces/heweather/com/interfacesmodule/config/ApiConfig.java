// Stand-in for the HeWeather S6 SDK's ApiConfig: the base URL of the weather API, set by the app.
package interfaces.heweather.com.interfacesmodule.config;

public class ApiConfig {
    public static String baseUrl;
}
