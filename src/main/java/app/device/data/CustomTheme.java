/*
 * Four public int fields for a custom theme, each 0 until assigned; toString prints them in
 * declaration order.
 */
package app.device.data;

public class CustomTheme {
    public int height;
    public int width;
    public int supportCustom;
    public int customState;

    @Override
    public String toString() {
        return "CustomTheme{" +
                "height=" + height +
                ", width=" + width +
                ", supportCustom=" + supportCustom +
                ", customState=" + customState +
                '}';
    }
}
