package com.veldedor.core.di.initializer

import android.app.Application

/**
 * One start-up step, run by App.onCreate with the Application.
 */
typealias Initializer = (Application) -> Unit
