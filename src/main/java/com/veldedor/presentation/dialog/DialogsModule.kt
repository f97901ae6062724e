/*
 * Binds DialogDelegate to one SimpleDialogDelegate singleton, so every injector shares its
 * open-dialog state.
 */
package com.veldedor.presentation.dialog

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object DialogsModule {

    operator fun invoke() = Kodein.Module("dialogs") {
        bind<DialogDelegate>() with singleton { SimpleDialogDelegate() }
    }

}
