/*
 * Turns Sources values into localized labels in declaration order, so a label's index maps back
 * through itemBy.
 */
package com.veldedor.presentation.util.sources

import android.content.Context
import com.veldedor.core.sources.Sources

object SourcesItems {
    fun items(context: Context): Array<CharSequence> =
        Sources.values()
            .map { it.getTitle() }
            .map(context::getString)
            .toTypedArray()

    fun itemBy(position: Int) = Sources.values()[position]
}
