package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.base.OnValueCallback

class FlashSaleValueCallback : OnValueCallback<Any> {
    /**
     * Throws ClassCastException when the value is not a Number.
     */
    override fun getValue(value: Any) {
        // The clicked position is read but not used
        (value as Number).toInt()
    }
}
