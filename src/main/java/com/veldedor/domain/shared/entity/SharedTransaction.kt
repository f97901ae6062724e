/*
 * Holds an optional avatar, null by default, for shared gateway uploads.
 */
package com.veldedor.domain.shared.entity

import com.veldedor.domain.signup.entity.user.Avatar

data class SharedTransaction(val avatar: Avatar? = null)
