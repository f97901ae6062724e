/*
 * Infix bind registers a disposable with a container and returns it for chaining.
 */
@file:JvmName("SubscriptionContainerKt")

package com.veldedor.presentation.util.rx

import io.reactivex.disposables.Disposable

infix fun Disposable.bind(subscriptionContainer: SubscriptionContainer) =
    apply { subscriptionContainer.addSubscription(this) }
