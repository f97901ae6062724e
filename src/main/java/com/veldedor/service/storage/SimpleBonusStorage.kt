/*
 * Keeps one Bonus in memory, exposed as BonusStorage.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.BonusStorage
import com.veldedor.domain.profile.entity.Bonus

class SimpleBonusStorage : SimpleInMemoryStorage<Bonus>(), BonusStorage
