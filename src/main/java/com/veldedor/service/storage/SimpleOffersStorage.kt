/*
 * Keeps one list of Offer in memory, exposed as OffersStorage.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.OffersStorage
import com.veldedor.domain.profile.entity.Offer

class SimpleOffersStorage : SimpleInMemoryStorage<List<Offer>>(),
  OffersStorage
