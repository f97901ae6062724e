/*
 * Orders four tiers, each carrying a numeric id from 0 to 3.
 */
package com.veldedor.domain.profile.entity

enum class Status(val id: Int) {
	NONE(0),
	SILVER(1),
	GOLD(2),
	PLATINUM(3)
}
