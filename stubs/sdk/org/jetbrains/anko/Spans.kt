// Stand-in for Anko's SpannableStringBuilder extension (org.jetbrains.anko): appends text covered by the given spans.
// Callers pass the Spanned flags (an Int) after the spans; they are used as the spans' flags.
package org.jetbrains.anko

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    val flags = spans.filterIsInstance<Int>().lastOrNull() ?: Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    for (span in spans) {
        if (span !is Int) setSpan(span, start, length, flags)
    }
    return this
}
