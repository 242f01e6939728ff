package com.dradadex.projectx.checkout

import android.view.View
import android.widget.AdapterView
import com.dradadex.projectx.utils.XLog

/**
 * The chosen area is read from the spinner when the form is confirmed, so a selection only needs
 * logging here.
 */
class ReceiverAreaItemSelectedListener : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        XLog.i("ReceiverAreaItemSelectedListener", "onItemSelected: $position")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        XLog.i("ReceiverAreaItemSelectedListener", "onNothingSelected")
    }
}
