/*
 * Builds one Kodein module named "presentation" that bundles the input, image, dialog and
 * progress-dialog bindings.
 */
package com.veldedor.presentation.di

import com.veldedor.presentation.dialog.DialogsModule
import com.veldedor.presentation.images.ImagesModule
import com.veldedor.presentation.util.tracker.progress.ProgressDialogModule
import com.veldedor.presentation.view.input.InputModule
import org.kodein.di.Kodein

object PresentationModule {

    operator fun invoke() = Kodein.Module("presentation") {
        // importOnce skips a module already imported, avoiding duplicate bindings if another
        // module shares it.
        importOnce(InputModule())
        importOnce(ImagesModule())
        importOnce(DialogsModule())
        importOnce(ProgressDialogModule())
    }
}
