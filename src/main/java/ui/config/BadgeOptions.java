/*
 * Holds public, mutable badge settings; each new instance starts with the defaults declared on its
 * fields, and callers change them by assigning fields directly.
 */
package ui.config;

import android.graphics.drawable.Drawable;

public class BadgeOptions {
    public enum Alignment {
        CENTRE,
        BOTTOM
    }

    public int backgroundColor = 0xFFFFFFFF;
    public int overlayColor = 0xB2000000;
    public float cornerRadius = 6;
    public float offset = 0;
    public int borderColor = 0x00000000;
    public Drawable icon = null;
    public Alignment alignment = Alignment.BOTTOM;

    public BadgeOptions(BadgeOptionsBuilder builder) {
    }
}
