package com.veldedor.presentation.view.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space above every item but the first, so items are separated without a gap at the top.
 */
class VerticalDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }

    companion object {
        fun create(context: Context, @DimenRes space: Int) =
            VerticalDecoration(context.resources.getDimensionPixelSize(space))
    }
}
