/*
 * Contract for storages that can drop everything they hold through clear().
 */
package com.veldedor.domain.core.storage.base

interface ClearableStorage {
    fun clear()
}
