/*
 * Data-binding adapters that put date text on TextViews: an expiry label, an expiry label with an
 * optional distance in front of it, and a creation date.
 */
package com.veldedor.presentation.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.veldedor.presentation.R
import com.veldedor.presentation.util.date.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateBindingAdapter {

    @JvmStatic @BindingAdapter("expire") fun TextView.expire(date: Date) {
        text = context.getString(R.string.deal_expires_in, DateTimeUtils.getExpirationDateInfo(date.time))
    }

    @JvmStatic
    @BindingAdapter(value = ["bind:distance", "bind:expDate"], requireAll = false)
    fun TextView.distance(distance: Int?, date: Date) {
        var text = context.getString(R.string.deal_expires_in, DateTimeUtils.getExpirationDateInfo(date.time))
        // A present distance goes in front of the expiry text, joined by a bullet. For example,
        // 1500 becomes 1.5 km when the default locale uses a dot as the decimal mark.
        distance?.let {  text = String.format(Locale.US, "%s \u2022 %s", it.unit(), text) }
        setText(text)
    }

    @JvmStatic
    @BindingAdapter("created")
    fun TextView.created(date: Date) {
        // Builds a new formatter on each call and uses English month abbreviations whatever the
        // device locale is.
        setText(SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(date))
    }

}
