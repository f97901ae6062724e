/*
 * Single-value storage; get(default) checks isEmpty() first, so get() only runs when a value is
 * stored.
 */
package com.veldedor.domain.core.storage.base

interface SimpleStorage<T> : ClearableStorage {

    fun get(): T

    fun get(default: T) = if (isEmpty()) default else get()

    fun save(item: T)

    fun isEmpty(): Boolean
    
}
