/*
 * Holds the bonus value, current and next status, and next-status points.
 */
package com.veldedor.domain.profile.entity

data class Bonus(val value: Float,
                 val status: Status,
                 val nextStatus: Status,
                 val nextStatusPoints: Float)
