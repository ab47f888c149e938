package app.fit.core.base;

/**
 * The screen that BleMessenger tells of band updates.
 */
public interface MessageTarget {
}
