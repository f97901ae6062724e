/*
 * Backs SubscriptionContainer with one CompositeDisposable; clear disposes every held item yet
 * keeps it open for new ones.
 */
package com.veldedor.presentation.util.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class SubscriptionsContainerDelegate : SubscriptionContainer {

    private val subs = CompositeDisposable()

    override fun addSubscription(rxSubscription: Disposable) = rxSubscription.also { subs.add(it) }

    override fun clearSubscriptions() = subs.clear()

    override fun empty() =
        subs.size() == 0
}
