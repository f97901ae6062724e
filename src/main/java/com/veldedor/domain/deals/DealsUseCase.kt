/*
 * Domain entry point that loads the full details of one deal by its id.
 */
package com.veldedor.domain.deals

import com.veldedor.domain.deals.entity.DealDetails

import io.reactivex.Single

interface DealsUseCase {

    fun deal(id: Int): Single<DealDetails>

}
