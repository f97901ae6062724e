/*
 * Contract for collecting Rx disposables to clear as a group, with empty for test checks.
 */
package com.veldedor.presentation.util.rx

import androidx.annotation.VisibleForTesting
import io.reactivex.disposables.Disposable

interface SubscriptionContainer {

    fun addSubscription(rxSubscription: Disposable): Disposable

    fun clearSubscriptions()

    @VisibleForTesting
    fun empty(): Boolean
}
