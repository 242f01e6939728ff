/*
 * Renders a price comparison report: a summary line, one horizontal bar per store, and tappable
 * hints. showComparePriceReportUI reads the report from the commodity data and finds the highest
 * parsed unit price. It then builds one row per store through showPriceComparisonBarGraph, which
 * sizes each bar between 100dp and 295dp using that maximum and the first store's price. The width
 * math goes through calculatePriceEveryEntry and deleteDoubleDigitNumberIsZero, which return a
 * rounded string that is parsed back into a number. The only outward call goes to
 * itemViewActionListener, when the cheap-report link is tapped.
 */
package com.dradadex.projectx.item

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.LayoutComparisonReportBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ComparisonStore
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ComparisonReportView : ConstraintLayout {
    lateinit var binding: LayoutComparisonReportBinding
    var itemViewActionListener: ItemViewActionListener? = null

    /**
     * Each constructor inflates the layout attached to this view and hands the binding the
     * initialization manager, so binding is set before any other method can run.
     */
    constructor(context: Context) : super(context) {
        this.binding = LayoutComparisonReportBinding.inflate(LayoutInflater.from(context), this, true)
        binding.projectXInitManager = ProjectXInitializedManager
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding = LayoutComparisonReportBinding.inflate(LayoutInflater.from(context), this, true)
        binding.projectXInitManager = ProjectXInitializedManager
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.binding = LayoutComparisonReportBinding.inflate(LayoutInflater.from(context), this, true)
        binding.projectXInitManager = ProjectXInitializedManager
    }

    /**
     * Builds one detached row for a store, which the caller attaches. position is the store's
     * index in the list, and priceTop is the highest unit price across all stores, as computed by
     * showComparePriceReportUI.
     */
    private fun showPriceComparisonBarGraph(commodityData: CommodityData, defaultUnitPrice: ComparisonStore, position: Int, priceTop: Double): View {
        val bar = LayoutInflater.from(context).inflate(R.layout.view_compareprice_projx, null)
        val iconView = bar.findViewById<View>(R.id.iconView)
        val nameTextView = bar.findViewById<TextView>(R.id.nameTextView)
        val nameImageView = bar.findViewById<ImageView>(R.id.nameImageView)
        val quantifierTextView = bar.findViewById<TextView>(R.id.quantifierTextView)
        val bestPriceTitle = bar.findViewById<TextView>(R.id.benchMarkTxt)
        val graphBarBackgroundLayout = bar.findViewById<RelativeLayout>(R.id.graphBarBackgroundLayout)
        val graphBarLayout = bar.findViewById<RelativeLayout>(R.id.graphBarLayout)
        val priceTextView = bar.findViewById<TextView>(R.id.entryPriceTxt)
        val notFoundLayout = bar.findViewById<RelativeLayout>(R.id.notFoundLayout)
        val winStamp = bar.findViewById<ImageView>(R.id.winStamp)

        iconView.setBackgroundColor(parseColor(defaultUnitPrice.storeColor))

        // The "buy123" platform gets a logo image instead of the name text, plus orange bar
        // colors; every other store gets gray.
        if (defaultUnitPrice.platform == "buy123") {
            nameTextView.visibility = View.INVISIBLE
            nameImageView.visibility = View.VISIBLE
            graphBarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            graphBarBackgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_orange_fff0e6))
        } else {
            nameTextView.visibility = View.VISIBLE
            nameImageView.visibility = View.INVISIBLE
            graphBarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_d0))
            graphBarBackgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_f6))
        }

        nameTextView.text = defaultUnitPrice.platformName
        quantifierTextView.text = defaultUnitPrice.packageName

        val isOurApp = defaultUnitPrice.platform == "buy123"
        if (isOurApp) {
            // The win stamp appears only on the "buy123" row, and only when its price is strictly
            // below the highest price; a tie hides it.
            if (Utils.parseDouble(defaultUnitPrice.unitPrice ?: "") < priceTop) {
                winStamp.visibility = View.VISIBLE
            } else {
                winStamp.visibility = View.GONE
            }
        } else {
            winStamp.visibility = View.GONE
        }

        // The reference price for bar widths is the first store's unit price.
        val defaultBarPrice =  Utils.parseDouble(commodityData.commodity?.comparisonReport?.stores?.getOrNull(0)?.unitPrice ?: "")
        // A non-"buy123" store at the highest price gets the full 295dp bar and the benchmark
        // label; if several stores tie at the top, each of them gets it.
        val bestPriceBar = defaultUnitPrice.platform != "buy123" && Utils.parseDouble(defaultUnitPrice.unitPrice ?: "") == priceTop
        if (bestPriceBar) {
            bestPriceTitle.visibility = View.VISIBLE
            graphBarLayout.layoutParams.width = Utils.dpToPx(295f).toInt()
            graphBarLayout.requestLayout()
        } else {
            bestPriceTitle.visibility = View.GONE
            // The first row sits at the 100dp minimum unless it already took the branch above.
            if (position == 0) {
                graphBarLayout.layoutParams.width = Utils.dpToPx(100f).toInt()
            } else {
                val max = 295.0
                val min = 100.0
                val containerWidth = max - min
                // Example: first price 50, priceTop 150, this price 100 gives diff = 50 * 195 =
                // 9750. Dividing by 100 gives 97.5, so the bar is 100 + 97.5 = 197.5dp wide.
                val diff = (Utils.parseDouble(defaultUnitPrice.unitPrice ?: "") - defaultBarPrice) * containerWidth
                // Scales the price difference into the width between the minimum and maximum bar
                val calculateWidth = calculatePriceEveryEntry(diff, 1.0, priceTop - defaultBarPrice)
                val realWidth = min + Utils.parseDouble(calculateWidth)
                graphBarLayout.layoutParams.width = Utils.dpToPx(realWidth.toFloat()).toInt()
            }
            graphBarLayout.requestLayout()
        }

        // A missing or blank price text hides the bar and shows the not-found layout instead;
        // INVISIBLE keeps the bar's space in the row.
        if (defaultUnitPrice.unitPriceText != null && !defaultUnitPrice.unitPriceText.isNullOrBlank()) {
            graphBarLayout.visibility = View.VISIBLE
            notFoundLayout.visibility = View.GONE
            priceTextView.text = defaultUnitPrice.unitPriceText
        } else {
            graphBarLayout.visibility = View.INVISIBLE
            notFoundLayout.visibility = View.VISIBLE
            priceTextView.text = ""
        }

        return bar
    }

    /**
     * Returns containerWidth * priceEveryTime / entry as a string, or just the product when entry
     * is 0.0, which avoids dividing by zero when priceTop equals the first store's price. Results
     * under 100 are rounded to one decimal and others to a whole number: 97.46 becomes "97.5" and
     * 1234.6 becomes "1235".
     */
    private fun calculatePriceEveryEntry(containerWidth: Double, priceEveryTime: Double, entry: Double): String {
        val num: String
        if (entry == 0.0) {
            val decimal = containerWidth * priceEveryTime
            num = if(decimal < 100){   //小於100取小數一位
                deleteDoubleDigitNumberIsZero(Math.round(decimal * 10) / 10.0)  //四捨五入
            }else{
                deleteDoubleDigitNumberIsZero(Math.round(decimal).toDouble())  //四捨五入
            }
        } else {
            val decimal = containerWidth * priceEveryTime / entry
            num = if(decimal < 100){   //小於100取小數一位
                deleteDoubleDigitNumberIsZero(Math.round(decimal * 10) / 10.0)  //四捨五入
            }else{
                deleteDoubleDigitNumberIsZero(Math.round(decimal).toDouble())  //四捨五入
            }
        }

        return num
    }

    //刪除數字型態Double已取小數時當小數點為零時,並取代string文字為num
    private fun deleteDoubleDigitNumberIsZero(num: Double): String {
        // The "#.#" pattern drops a zero fraction, so 12.0 formats as "12"; if formatting throws,
        // Double.toString is returned instead, giving "12.0".
        val numToString: String
        try {
            val df = DecimalFormat("#.#",decimalFormatSymbols)  //只取小數點後一位,如果為零不顯示
            numToString = df.format(num)
        }catch (e: Exception){
            e.printStackTrace()
            return num.toString()
        }
        return numToString
    }

    /**
     * Built anew on every read, with the decimal separator set to '.' explicitly so formatted
     * numbers always use a dot.
     */
    val decimalFormatSymbols: DecimalFormatSymbols
        get (){
            val symbols = DecimalFormatSymbols(Locale.TAIWAN)
            symbols.decimalSeparator = '.'  //點作為小數點
            return symbols
        }

    /**
     * Falls back to the orange color resource when the store color is missing or is not a valid
     * color string.
     */
    private fun parseColor(barColor: String?): Int {
        return try {
            Color.parseColor(barColor)
        } catch (e: Exception) {
            Log.e("ComparisonReportView", "Exception: $barColor")
            ContextCompat.getColor(context, R.color.color_orange_f6b)
        }
    }

    /**
     * Can be called again on the same view with new data, because the old bars are removed before
     * new ones are added.
     */
    fun showComparePriceReportUI(commodityData: CommodityData) {
        XLog.e("ComparisonReportView", "showComparePriceReportUI")
        val comparePriceLayout = binding.comparePriceLayout
        val comparisonResultText = binding.comparisonResultText
        val comparisonResultPrice = binding.comparisonResultPrice
        val comparePriceGraphLayout = binding.comparePriceGraphLayout
        val comparePriceCheckTimeLayout = binding.comparePriceCheckTimeLayout
        val comparePriceCheckPriceTimeTxt = binding.comparePriceCheckPriceTimeTxt
        val comparePriceFindCheapTxt = binding.comparePriceFindCheapTxt

        if (!commodityData.commodity?.comparisonReport?.stores.isNullOrEmpty()){
            comparePriceLayout.visibility = View.VISIBLE
        }else{
            comparePriceLayout.visibility = View.GONE
        }

        val storeList = commodityData.commodity?.comparisonReport?.stores ?: emptyList()
        // priceTop is the highest parsed unit price, starting from 0.0, so an empty list or all
        // nonpositive prices give 0.0. Example: prices 30, 45 and 40 give 45.
        val priceTop = storeList.fold(0.0) { acc, store ->
            if (acc < Utils.parseDouble(store.unitPrice ?: "")) Utils.parseDouble(store.unitPrice?:"") else acc
        }
        comparisonResultText.text = commodityData.commodity?.comparisonReport?.resultText
        comparisonResultPrice.text = commodityData.commodity?.comparisonReport?.resultPrice
        // The currency unit is shown only next to a non-blank result price.
        if (!commodityData.commodity?.comparisonReport?.resultPrice.isNullOrBlank()) {
            binding.comparisonResultPriceUnit.text = "元"
        } else {
            binding.comparisonResultPriceUnit.text = ""
        }
        //bar graph
        if (comparePriceGraphLayout.childCount > 0){
            comparePriceGraphLayout.removeAllViews()
        }
        for (index in storeList.indices){
            comparePriceGraphLayout.addView(showPriceComparisonBarGraph(commodityData, storeList[index], index, priceTop))
        }
        //AIPS查價系統 HINT
        binding.comparisonHintLayout.setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle("AIPS 查價系統")
                .setMessage("優選商城採用 AIPS (AI Price-tracking System 人工智慧查價系統)，為您爭取最優惠價格。")
                .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
                .show()
        }
        //查價時間
        comparePriceCheckPriceTimeTxt.text = commodityData.commodity?.comparisonReport?.description
        comparePriceCheckTimeLayout.setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle("查價時間")
                .setMessage("由查價特派員人工查價後更新。因時間差，所顯示價格可能與您當下查詢的價格有出入，請以實際網頁資料為主。")
                .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
                .show()
        }
        //尋找最便宜連結
        if(!commodityData.commodity?.comparisonReport?.reportLink?.appLink.isNullOrBlank()) {
            comparePriceFindCheapTxt.visibility = View.VISIBLE
            comparePriceFindCheapTxt.setOnClickListener {
                itemViewActionListener?.onItemViewAction(
                    ItemViewAction.OpenComparisonCheapReportWebView(
                        commodityData.commodity?.comparisonReport?.reportLink?.appLink ?: ""
                    )
                )
            }
        } else {
            comparePriceFindCheapTxt.visibility = View.GONE
        }
    }
}
