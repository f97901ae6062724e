// Stand-in for LastAdapter (com.github.nitrico.lastadapter): the view holder that keeps the data
// binding inflated for one row.
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
