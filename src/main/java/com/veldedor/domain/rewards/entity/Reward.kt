/*
 * Immutable reward list entry whose image URL is optional.
 */
package com.veldedor.domain.rewards.entity

import java.util.Date

data class Reward(val id: Int, val title: String, val imageUrl: String?, val hasRemaining: Boolean, val expirationDate: Date)
