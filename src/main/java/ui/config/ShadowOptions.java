/*
 * Holds public, mutable shadow and stroke settings; each new instance starts with the field
 * defaults shown, and callers adjust them by direct assignment.
 */
package ui.config;

import ui.widget.dialog.listener.ActionListener;

public class ShadowOptions {
    /**
     * Has no initializer, so it stays null until a caller assigns it.
     */
    public ActionListener listener;
    public boolean visible = false;
    public int offsetX = 0;
    public int shadowColor = 0xB2000000;
    public int shadowOffsetX = 0;
    public float radius = 8;
    public float offsetY = 0;
    public int strokeColor = 0xFFFFFFFF;
    public float strokeWidth = 2;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int tintColor = 0xFFFFFFFF;
    public int gravity = 0;

    public ShadowOptions(ShadowOptionsBuilder builder) {
    }
}
