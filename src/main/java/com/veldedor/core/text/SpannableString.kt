/*
 * Operator shortcuts for Spannable: += spans the whole text, -= removes a span, and indexed
 * assignment spans a range. Every span uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a span's
 * start is covered and text at its end is not.
 */
package com.veldedor.core.text

import android.text.Spannable
import android.text.SpannableString

fun CharSequence.toSpannable(): Spannable = SpannableString.valueOf(this)

inline operator fun Spannable.plusAssign(span: Any) =
    setSpan(span, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


inline operator fun Spannable.minusAssign(span: Any) = removeSpan(span)

inline operator fun Spannable.set(start: Int, end: Int, span: Any) =
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


/**
 * IntRange is inclusive but setSpan's end is exclusive, so 2..4 becomes start 2, end 5, covering
 * characters 2, 3 and 4.
 */
inline operator fun Spannable.set(range: IntRange, span: Any) =
    setSpan(
        span,
        range.first,
        range.last + 1,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

inline operator fun Spannable.set(range: IntRange, spans: Array<Any>) =
    spans.forEach {
        setSpan(
            it,
            range.first,
            range.last + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
