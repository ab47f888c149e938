// Stand-in for the HeWeather S6 SDK's ForecastBase: one day of the forecast.
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

public class ForecastBase {
    public String cond_code_d;
    public String tmp_max;
    public String tmp_min;

    public String getCond_code_d() {
        return cond_code_d;
    }

    public String getTmp_max() {
        return tmp_max;
    }

    public String getTmp_min() {
        return tmp_min;
    }
}
