/*
 * Storage contract holding a single Bonus value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.profile.entity.Bonus

interface BonusStorage : SimpleStorage<Bonus>
