// Stand-in for the HeWeather S6 SDK's CoordinateConverter: WGS-84 to GCJ-02, done by the app's own converter.
package interfaces.heweather.com.interfacesmodule.util;

public class CoordinateConverter {

    /** Takes longitude, latitude and returns them converted in the same order. */
    public static double[] convert(double longitude, double latitude) {
        double[] converted = app.location.CoordinateConverter.transform(latitude, longitude);
        return new double[]{converted[1], converted[0]};
    }
}
