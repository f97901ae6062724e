/*
 * Contract that supplies the current position as a single-value Rx stream.
 */
package com.veldedor.core.location

import io.reactivex.Single

interface LocationProvider {

    fun getCurrent(): Single<Location>
}
