/*
 * Shows a single-choice coupon list in a RecyclerView, built from allList, which mixes
 * AbstractCouponGroup headers with Coupon entries. getItemViewType maps each entry to one of four
 * row kinds from its class and Coupon.type, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder colours each row for the Buy123 or default look and ticks the row whose
 * position equals selectedIndex. Clicking a selectable row logs a tracking event, moves
 * selectedIndex, redraws every row and passes the coupon to the registered listener.
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponCouponBinding
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponPromotionBinding
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponTitleBinding
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.backgroundResource
import org.json.JSONArray

class CartUseCouponAdapter(
    private val context: Context,
    private var allList: ArrayList<Any>,
    val coroutineScope: CoroutineScope? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four view-type codes 0 to 3 must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder chooses layouts by comparing against them.
     */
    private var TITLE = 0
    private val TAG = "CartUseCouponAdapter"
    private val PROMOTION = 1
    private val CANCEL = 2
    private val COUPON = 3
    /**
     * Adapter position of the ticked row, or -1 when nothing is ticked. Every bind compares
     * against it, so a click must redraw the whole list to clear the old tick.
     */
    var selectedIndex: Int
    private var onCartUseCouponListener: OnCartUseCouponListener? = null
    private var newList: ArrayList<Any> = ArrayList()
    // Buy123
    var isFromBuy123 = false

    /**
     * When non-null and non-empty, clicks are logged as item-level selections. Null or "" means
     * cart level, and then promotion clicks log nothing.
     */
    var itemId: String? = null   // itemId || null

    /**
     * setCoupon receives the clicked coupon from every selectable row, including the cancel row,
     * whose coupon has type "cancel".
     */
    interface OnCartUseCouponListener {
        fun setCoupon(coupon: Coupon)

        fun cancelApplyCoupon(site: String, actions: JSONArray)
    }

    init {
        selectedIndex = -1

        // 取得目前選取的優惠券
        for (i in allList.indices) {
            if (allList[i] is Coupon) {
                if ((allList[i] as Coupon).applied == true) {
                    selectedIndex = i
                }
            }
        }

        // Buy123
        isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
    }

    /**
     * Without a listener, clicks still move the tick, but the safe call means no coupon is passed
     * on.
     */
    fun setOnCartUseCouponListener(onCartUseCouponListener: OnCartUseCouponListener) {
        this.onCartUseCouponListener = onCartUseCouponListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TITLE) {
            val binding = RowCartBottomsheetUsecouponTitleBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        } else if (viewType == PROMOTION) {
            val binding = RowCartBottomsheetUsecouponPromotionBinding.inflate(inflater, parent, false)
            PromotionViewHolder(binding)
        } else if (viewType == CANCEL) {
            val binding = RowCartBottomsheetUsecouponCouponBinding.inflate(inflater, parent, false)
            CancelCouponViewHolder(binding)
        } else {
            val binding = RowCartBottomsheetUsecouponCouponBinding.inflate(inflater, parent, false)
            CouponViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order: a group header first, then type "cancel", then "promotion". Every
        // other Coupon, including one with a null type, falls through to COUPON.
        return if (allList[position] is AbstractCouponGroup)
            TITLE
        else if (allList[position] is Coupon && (allList[position] as Coupon).type == "cancel")
            CANCEL
        else if (allList[position] is Coupon && (allList[position] as Coupon).type == "promotion")
            PROMOTION
        else
            COUPON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are recycled, so each branch sets both the ticked and unticked image, the
        // colours and the click listener, overwriting whatever an earlier row left behind.
        if (holder is TitleViewHolder) {
            val title = allList[position] as AbstractCouponGroup

            holder.binding.titleTxt.text = title.title
        } else if (holder is PromotionViewHolder) {
            val coupon = allList[position] as Coupon

            holder.binding.contentTxt.text = coupon.title
            holder.binding.descriptionTxt.text = coupon.desc
            // Buy123 uses its own background and orange title. The default look uses red.
            if (isFromBuy123) {
                holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123
                if (selectedIndex == position)
                    Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(holder.binding.selectCouponImg)
                else
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                holder.binding.contentTxt.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            } else {
                holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone
                if (selectedIndex == position)
                    Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(holder.binding.selectCouponImg)
                else
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                holder.binding.contentTxt.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
            }


            // The lambda captures this bind's position and coupon. That holds because
            // notifyDataSetChanged rebinds every row after each selection.
            holder.binding.root.setOnClickListener { v ->
                // 加入選用優惠券(商品層)追蹤: 若 itemId 非空則是商品選券
                if (itemId != null && itemId != "") {
                    // 點選優惠券
                    CartTrackingManager.SelectBestItemCoupon()
                }

                // The order matters: update the index, redraw so the previous tick clears, then
                // hand the coupon to the listener.
                selectedIndex = position
                notifyDataSetChanged()
                onCartUseCouponListener?.setCoupon(coupon)
            }
        } else if (holder is CancelCouponViewHolder) {
            val coupon = allList[position] as Coupon

            // The cancel row reuses the coupon layout but shows only the title, hiding expiry and
            // description.
            holder.binding.title.text = coupon.title
            holder.binding.expiredTxt.visibility = View.GONE
            holder.binding.descriptionTxt.visibility = View.GONE

            if (isFromBuy123) {
                holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123
                if (selectedIndex == position)
                    Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(holder.binding.selectCouponImg)
                else
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            } else {
                holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone
                if (selectedIndex == position)
                    Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(holder.binding.selectCouponImg)
                else
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
            }

            // Every cancel click is logged as CancelItemCoupon, whatever itemId holds, and it is
            // then selected like any other coupon.
            holder.binding.root.setOnClickListener { v ->
                // 點選取消優惠券
                CartTrackingManager.CancelItemCoupon()

                selectedIndex = position
                notifyDataSetChanged()
                onCartUseCouponListener?.setCoupon(coupon)
            }
        } else if (holder is CouponViewHolder) {
            val coupon = allList[position] as Coupon
            // Only an explicit true makes a coupon selectable. False or null goes to the greyed,
            // unclickable branch.
            if (coupon.useable == true) {
                if (isFromBuy123) {
                    holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123
                    if (selectedIndex == position)
                        Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(holder.binding.selectCouponImg)
                    else
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)

                    holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                    holder.binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                } else {
                    holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone
                    if (selectedIndex == position)
                        Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(holder.binding.selectCouponImg)
                    else
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                    holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                    holder.binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                }
                // Restores the default colours captured when the holder was created. A recycled
                // holder may still carry the grey that the unusable branch set on these same
                // views.
                holder.binding.expiredTxt.setTextColor(holder.expiredColors)
                holder.binding.descriptionTxt.setTextColor(holder.descriptionColors)

                holder.binding.root.setOnClickListener { v ->
                    // 加入選用優惠券(商品層)追蹤: 若 itemId 非空則是商品選券
                    if (itemId != null && itemId != "") {
                        // 點選優惠券
                        CartTrackingManager.SelectAvailableItemCoupon(coupon.dejavuPosition)
                    } else {
                            // An empty itemId counts as a cart-level selection here.
                            CartTrackingManager.SelectAvailableCartCoupon(coupon.dejavuPosition)
                    }

                    selectedIndex = position
                    notifyDataSetChanged()
                    onCartUseCouponListener?.setCoupon(coupon)
                }
            } else {
                // An unusable coupon can still be the selected index, for example when init picked
                // an applied coupon that is not useable. It then shows the unusable tick instead
                // of the plain box. This branch clears the click listener.
                if (selectedIndex == position)
                    Glide.with(context).load(R.drawable.ic_checkbox_unusable).into(holder.binding.selectCouponImg)
                else
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into(holder.binding.selectCouponImg)
                holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                holder.binding.expiredTxt.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                holder.binding.descriptionTxt.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                holder.binding.contentLayout.backgroundResource = R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_unusable
                holder.binding.root.setOnClickListener(null)
            }

            // The text fields are filled for usable and unusable coupons alike, after styling.
            holder.binding.title.text = coupon.title
            holder.binding.subTitle.text = coupon.subtitle
            holder.binding.expiredTxt.text = coupon.duration
            holder.binding.descriptionTxt.text = coupon.desc
        }
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * Item ids equal positions, so an entry's id changes whenever entries before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class TitleViewHolder(val binding: RowCartBottomsheetUsecouponTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PromotionViewHolder(val binding: RowCartBottomsheetUsecouponPromotionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * expiredColors and descriptionColors hold the text colours that the inflated layout had
     * before any bind changed them. The usable branch uses them to undo an earlier grey.
     */
    inner class CouponViewHolder(val binding: RowCartBottomsheetUsecouponCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val expiredColors = binding.expiredTxt.textColors
        val descriptionColors = binding.descriptionTxt.textColors
    }

    /**
     * Shares the coupon binding type. It exists as its own class only so onBindViewHolder can
     * route cancel rows separately.
     */
    inner class CancelCouponViewHolder(val binding: RowCartBottomsheetUsecouponCouponBinding) :
        RecyclerView.ViewHolder(binding.root)

}
