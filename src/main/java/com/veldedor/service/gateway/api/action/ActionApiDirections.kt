/*
 * Fetches a path between two coordinates from the Directions web service and turns it into a list
 * of map points. The query map is fixed at construction, and the URL and OkHttp request are built
 * lazily on first use, then reused by that instance. execute makes one blocking call, parses the
 * JSON body with Gson and decodes the overview polyline of the first route only. deferred wraps a
 * fresh instance in an RxJava Single, so no request runs until subscription, and the points are
 * packed into a Route.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.domain.locations.entity.Route
import com.veldedor.service.gateway.locations.ApiDirections
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import com.google.maps.android.PolyUtil
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ActionApiDirections(
    apiKey: String,
    origin: LatLng,
    destination: LatLng
) {

    private val params = mapOf(
        "origin" to origin.asParams(),
        "destination" to destination.asParams(),
        "key" to apiKey
    )

    private val url: String by lazy {
        DIRECTIONS_URL.url(params)
    }

    private val request by lazy {
        Request.Builder().url(url).build()
    }

    /**
     * Blocks the calling thread; an empty body or a reply without routes gives an empty list
     * rather than an error.
     */
    fun execute(client: OkHttpClient): List<LatLng> {
        return client.newCall(request)
            .execute()
            .asDirections()
            .points()
    }

    private fun Response.safeBody() =
        this.body()?.string() ?: ""

    // Gson yields null for an empty body
    private fun Response.asDirections(): ApiDirections? {
        return GsonBuilder().create().fromJson(safeBody(), ApiDirections::class.java)
    }

    private fun ApiDirections?.points(): List<LatLng> {
        return PolyUtil.decode(
            this?.routes?.firstOrNull()?.overview?.points ?: ""
        )
    }

    /**
     * Latitude 1.5 and longitude 2.25 give "1.5,2.25".
     */
    private fun LatLng.asParams(): String {
        return "${this.latitude},${this.longitude}"
    }

    /**
     * Parameters are appended in map order (origin, destination, key); an unparseable base URL
     * makes the non-null assertion throw.
     */
    private fun String.url(params: Map<String, String>): String {
        return HttpUrl
            .parse(this)!!
            .newBuilder()
            .let {
                params.entries.forEach { (k, v) ->
                    it.addQueryParameter(k, v)
                }
                it
            }
            .build()
            .toString()
    }

    companion object {

        // The system property veldedor.directions.url, read on each use, when set, points runs and
        // tests at a stand-in.
        private val DIRECTIONS_URL get() = System.getProperty("veldedor.directions.url",
            "https://maps.googleapis.com/maps/api/directions/json")

        fun deferred(
            apiKey: String,
            origin: LatLng,
            destination: LatLng,
            client: OkHttpClient
        ): Single<Route> {
            // Network or parse exceptions thrown inside reach the subscriber as onError.
            return Single.fromCallable {
                ActionApiDirections(
                    apiKey = apiKey,
                    origin = origin,
                    destination = destination
                )
                    .execute(client)
                    .let {
                        Route(
                            origin = origin,
                            destination = destination,
                            points = it
                        )
                    }
            }
        }

    }

}
