// Stand-in for the HeWeather S6 SDK's Base64Decoder: standard Base64.
package interfaces.heweather.com.interfacesmodule.util.codec;

import android.util.Base64;

public class Base64Decoder {

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
