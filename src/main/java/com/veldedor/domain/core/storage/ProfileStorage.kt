/*
 * Storage contract holding the single Profile value, which is saved and read whole.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.profile.entity.Profile

interface ProfileStorage : SimpleStorage<Profile>
