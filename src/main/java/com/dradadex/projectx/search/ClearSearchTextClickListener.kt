/*
 * Empties the search text field when its clear control is tapped, clearing the EditText's current
 * text in place rather than setting new text.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class ClearSearchTextClickListener(
    scope: CoroutineScope,
    private val binding: ViewActionbarSearchActivityBinding
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        binding.searchViewEditText.text.clear()
    }
}
