/*
 * Binds paged order summaries into list rows. A PagingDataAdapter diffed by OrderDiffCallback
 * inflates one RowOrderListBinding per row, and onBindViewHolder fills it from the
 * OrdersList_Order at that position, which can be null, so every read goes through safe calls.
 * Each bind sets the data-binding variables first, then the shop header or title image, notices,
 * counts, rating link, two nested lists and click handlers. A load-state listener added at
 * construction sets isReachBottom once appending has hit the end, and bind reads that flag to
 * decide whether the final row gets a footer spacer. Clicks go out through OrderNavigation or
 * IntentUtils, each wrapped in an OnSingleClickListener tied to the supplied coroutine scope.
 */
package com.dradadex.projectx.order.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowOrderListBinding
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.order.OrderDiffCallback
import com.dradadex.projectx.order.OrderNavigation
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

class OrderListAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val orderNavigation: OrderNavigation
) : PagingDataAdapter<OrdersList_Order, OrderListAdapter.ViewHolder>(OrderDiffCallback()) {
    /**
     * Stays null until the append load state reports the end of pagination, and then holds true;
     * bind treats null the same as false.
     */
    private var isReachBottom: Boolean? = null

    init {
        addLoadStateListener { loadState ->
            if (loadState.append.endOfPaginationReached) isReachBottom = true
        }
    }
    /**
     * One LayoutParams instance reused for every notice TextView in every row, with its margins
     * set again before each assignment.
     */
    private val lp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    class ViewHolder(
        val binding: RowOrderListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowOrderListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = getItem(position)

        val isBuy123Detail = order?.source == "buy123"
        holder.binding.projectXInitializedManager = ProjectXInitializedManager
        holder.binding.orderSourceIsBuy123 = isBuy123Detail
        holder.binding.isOversea = order?.isOversea ?: false
        // Applies the variables just set right away, so layout expressions that depend on them are
        // already current when the rest of this method touches the views.
        holder.binding.executePendingBindings()
        holder.binding.top.visibility =
            if (position > 0) View.GONE else View.VISIBLE

        with(holder) {
            // The title image replaces the shop header only when the order's source matches the
            // literal above and the ProjectXInitializedManager check also passes; otherwise the
            // shop header is filled in.
            if (isBuy123Detail && ProjectXInitializedManager.isFromBuy123()) {
                binding.titleImage.setPath(order?.titleImage?.url, context)
            } else {
                binding.rowShopHeader.setData(
                    order?.shop,
                    false,
                    "orders",
                    lifecycleCoroutineScope
                )
            }
            binding.paymentNoticeLayout.visibility = if (order?.paymentNotice.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.paymentNotice.text = order?.paymentNotice
            XLog.d(
                "OrderListAdapter22", "position=${position}, order?.notices=${order?.notices.toString()}"
            )
            // Holders are recycled, so the notice views from an earlier bind must be cleared, or
            // the notices would pile up across binds.
            binding.noticesLayout.removeAllViews()
            order?.notices?.forEach { notice ->
                val textView = TextView(context).apply {
                    lp.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8))
                    layoutParams = lp
                    text = notice
                    setTextColor(getThemeColor(context))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER_VERTICAL
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    typeface =
                        Typeface.create("sans-serif-black", Typeface.NORMAL)
                    compoundDrawablePadding = Utils.dpToPx(4)
                    setCompoundDrawablesWithIntrinsicBounds(
                        if (ProjectXInitializedManager.isFromBuy123()) {
                            R.drawable.ic_order_shipment_warning_buy123
                        } else {
                            R.drawable.ic_order_shipment_warning_pcone
                        }, 0, 0, 0
                    )

                }
                binding.noticesLayout.addView(textView)
            }

            // A null or empty notices list hides the container, which the forEach above has left
            // empty.
            binding.noticesLayout.setVisibleOrGone(!order?.notices.isNullOrEmpty())
            binding.showExpandTextLayout.visibility =
                if (order?.showExpandText == true) View.VISIBLE else View.GONE
            // If commoditiesCount is null, Kotlin's toString on null puts the text "null" into the
            // label.
            binding.commoditiesCount.text = "共 ${order?.commoditiesCount.toString()} 樣商品"
            binding.orderPrice.text = order?.price

            binding.reviewWording.visibility =
                if (order?.reviewWording.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.reviewWording.text = order?.reviewWording
            binding.reviewWording.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View?) {
                    // The order number is read when the click happens, from the order captured at
                    // bind time.
                    val bundle = Intent().apply { putExtra("order_no", order?.orderNo) }
                    IntentUtils.intentToRatingPopup(
                        context,
                        bundle,
                        "a_orders_goRating"
                    )
                }
            })

            binding.orderListDetailList.adapter =
                OrderDetailRowAdapter(order?.details, lifecycleCoroutineScope)
            // Stops the nested list from taking part in layout passes and scrolling after its
            // adapter is set.
            binding.orderListDetailList.suppressLayout(true)
            binding.orderListItems.adapter = OrderItemAdatper(
                order,
                lifecycleCoroutineScope,
                orderNavigation
            )
            binding.orderListItems.suppressLayout(true)

            // The tracking label adds the position to the fixed prefix: a tap on the fourth row
            // sends "a_orders_viewDetail_3".
            binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View?) {
                    orderNavigation.goOrderDetail(
                        order?.orderNo,
                        "a_orders_viewDetail_" + position
                    )
                }
            })
            // The spacer shows only on the last row once no more pages will load. For example,
            // with itemCount 20 and isReachBottom true, only position 19 shows it.
            if(isReachBottom == true && position == itemCount-1){
                binding.footerEmptySpace.visibility = View.VISIBLE
            }else{
                binding.footerEmptySpace.visibility = View.GONE
            }
        }
    }
}
