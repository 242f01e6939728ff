/*
 * Click listener that runs onSingleClick in the given scope and drops further clicks until
 * delayMillis after that call returns.
 */
package com.dradadex.projectx.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class OnSingleClickListener(private val coroutineScope: CoroutineScope) : View.OnClickListener, SingleClickReceiver {

    private var buttonIsClicked = false
    private var delayMillis = 1000L

    /**
     * 改變 [delayMillis]，[delayMillis] 是表示多少毫秒之內只回應一次點擊。
     */
    fun setDelayMillis(delayMillis: Long): OnSingleClickListener {
        this.delayMillis = delayMillis
        return this
    }

    override fun onClick(v:View) {
        if (buttonIsClicked) return
        // Set before launch, so taps before the coroutine runs are dropped too.
        buttonIsClicked=true
        coroutineScope.launch {
            onSingleClick(v)
            // With the default 1000 ms, a tap 500 ms after onSingleClick returns is ignored.
            delay(delayMillis)
            buttonIsClicked = false
        }
    }

}
