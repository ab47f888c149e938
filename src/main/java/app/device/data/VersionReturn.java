/*
 * Holds four version-related strings; toString quotes each one, so a null field prints as 'null'.
 */
package app.device.data;

public class VersionReturn {
    public String pactVersion;
    public String firmwareVersion;
    public String uiVersion;
    public String releaseDate;

    @Override
    public String toString() {
        return "VersionReturn{" +
                "pactVersion='" + pactVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", uiVersion='" + uiVersion + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                '}';
    }
}
