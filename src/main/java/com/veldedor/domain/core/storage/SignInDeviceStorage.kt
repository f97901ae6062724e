/*
 * Storage contract holding one SigninDeviceTransaction value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.signin.entity.SigninDeviceTransaction

interface SignInDeviceStorage : SimpleStorage<SigninDeviceTransaction>
