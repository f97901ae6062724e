/*
 * Implements DealsUseCase by passing the id straight to DealsGateway and returning its Single
 * unchanged, with no mapping.
 */
package com.veldedor.domain.deals

import com.veldedor.domain.core.gateway.DealsGateway
import com.veldedor.domain.deals.entity.DealDetails

import io.reactivex.Single

class DealsUseCaseImpl(private val dealsGateway: DealsGateway) : DealsUseCase {

    override fun deal(id: Int): Single<DealDetails> = dealsGateway.deal(id)

}
