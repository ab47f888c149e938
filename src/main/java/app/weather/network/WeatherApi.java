/*
 * Retrofit service for a single GET on the Yahoo forecast endpoint with format=json and u=c. It
 * takes the authorization and app-id headers plus latitude and longitude query values, and emits
 * the raw ResponseBody as an RxJava Observable.
 */
package app.weather.network;

import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.GET;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import retrofit2.http.Query;
public interface WeatherApi {
    @GET("forecastrss?format=json&u=c")
    @Headers({"Content-Type:application/json", "cache-control:no-cache"})
    Observable<ResponseBody> fetchForecast(
            @Header("Authorization") String authorization,
            @Header("X-Yahoo-App-Id") String appId,
            @Query("lat") String latitude,
            @Query("lon") String longitude
    );
}
