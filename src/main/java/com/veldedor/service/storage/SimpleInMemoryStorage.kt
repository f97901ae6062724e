/*
 * Base for per-instance storage of one item held in a field for the object's lifetime; get throws
 * StorageItemNotFound while nothing is saved.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.base.ClearableStorage
import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.core.storage.base.StorageItemNotFound

abstract class SimpleInMemoryStorage<T> : SimpleStorage<T>, ClearableStorage {
  protected var item: T? = null

  override fun save(item: T) {
    this.item = item
  }
  override fun get(): T {
    // A saved null counts as empty, so get then throws as well.
    return this.item ?: throw StorageItemNotFound()
  }

  override fun clear() {
    item = null
  }

  override fun isEmpty(): Boolean {
    return item == null
  }
}
