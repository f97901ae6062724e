/*
 * Factory that creates a ViewFactoryDelegate for the given layout, for use with by.
 */
package com.veldedor.presentation.controller.common

import androidx.annotation.LayoutRes

fun viewMaker(@LayoutRes layout: Int) = ViewFactoryDelegate(layout)
