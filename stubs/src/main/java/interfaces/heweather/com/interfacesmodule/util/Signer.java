// Stand-in for the HeWeather S6 SDK's Signer: the S6 request signature.
package interfaces.heweather.com.interfacesmodule.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Signer {

    /**
     * The parameters other than sign and those with an empty value, as name=value joined by "&"
     * in ascending name order, followed by the key; MD5 of that text (UTF-8), Base64 encoded.
     */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            String value = param.getValue();
            if ("sign".equals(param.getKey()) || value == null || value.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(param.getKey()).append('=').append(value);
        }
        text.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
