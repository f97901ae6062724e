/*
 * Storage contract holding one SigninForceTransaction value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.signup.entity.SigninForceTransaction

interface SignInForceStorage : SimpleStorage<SigninForceTransaction>
