/*
 * Pairs a total count with one batch of history entries and says whether more remain, either by
 * page number or by entries held.
 */
package com.veldedor.merchant.presentation.history.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppHistoryResponse(
    val count: Int,
    val items: List<AppHistory>
) : Parcelable {
    // Pages hold 10 items each.
    fun getHasMore(page: Int): Boolean {
        // With count 25, page 2 gives 20 < 25, so true, while page 3 gives 30, so false.
        return page * 10 < count
    }

    /**
     * Compares entries held against count instead, and an empty list always reports false even
     * when count is positive.
     */
    val hasMore: Boolean
        get() = items.isNotEmpty() && items.size < count
}
