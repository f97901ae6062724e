/*
 * In-memory holder for one SigninForceTransaction, exposed through the SignInForceStorage
 * interface.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.signup.entity.SigninForceTransaction

class SignInForceCredentialsStorage
  : SimpleInMemoryStorage<SigninForceTransaction>(),
  SignInForceStorage
