/*
 * Keeps the current SigninDeviceTransaction in memory only, behind the domain storage interface.
 */
package com.veldedor.service.storage

import com.veldedor.domain.signin.entity.SigninDeviceTransaction

class SignInDeviceStorage
  : SimpleInMemoryStorage<SigninDeviceTransaction>(),
  com.veldedor.domain.core.storage.SignInDeviceStorage
