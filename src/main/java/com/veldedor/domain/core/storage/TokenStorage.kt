/*
 * Storage contract holding one SessionToken value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.signup.entity.SessionToken

interface TokenStorage : SimpleStorage<SessionToken>
