// Stand-in for LastAdapter (com.github.nitrico.lastadapter): a RecyclerView adapter over a list,
// which picks each row's layout by the item's class, inflates it as a data binding, sets the item
// as binding variable `variable`, and follows the changes of an androidx.databinding ObservableList.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class LastAdapter(private val list: List<Any>, private val variable: Int) :
    RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private class Mapping(val type: Class<*>, @LayoutRes val layout: Int, val itemType: ItemType<*>?)

    // Kept in registration order; the view type of a row is its mapping's index here.
    private val mappings = mutableListOf<Mapping>()

    private val callback = ListCallback()

    private var attachedCount = 0

    /**
     * Shows items of class T with the data binding layout `layout`.
     */
    inline fun <reified T : Any> map(@LayoutRes layout: Int): LastAdapter =
        register(T::class.java, layout, null)

    /**
     * As map<T>(layout), with `config` setting callbacks on the rows bound with binding class B.
     */
    inline fun <reified T : Any, B : ViewDataBinding> map(
        @LayoutRes layout: Int,
        noinline config: ItemType<B>.() -> Unit
    ): LastAdapter = register(T::class.java, layout, ItemType<B>().apply(config))

    @PublishedApi
    internal fun register(type: Class<*>, @LayoutRes layout: Int, itemType: ItemType<*>?): LastAdapter {
        // A later map of the same class replaces the earlier one.
        mappings.removeAll { it.type == type }
        mappings.add(Mapping(type, layout, itemType))
        return this
    }

    /**
     * Sets this adapter on recyclerView.
     */
    fun into(recyclerView: RecyclerView): LastAdapter {
        recyclerView.adapter = this
        return this
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = mappingIndex(list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val layout = mappings[viewType].layout
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layout, parent, false
        ) ?: throw IllegalStateException(
            "LastAdapter: layout ${parent.resources.getResourceName(layout)} is not a data binding layout"
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val item = list[position]
        holder.binding.setVariable(variable, item)
        holder.binding.executePendingBindings()
        @Suppress("UNCHECKED_CAST")
        (mappings[mappingIndex(item)].itemType as ItemType<ViewDataBinding>?)?.bindAction?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (attachedCount++ == 0) {
            observable()?.addOnListChangedCallback(callback)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (--attachedCount == 0) {
            observable()?.removeOnListChangedCallback(callback)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun observable(): ObservableList<Any>? = list as? ObservableList<Any>

    /**
     * The mapping of the item's own class, else the first one whose class the item is an instance of.
     */
    private fun mappingIndex(item: Any): Int {
        val exact = mappings.indexOfFirst { it.type == item.javaClass }
        if (exact >= 0) return exact
        val assignable = mappings.indexOfFirst { it.type.isInstance(item) }
        if (assignable >= 0) return assignable
        throw IllegalStateException("LastAdapter: no layout mapped for ${item.javaClass.name}")
    }

    private inner class ListCallback : ObservableList.OnListChangedCallback<ObservableList<Any>>() {

        override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)

        override fun onItemRangeMoved(sender: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }
}
