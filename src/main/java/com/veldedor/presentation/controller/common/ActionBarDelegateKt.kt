/*
 * Factory for the delegate that gives controllers a function for looking up the support action
 * bar.
 */
package com.veldedor.presentation.controller.common

fun actionBarProvider() = ActionBarProviderDelegate()
