/*
 * Factory for the delegate that gives controllers a function for looking up the AppCompatActivity.
 */
package com.veldedor.presentation.controller.common

fun compatProvider() = CompatActivityProviderDelegate()
