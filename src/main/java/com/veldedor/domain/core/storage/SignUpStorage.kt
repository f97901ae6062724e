/*
 * Storage contract holding one UserTransaction value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.signup.entity.user.UserTransaction

interface SignUpStorage : SimpleStorage<UserTransaction>
