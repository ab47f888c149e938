/*
 * Declares a class with no state and only a public no-argument constructor.
 */
package app.sleep;

public class SleepDetailPlaceholder {

    public SleepDetailPlaceholder() {}

}
