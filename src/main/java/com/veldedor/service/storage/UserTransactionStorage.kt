/*
 * Exposes SimpleInMemoryStorage typed to UserTransaction as the domain's SignUpStorage.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.SignUpStorage
import com.veldedor.domain.signup.entity.user.UserTransaction

class UserTransactionStorage : SimpleInMemoryStorage<UserTransaction>(), SignUpStorage
