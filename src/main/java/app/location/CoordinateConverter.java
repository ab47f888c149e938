/*
 * Offsets a latitude/longitude pair by a smooth function of its distance from the point 35, 105.
 * Two polynomial-plus-sine terms give offsets in the units of a, and the ellipsoid radii at the
 * input latitude turn those offsets into degrees that are added to the input.
 */
package app.location;

public class CoordinateConverter {
    // Semi-major axis of the reference ellipsoid
    public static double a = 6378245.0d;
    /**
     * Used as the squared eccentricity: 1 - ee·sin²(lat) below feeds both curvature radii.
     */
    public static double ee = 0.00669342162296594323d;
    public static double pi = 3.14159265358979324d;

    public static double[] transform(double lat, double lon) {
        // Both offsets are built from x = lon - 105 and y = lat - 35. At x = y = 0 every sine and
        // root vanishes, so transformlat starts at -100 and transformlon at 300.
        double transformlat = -100.0 + (2.0 * (lon - 105.0)) + (3.0 * (lat - 35.0)) + (0.2 * (lat - 35.0) * (lat - 35.0)) + (0.1 * (lon - 105.0) * (lat - 35.0)) + (0.2 * Math.sqrt(Math.abs(lon - 105.0)));
        transformlat += (20.0 * Math.sin((6.0 * (lon - 105.0) * pi)) + 20.0 * Math.sin((2.0 * (lon - 105.0) * pi))) * 2.0 / 3.0;
        transformlat += (20.0 * Math.sin((lat - 35.0) * pi) + 40.0 * Math.sin(((lat - 35.0) / 3.0) * pi)) * 2.0 / 3.0;
        transformlat += (160.0 * Math.sin(((lat - 35.0) / 12.0) * pi) + 320 * Math.sin(((lat - 35.0) * pi) / 30.0)) * 2.0 / 3.0;

        double transformlon = 300.0 + (lon - 105.0) + (2.0 * (lat - 35.0)) + (0.1 * (lon - 105.0) * (lon - 105.0)) + (0.1 * (lon - 105.0) * (lat - 35.0)) + 0.1 * Math.sqrt(Math.abs(lon - 105.0));
        transformlon += (20.0 * Math.sin((6.0 * (lon - 105.0) * pi)) + 20.0 * Math.sin((2.0 * (lon - 105.0) * pi))) * 2.0 / 3.0;
        transformlon += (20.0 * Math.sin((lon - 105.0) * pi) + 40.0 * Math.sin(((lon - 105.0) / 3.0) * pi)) * 2.0 / 3.0;
        transformlon += (150.0 * Math.sin(((lon - 105.0) / 12.0) * pi) + 300.0 * Math.sin(((lon - 105.0) / 30.0) * pi)) * 2.0 / 3.0;

        double radlat = lat / 180.0 * pi;
        double magic = Math.sin(radlat);
        magic = 1 - ee * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        // Dividing by a radius times pi/180 turns length into degrees: latitude uses
        // a(1-ee)/magic^1.5, longitude uses a/sqrt(magic)·cos(lat). At (35, 105) this gives about
        // -0.000901 and +0.003286 degrees, so the result is roughly (34.999099, 105.003286).
        transformlat = (transformlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * pi);
        transformlon = (transformlon * 180.0) / (a / sqrtmagic * Math.cos(radlat) * pi);
        double mglat = lat + transformlat;
        double mglon = lon + transformlon;
        return new double[]{mglat, mglon};
    }
}
