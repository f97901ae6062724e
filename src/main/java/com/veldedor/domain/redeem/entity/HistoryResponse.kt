package com.veldedor.domain.redeem.entity

/**
 * [count] - total count of items,
 * [items] - the page which was requested.
 */
data class HistoryResponse(
    val count: Int,
    val items: List<History>
)
