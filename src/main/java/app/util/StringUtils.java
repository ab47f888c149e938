/*
 * appendField, appendNumber and buildUrl add to the caller's builder, so whatever it already holds
 * stays in front of the new text.
 */
package app.util;

/**
 * String building.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * For example, a builder holding "a=" with value "x", quote '"' and next "," becomes a=x",.
     */
    public static StringBuilder appendField(StringBuilder builder, String value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }

    public static String appendNumber(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    public static String buildUrl(StringBuilder builder, String baseUrl, String path) {
        return builder.append(baseUrl).append(path).toString();
    }
}
