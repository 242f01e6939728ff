/*
 * Shows a titled horizontal section of recommended products backed by a RecyclerView. setData
 * fills the header and builds a fresh RecommendProductAdapter for the list. It also wires a scroll
 * listener that, on each scroll-state change, hands the type, share URL, new state and layout
 * manager to the adapter's sendViewRecommend. The listener reference is kept, so the next setData
 * call can detach the previous listener before attaching its own.
 */
package com.dradadex.projectx.item

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowRecyRecommendProductBinding
import com.dradadex.projectx.model.AbstractMerchantRecommend
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import org.jetbrains.anko.backgroundResource

class RowRecyRecommendProduct : RelativeLayout {
    private val TAG = "RowRecommendProduct"

    lateinit var rowRecyRecommendProductBinding: RowRecyRecommendProductBinding
        private set
    private var mContext: Context
    private var navController: NavController? = null
    /**
     * Holds the listener attached by the latest setData call, so that call's successor can remove
     * it.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors reach this one, so inflation happens once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        mContext = context
        init()
    }

    constructor(context: Context) : this(context, null)

    fun setData(
        merchantRecommend: List<AbstractMerchantRecommend>,
        title: String,
        type: String,
        shareUrl: String? = "",
        lifecycleScope: LifecycleCoroutineScope,
        itemViewActionListener: ItemViewActionListener?
    ) {
        // An empty list hides the whole section rather than showing a header over nothing.
        rowRecyRecommendProductBinding.rowRecyRecommendProductConstrains.visibility = if (merchantRecommend.isEmpty()) View.GONE else View.VISIBLE
        rowRecyRecommendProductBinding.rowRecommendProductSectionMainTitle.text = title
        rowRecyRecommendProductBinding.blockQuote.backgroundResource = if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_4_color_ff6b00 else R.drawable.bg_radius_4_color_f7422f
        // A new adapter is created on every call and carries the caller's listener for item
        // actions.
        val adapter = RecommendProductAdapter(merchantRecommend, lifecycleScope).apply {
            this.itemViewActionListener = itemViewActionListener
        }
        rowRecyRecommendProductBinding.rowRecommendProductSectionRecyclerview.adapter = adapter
        // Removing the old listener first keeps exactly one active; otherwise each call would add
        // another listener still reporting to an earlier adapter and type.
        scrollListener?.let { rowRecyRecommendProductBinding.rowRecommendProductSectionRecyclerview.removeOnScrollListener(it) }
        rowRecyRecommendProductBinding.rowRecommendProductSectionRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting happens only when the layout manager is a LinearLayoutManager; any
                // other kind makes this callback do nothing.
                val layoutManager =
                    rowRecyRecommendProductBinding.rowRecommendProductSectionRecyclerview.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    // The first argument is always the literal "item". shareUrl defaults to an
                    // empty string when the caller omits it, but a caller can still pass null.
                    adapter.sendViewRecommend(
                        "item",
                        type,
                        shareUrl,
                        newState,
                        it
                    )
                }
            }
        }.also { scrollListener = it })
    }
    private fun init() {
        XLog.e(TAG, "init")
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is inflated and attached in the constructor, so it is ready before setData.
        // Its setter is private, so callers can read the binding but not replace it.
        rowRecyRecommendProductBinding = RowRecyRecommendProductBinding.inflate(layoutInflater, this, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
