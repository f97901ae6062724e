/*
 * Declares a switch that turns push notifications on or off.
 */
package com.veldedor.core.pushes

interface PushTrigger {
    fun enable(isEnabled: Boolean)
}
