/*
 * Gets a route between two coordinates by handing the provider's API key, both points and the
 * shared HTTP client to ActionApiDirections. The Single it returns is passed back unchanged.
 */
package com.veldedor.service.gateway.locations

import android.content.pm.PackageManager

import com.veldedor.domain.core.gateway.LocationsGateway
import com.veldedor.domain.locations.entity.Route
import com.veldedor.service.api.provider.CredentialsProvider
import com.veldedor.service.gateway.api.action.ActionApiDirections
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

import okhttp3.OkHttpClient

class LocationsGatewayImpl(
        private val credentials: CredentialsProvider,
        private val client: OkHttpClient
) : LocationsGateway {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun destinations(origin: LatLng, destination: LatLng): Single<Route> {
        // apiKey() runs as soon as destinations is called, because arguments are evaluated before
        // deferred is invoked.
        return ActionApiDirections.deferred(credentials.apiKey(), origin, destination, client)
    }
}
