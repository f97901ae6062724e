/*
 * Holds employee name, optional photo URL and merchant id.
 */
package com.veldedor.domain.profile.entity

data class Employee(val photoUrl: String?,
                    val name: String,
                    val merchantId: Int)
