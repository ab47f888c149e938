/*
 * Bundles the fields of a bind reply, three version strings and four ints, as public fields with
 * no accessors.
 */
package app.device.data;

public class BindResponse {
    public int state;
    public String pactVersion;
    public String firmwareVersion;
    public int platform;
    public int serialNumber;
    public int functionConfig;
    public String uiVersion;

    @Override
    public String toString() {
        // String fields are quoted in the output except uiVersion, and a null string prints as
        // null; firmwareVersion appears under the key "firmwaVersion".
        return "BindResponse{" +
                "state=" + state +
                ", pactVersion='" + pactVersion + '\'' +
                ", firmwaVersion='" + firmwareVersion + '\'' +
                ", platform=" + platform +
                ", serialNumber=" + serialNumber +
                ", functionConfig=" + functionConfig +
                ", uiVersion=" + uiVersion +
                '}';
    }
}
