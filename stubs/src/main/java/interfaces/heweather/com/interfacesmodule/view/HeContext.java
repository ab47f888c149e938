// Stand-in for the HeWeather S6 SDK's HeContext: the application context the SDK keeps.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;

public class HeContext {
    public static Context context;
}
