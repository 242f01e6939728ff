/*
 * Shows a bottom-sheet list that mixes coupon group headings with coupons, and lets the user pick
 * one coupon. The list may hold cancel, promotion and regular coupons. getItemViewType sorts each
 * entry into a row kind, onCreateViewHolder inflates a matching holder, and onBindViewHolder fills
 * it. All rows share selectedIndex, which marks the single checked row. A click stores its
 * position in selectedIndex, redraws every row so only that row shows a check, and passes the
 * coupon to the registered listener. isFromBuy123 picks one of two colour and checkbox styles for
 * all usable rows.
 */
package com.dradadex.projectx.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowCartBottomsheetUsecouponCouponBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetUsecouponPromotionBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetUsecouponTitleBinding
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray

/**
 * allList is kept by reference, not copied. If the caller changes the list, it must also notify
 * the adapter.
 */
class CartUseCouponAdapter(private val context: Context, private val allList: ArrayList<Any>, val coroutineScope: CoroutineScope? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = CartUseCouponAdapter::class.java.simpleName
    /**
     * These view-type codes are returned by getItemViewType and read back by onCreateViewHolder.
     * CANCEL and COUPON use the same layout but are separate types, so their holders never get
     * recycled into each other.
     */
    private val TITLE = 0
    private val PROMOTION = 1
    private val CANCEL = 2
    private val COUPON = 3

    private var onCartUseCouponListener: OnCartUseCouponListener? = null
    /**
     * When non-empty, clicks report item-level tracking events; otherwise they report cart-level
     * ones. Only the regular-coupon click uses the cart-level event.
     */
    var itemId:String? = null

    /**
     * -1 matches no adapter position, so every row draws unchecked until a coupon is preselected
     * or clicked.
     */
    var selectedIndex = -1
    /**
     * Read once, when the adapter is built. Changing it later only affects rows bound after that.
     */
    var isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

    /**
     * If more than one coupon has applied == true, the loop keeps the last one. For example,
     * [heading, cancel, promotion, applied coupon] gives selectedIndex = 3. Any applied value
     * other than true, including null, is skipped.
     */
    init {
        val expandableList = ArrayList<Any>()
        val len = allList.size
        // Preselect the coupon that is already applied
        for (index in 0 until len) {
            if (allList[index] is Coupon) {
                val coupon = allList[index] as Coupon
                if (coupon.applied == true) {
                    selectedIndex = index
                }
            }
        }
    }

    /**
     * Only one listener is held; calling this again replaces it. Clicks on rows before it is set
     * still update the selection but notify no one.
     */
    fun setOnCartUseCouponListener(onCartUseCouponListener: OnCartUseCouponListener) {
        this.onCartUseCouponListener = onCartUseCouponListener
    }

    inner class TitleViewHolder(val binding: RowCartBottomsheetUsecouponTitleBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PromotionViewHolder(val binding: RowCartBottomsheetUsecouponPromotionBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CancelCouponViewHolder(val binding: RowCartBottomsheetUsecouponCouponBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CouponViewHolder(val binding: RowCartBottomsheetUsecouponCouponBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any code other than TITLE, PROMOTION or CANCEL falls into the last branch and gets a
     * CouponViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TITLE) {
            val binding = RowCartBottomsheetUsecouponTitleBinding.inflate(inflater, parent, false)
            return TitleViewHolder(binding)
        } else if (viewType == PROMOTION) {
            val binding = RowCartBottomsheetUsecouponPromotionBinding.inflate(inflater, parent, false)
            return PromotionViewHolder(binding)
        } else if (viewType == CANCEL) {
            val binding = RowCartBottomsheetUsecouponCouponBinding.inflate(inflater, parent, false)
            return CancelCouponViewHolder(binding)
        } else {
            val binding = RowCartBottomsheetUsecouponCouponBinding.inflate(inflater, parent, false)
            return CouponViewHolder(binding)
        }
    }

    /**
     * Group headings become TITLE. For a Coupon, "cancel" is checked before "promotion", and every
     * other type string, or a null type, becomes COUPON. Anything that is neither a group nor a
     * Coupon also ends as COUPON. For example, types "cancel", "promotion" and "gift" give 2, 1
     * and 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (allList[position] is AbstractCouponGroup) {
            return TITLE
        } else if (allList[position] is Coupon) {
            val coupon = allList[position] as Coupon
            if (coupon.type == "cancel") {
                return CANCEL
            }
        }
        if (allList[position] is Coupon) {
            val coupon = allList[position] as Coupon
            if (coupon.type == "promotion") {
                return PROMOTION
            } else {
                return COUPON
            }
        } else {
            return COUPON
        }
    }

    /**
     * The holder's class, fixed by its view type, picks how the row is filled. Every branch sets
     * its texts, colours, background and click listener each time, because a recycled holder still
     * carries what the previous position left on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val abstractCouponGroup = allList[position] as AbstractCouponGroup
            holder.binding.titleTxt.setText(abstractCouponGroup.title)
        } else if (holder is PromotionViewHolder) {
            val coupon = allList[position] as Coupon

            with(holder) {
                binding.contentTxt.setText(coupon.title)
                binding.descriptionTxt.setText(coupon.desc)

                // In both styles the row's position is compared with selectedIndex to pick a
                // checked or unchecked box. That is why redrawing every row after a click moves
                // the check mark.
                if (isFromBuy123) {
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                    if (selectedIndex == position) {
                        Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(binding.selectCouponImg)
                    } else {
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                    }
                    binding.contentTxt.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))

                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                    if (selectedIndex == position) {
                        Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(binding.selectCouponImg)
                    } else {
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                    }
                    binding.contentTxt.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                }

                // The listener captures this bind's position. notifyDataSetChanged rebinds all
                // rows, so the old checked row is redrawn unchecked, and each listener is replaced
                // with one holding a current position.
                binding.root.setOnClickListener {
                    // dejavu
                    if (!itemId.isNullOrEmpty()) {
                        // Sent only when the sheet was opened for a single item; cart-level
                        // promotion picks send no event.
                        CartTrackingManager.SelectBestItemCoupon()
                    }

                    selectedIndex = position
                    notifyDataSetChanged()

                    onCartUseCouponListener?.setCoupon(coupon)
                }
            }
        } else if (holder is CancelCouponViewHolder) {
            val coupon = allList[position] as Coupon

            with(holder) {
                binding.title.setText(coupon.title)
                // Cancel rows show only a title, so the expiry and description views are hidden.
                // Cancel rows have their own view type, so these hidden views never reach regular
                // coupon rows.
                binding.expiredTxt.isVisible = false
                binding.descriptionTxt.isVisible = false

                if (isFromBuy123) {
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                    if (selectedIndex == position) {
                        Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(binding.selectCouponImg)
                    } else {
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                    }
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))

                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                    if (selectedIndex == position) {
                        Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(binding.selectCouponImg)
                    } else {
                        Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                    }
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                }

                // Unlike the other row kinds, the cancel click sends its tracking event whether or
                // not itemId is set.
                binding.root.setOnClickListener {
                    // dejavu
                    CartTrackingManager.CancelItemCoupon()

                    selectedIndex = position
                    notifyDataSetChanged()

                    onCartUseCouponListener?.setCoupon(coupon)
                }
            }
        } else if (holder is CouponViewHolder) {
            val coupon = allList[position] as Coupon

            // Only useable == true counts as usable; false or null takes the greyed-out branch
            // below.
            if (coupon.useable == true) {
                if (isFromBuy123) {
                    with(holder) {
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                        if (selectedIndex == position) {
                            Glide.with(context).load(R.drawable.ic_checkbox_xproj).into(binding.selectCouponImg)
                        } else {
                            Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                        }
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                        binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                    }
                } else {
                    with (holder) {
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                        if (selectedIndex == position) {
                            Glide.with(context).load(R.drawable.ic_checkbox_pcone).into(binding.selectCouponImg)
                        } else {
                            Glide.with(context).load(R.drawable.ic_uncheckbox).into(binding.selectCouponImg)
                        }
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                        binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                    }
                }

                (holder as CouponViewHolder).binding.root.setOnClickListener {
                    // dejavu
                    if (!itemId.isNullOrEmpty()) {
                        CartTrackingManager.SelectAvailableItemCoupon(coupon.dejavuPosition)
                    } else {
                        CartTrackingManager.SelectAvailableCartCoupon(coupon.dejavuPosition)
                    }

                    selectedIndex = position
                    notifyDataSetChanged()

                    onCartUseCouponListener?.setCoupon(coupon)
                }
            } else {
                // An unusable coupon can still be the selected row, for example when init
                // preselected an applied coupon. It then gets a distinct checkbox so the current
                // choice stays visible.
                if (selectedIndex == position) {
                    Glide.with(context).load(R.drawable.ic_checkbox_unusable).into((holder as CouponViewHolder).binding.selectCouponImg)
                } else {
                    Glide.with(context).load(R.drawable.ic_uncheckbox).into((holder as CouponViewHolder).binding.selectCouponImg)
                }

                with(holder as CouponViewHolder) {
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                    binding.expiredTxt.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                    binding.descriptionTxt.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_unusable)
                    // Clearing the listener stops a recycled holder from keeping a usable coupon's
                    // click handler, so tapping this row does nothing.
                    binding.root.setOnClickListener(null)
                }
            }

            // These texts are set for both usable and unusable coupons, after the style branches.
            with(holder) {
                binding.title.setText(coupon.title)
                binding.subTitle.setText(coupon.subtitle)
                binding.expiredTxt.setText(coupon.duration)
                binding.descriptionTxt.setText(coupon.desc)
            }
        }
    }

    /**
     * The adapter's own click handlers call setCoupon with the chosen coupon, right after the
     * selection has been redrawn.
     */
    interface OnCartUseCouponListener {
        fun setCoupon(coupon: Coupon)
        fun cancelApplyCoupon(site: String, actions: JSONArray)
    }

    /**
     * The count comes from the same list object passed in, so it reflects changes the caller has
     * made to it.
     */
    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * The id is just the position, so an entry's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
