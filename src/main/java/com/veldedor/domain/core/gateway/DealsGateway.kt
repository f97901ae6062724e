/*
 * Fetches the details of one deal by its id, asynchronously.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.deals.entity.DealDetails

import io.reactivex.Single

interface DealsGateway {
    fun deal(id: Int): Single<DealDetails>
}
