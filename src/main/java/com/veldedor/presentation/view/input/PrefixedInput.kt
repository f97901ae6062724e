/*
 * Keeps a fixed prefix, read from the PrefixedInput_prefix styled attribute, at the start of an
 * EditText. During construction the attribute is read, the text is set to the prefix, and the view
 * subscribes to its own text changes. When an edit breaks the prefix, onChange rebuilds the text
 * as the prefix plus the characters typed outside it, using differencePrefix. inputChanges emits
 * the text with the prefix cut off, so callers see only what the user typed.
 */
package com.veldedor.presentation.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.veldedor.presentation.R
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable

class PrefixedInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Set once during init by readAttributes; an absent attribute leaves it empty, and then every
     * text starts with it.
     */
    private lateinit var prefix: String

    init {
        prepare(attrs, defStyleAttr)
    }

    fun inputChanges(): Observable<CharSequence> = textChanges().extractInput(prefix)


    @SuppressLint("CheckResult")
    private fun prepare(attrs: AttributeSet? = null, defStyleAttr: Int) {
        readAttributes(attrs, defStyleAttr)
        setText(prefix)
        // The subscription is tied to the view's lifecycle, so no manual disposal is kept.
        textChanges().bindToLifecycle(this).subscribe { onChange(it) }
    }

    private fun onChange(newText: CharSequence) {
        if (!hasPrefix(newText)) {
            val extra = differencePrefix(prefix, newText.toString())
            // The new text starts with the prefix, so the change this setText emits passes
            // hasPrefix and does not recurse.
            setText("$prefix$extra")
            // The caret goes after the rescued characters, so further typing keeps its order.
            setSelection(length())
        }
    }

    private fun hasPrefix(newText: CharSequence): Boolean = newText.startsWith(prefix)

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        read(context.theme.obtainStyledAttributes(attrs, R.styleable.PrefixedInput, defStyle, defStyle)) {
            prefix = it.getString(R.styleable.PrefixedInput_prefix) ?: ""
        }
    }

    private fun read(typedArray: TypedArray, readJob: (TypedArray) -> Unit) {
        try {
            readJob(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    // Collects the characters typed outside the prefix: those after it first, then those inserted within it.
    private fun differencePrefix(prefix: String, text: String): String {
        // A deletion inside the prefix makes the text shorter, so nothing is rescued: with prefix
        // "+34", the text "+4" becomes "+34" again.
        if (text.length < prefix.length) return ""
        var index = 0
        val result = StringBuilder()
        val wrongChar = StringBuilder()
        for (i in 0 until text.length) {
            if (i >= prefix.length) {
                while (index < text.length) {
                    result.append(text[index++])
                }
                break
            }
            if (index >= text.length) break
            var c = text[index]
            val p = prefix[i]
            while (c != p) {
                // If the text char matches the next prefix char, the current prefix char counts as
                // deleted and the text char is consumed. With prefix "+34" and text "+45", '4' is
                // consumed at i=1 and '5' is gathered, giving "+345".
                if (i + 1 < prefix.length && (prefix[i + 1] == c)) {
                    break
                }
                wrongChar.append(c)
                index++
                if (index >= text.length) break
                c = text[index]
            }
            index++
        }
        return result.append(wrongChar).toString()
    }

    private fun InitialValueObservable<CharSequence>.extractInput(prefix: String): Observable<CharSequence> {
        return this.map {
            when {
                // Assumes the text starts with the prefix, which onChange maintains: with prefix
                // "+34", "+3456" maps to "56", and "+34" maps to "".
                it.length > prefix.length -> it.subSequence(this@PrefixedInput.prefix.length, it.length)
                else -> ""
            }

        }
    }
}
