/*
 * A RelativeLayout that inflates a point-value layout and shows the given text in it. All three
 * constructors run the same init, which blocks focus for child views and caches the text view.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.dradadex.projectx.R

class PointCustomView : RelativeLayout {

    /**
     * This is assigned in init, which every constructor calls, so setPointValue can be used right
     * after construction.
     */
    private lateinit var pointValueTextView: TextView

    constructor(context: Context) : super(context) {
        init(context, attrs = null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.custom_point_view, this)

        //阻擋子 View 取得焦點
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        pointValueTextView = findViewById(R.id.pointValueTextView)
    }

    fun setPointValue(pointValue: String?) {
        // A null value is shown as three dashes.
        pointValueTextView.text = pointValue ?: "---"
    }


}
