/*
 * Each method turns doubles into BigDecimal through valueOf, which uses their shortest decimal
 * string, so 0.1 stays 0.1. It then rounds once at the end.
 */
package util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Division, multiplication and rounding in decimal, rounding half up.
 */
public class DecimalUtils {

    public static float divide(double value, double divisor) {
        // Divides to ten decimals and then narrows to float, which keeps about seven digits:
        // divide(1, 3) gives 0.33333334f.
        return (float) divide(value, divisor, 10);
    }

    public static double divide(double value, double divisor, int scale) {
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** value times factor, rounded to scale decimals. */
    public static double convertAndRound(double value, double factor, int scale) {
        // For example, 1.5 times 1.609 is 2.4135, which rounds to 2.41 at scale 2.
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(factor)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double value, int scale) {
        // round(2.345, 2) gives 2.35, because valueOf keeps 2.345 exact in decimal before rounding
        // half up.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
