// Stand-in for LastAdapter (com.github.nitrico.lastadapter): the configuration of one mapped item
// class, receiver of the block given to LastAdapter.map<T, B>(layout) { onBind { holder -> } }.
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding

class ItemType<B : ViewDataBinding> @PublishedApi internal constructor() {

    internal var bindAction: ((Holder<B>) -> Unit)? = null

    /**
     * Runs after the item has been set on the binding and the bindings executed.
     */
    fun onBind(action: (Holder<B>) -> Unit) {
        bindAction = action
    }
}
