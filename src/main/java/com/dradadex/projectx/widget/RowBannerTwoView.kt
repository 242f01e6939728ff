/*
 * Builds a vertical stack of banner images, each overlaid with an invisible grid of equally sized
 * tappable cells, and reports a tapped cell's link to a listener. setData clears the inflated
 * container, then for each item sizes a FrameLayout from the image's aspect ratio. It stacks the
 * image under a horizontal LinearLayout of vertical column layouts that hold the click views.
 * getLinkPosition numbers the cells row by row, so each cell picks one entry of the item's blocks.
 * The binding must be inflated by init before setData adds anything.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.databinding.RowBannerTwoViewBinding
import com.dradadex.projectx.home.HomeViewActionListener
import com.dradadex.projectx.home.HomepageClickAction
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class RowBannerTwoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "RowBannerTwoView"
    /**
     * Set once in init; the null-safe calls in setData add nothing if it is still null.
     */
    private var rowBannerTwoViewBinding: RowBannerTwoViewBinding? = null

    fun setData(
        bannerTwo: List<HomepageItem>?,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        homeViewActionListener: HomeViewActionListener? = null,
    ) {
        // Clearing old children first makes a repeated setData call replace the banners instead of
        // appending to them.
        rowBannerTwoViewBinding?.bannerTwoLinear?.removeAllViews()
        bannerTwo?.forEach { item ->
            if (item != null) {
                val frameLayout = FrameLayout(context)
                // A missing size falls back to 100 by 100, which makes the banner height equal to
                // the usable screen width.
                val width = item.image?.width ?: 100
                val height = item.image?.height ?: 100
                val layoutHeight = getHeight(width, height)
                val frameLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    layoutHeight
                )
                frameLayout.layoutParams = frameLayoutParams

                val imageView = ImageView(context)
                imageView.setPath(item.image?.url, context)
                // The image shares the frame's params, so it fills the full width at the computed
                // height and FIT_XY stretches it to that box.
                imageView.layoutParams = frameLayoutParams
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                val rows = item.rows ?: 1
                val columns = item.columns ?: 1

                val imageLinear = LinearLayout(context)
                imageLinear.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight)
                imageLinear.orientation = LinearLayout.HORIZONTAL
                // For example, 2 rows and 3 columns give [[1,2,3],[4,5,6]].
                val linkPosition = getLinkPosition(rows, columns)
                // Every column and every cell has weight 1, so the grid splits the banner into
                // equal parts in both directions.
                for (column in 1 .. columns) {
                    val columnLinear = LinearLayout(context)
                    columnLinear.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        weight = 1f
                    }
                    columnLinear.orientation = LinearLayout.VERTICAL
                    for (row in 1 .. rows) {
                        val view = View(context)
                        val viewLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            weight = 1f
                        }
                        view.layoutParams = viewLayoutParams
                        view.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                            override fun onSingleClick(v: View) {
                                // With 3 columns, the cell at row 2, column 1 gives number 4 and
                                // so block index 3; an out-of-range lookup falls back to 1.
                                val number = linkPosition.getOrNull(row - 1)?.getOrNull(column - 1) ?: 1
                                XLog.e(TAG, "position -> ${linkPosition[row - 1][column - 1]}")
                                // The deep link is the app field of the block's "link" entry, and
                                // it is null when that block or key is absent.
                                val deepLinkUrl = item.blocks?.getOrNull(number - 1)?.get("link")?.app
                                XLog.e(TAG, "deeplink -> $deepLinkUrl")
                                homeViewActionListener?.let {
                                    // The tracking index is the zero-based cell number, so cell 4
                                    // is reported as 3.
                                    it.onHomepageViewAction(HomepageClickAction.BannerTwoClickAction(item.blocks?.getOrNull(number - 1)?.get("link")?.app, linkPosition[row - 1][column - 1].getTrackingIndex()))
                                }
                            }

                        })

                        columnLinear.addView(view)
                    }
                    imageLinear.addView(columnLinear)
                }

                frameLayout.addView(imageView)
                frameLayout.addView(imageLinear)
                rowBannerTwoViewBinding?.bannerTwoLinear?.addView(frameLayout)
            }
        }
    }

    //算出image縮放比例，設定RowBannerTwoView高度
    private fun getHeight(originImageWidth:Int, originImageHeight:Int): Int {
        val dW = context.resources.displayMetrics.widthPixels - Utils.dpToPx(16)
        // Scales the image height to the screen width minus 16dp; if that width is 1032px, a
        // 750x300 image gives 1032*300/750 = 412 after integer division.
        return  dW * originImageHeight / originImageWidth
    }

    private fun getLinkPosition(rows: Int, columns: Int): ArrayList<ArrayList<Int>> {
        val linkPosition = ArrayList<ArrayList<Int>>()
        // The counter carries across rows, so numbering is row-major and starts at 1.
        var count = 0
        for (row in 1 .. rows) {
            val rowPosition = ArrayList<Int>()
            for (column in 1 .. columns) {
                count += 1
                rowPosition.add(count)
            }
            linkPosition.add(rowPosition)
        }
        return linkPosition
    }

    init {
        init()
    }

    private fun init() {
        XLog.e(TAG, "init")
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly to this view.
        rowBannerTwoViewBinding = RowBannerTwoViewBinding.inflate(layoutInflater, this, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Turns a 1-based cell number into a 0-based index and clamps zero or negative values to 0.
     */
    internal fun Int.getTrackingIndex(): Int {
        return if (this > 0) {
            this - 1
        } else {
            0
        }
    }
}
