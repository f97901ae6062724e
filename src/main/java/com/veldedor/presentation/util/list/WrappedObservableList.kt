package com.veldedor.presentation.util.list

import androidx.databinding.ObservableArrayList

/*
 * Wrapper for flexibility instead of using
 * simple ObservableArrayList.
 * flexibility in a way it may take any List
 * and concatenate it with Array (group)
 * */
class WrappedObservableList : ObservableArrayList<ListItem>() {

    fun wrap(group: Array<ListItem>, items: List<ListItem>) {
        // Group entries come first, then items, so [g] + [a, b] gives [g, a, b].
        val newList = group.toList() + items

        replace(newList)
    }

    fun replace(items: List<ListItem>) {
        // Clear followed by addAll sends two change notifications, so observers briefly see an
        // empty list.
        clear()
        addAll(items)
    }

    companion object {
        fun wrap(group: Array<ListItem>, items: List<ListItem>): WrappedObservableList {
            return WrappedObservableList().apply {
                wrap(group, items)
            }
        }
    }

    /**
     * These overrides only delegate. Change notifications come from ObservableArrayList.
     */
    override fun contains(element: ListItem) = super.contains(element)

    override val size: Int
        get() = super.size

    override fun indexOf(element: ListItem) = super.indexOf(element)

    override fun lastIndexOf(element: ListItem) = super.lastIndexOf(element)

    override fun remove(element: ListItem) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)
}
