/*
 * IOException subtype that signals a missing storage item, with a default message.
 */
package com.veldedor.domain.core.storage.base

import java.io.IOException

class StorageItemNotFound(message: String = "Storage item is not found") : IOException(message)
