package app.weather.network;

import g.T;

import j.c.e_2;
import j.c.h_2;
import j.c.i_2;
import j.c.q;

/**
 * Yahoo forecast endpoint. Auth values go in per-call headers and coordinates go in as query
 * strings.
 */
public interface WeatherApi {
    @e_2("forecastrss?format=json&u=c")
    @i_2({"Content-Type:application/json", "cache-control:no-cache"})
    d.c.e_2<T> fetchForecast(
            @h_2("Authorization") String authorization,
            @h_2("X-Yahoo-App-Id") String appId,
            @q("lat") String latitude,
            @q("lon") String longitude
    );
}
