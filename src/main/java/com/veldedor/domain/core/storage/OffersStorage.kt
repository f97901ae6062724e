/*
 * Storage contract that keeps the whole offer list as one value, saved and read at once.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.profile.entity.Offer

interface OffersStorage : SimpleStorage<List<Offer>>
