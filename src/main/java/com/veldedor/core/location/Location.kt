/*
 * A latitude and longitude pair, where 0,0 serves as the UNKNOWN marker.
 */
package com.veldedor.core.location

data class Location(val latitude: Double, val longitude: Double) {

    companion object {
        val UNKNOWN = Location(0.0, 0.0)
    }
}
