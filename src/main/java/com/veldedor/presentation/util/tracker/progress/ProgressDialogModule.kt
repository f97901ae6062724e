/*
 * Kodein module named "progress" that binds ProgressDialogDelegate as a singleton, so each lookup
 * in one container gets the same delegate instance.
 */
package com.veldedor.presentation.util.tracker.progress

import com.veldedor.presentation.util.tracker.progress.delegate.ProgressDialogDelegate
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object ProgressDialogModule {
    operator fun invoke(): Kodein.Module = Kodein.Module("progress") {
        bind<ProgressDialogDelegate>() with singleton { ProgressDialogDelegate() }
    }
}
