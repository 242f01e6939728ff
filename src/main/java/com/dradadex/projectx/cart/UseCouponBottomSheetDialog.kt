/*
 * Shows a bottom sheet where the user picks or types a coupon, either for the whole cart (when the
 * item id is null or empty) or for one cart item. setUpView must run after onCreateView, because
 * the binding getter throws until the binding is inflated. setUpView flattens the coupon groups
 * into one mixed list of group headers and coupon rows for CartUseCouponAdapter. The adapter
 * reports each tap back through setListener, which stores the chosen coupon in mCoupon. The
 * confirm button turns that selection into a JSON action array and sends it through the parent
 * fragment's view model on an IO coroutine.
 */
package com.dradadex.projectx.cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetUsecouponBinding
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.Cart_Group
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * The type arguments tie the dialog to its host activity type, the shared view model type and the
 * generated layout binding.
 */
class UseCouponBottomSheetDialog :
    BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetUsecouponBinding>() {
    private val TAG = "UseCouponBottomSheetDialog"

    /**
     * Holds the inflated root that onCreateView returns.
     */
    private var mView: View? = null

    /**
     * Mixes AbstractCouponGroup headers and Coupon rows, hence the Any? element type; setUpView
     * clears and refills it on each call before handing it to the adapter.
     */
    private val allList = arrayListOf<Any?>()

    /**
     * Stays null when setUpView shows the empty layout, so setListener then does nothing.
     */
    var adapter: CartUseCouponAdapter? = null

    /**
     * Scoped to the parent fragment so the dialog sees the same instance as its host.
     * requireParentFragment throws IllegalStateException if the dialog is not shown as a child
     * fragment.
     */
    override val fViewModel: CartFragmentViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * The coupon last reported by the adapter. The manual-entry button resets it to null, and
     * confirm with null only tracks and dismisses.
     */
    var mCoupon: Coupon? = null

    /**
     * Null or empty selects cart-level mode; any other value is the cart item id sent as
     * cart_item_id.
     */
    private var itemId: String? = null

    /**
     * Non-null assertion: reading this before onCreateView assigns _binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by this call.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_usecoupon,
            container,
            false
        )
        // Exposes the manager object as a layout variable so binding expressions in the layout can
        // read it.
        binding.projectXInitializedManager = ProjectXInitializedManager
        mView = binding.root
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observes with the view lifecycle so the observer is removed with the view; it only logs
        // and does not rebuild the list.
        fViewModel.cartInfo.observe(viewLifecycleOwner) {
            XLog.e(TAG, "fViewModel.cartInfo Observer")
        }
    }

    /**
     * Resets the list, sets the title and rebinds every listener, so repeated calls replace the
     * previous setup. For example, itemId "42" gives the item title, and confirm then sends
     * apply_coupon with cart_item_id 42.
     */
    fun setUpView(
        itemId: String?,
        couponNoticeText: String?,
        couponGroups: List<AbstractCouponGroup?>?
    ) {
        XLog.e(
            TAG,
            "itemId : $itemId , couponNoticeText : $couponNoticeText, couponGroups : ${couponGroups?.toString()}"
        )

        this.itemId = itemId
        allList.clear()
        // An empty string is treated like null, so both mean cart-level mode.
        if (itemId == null || itemId == "") {
            binding.titleTxt.text = "使用購物車折價券"
        } else {
            binding.titleTxt.text = "使用折價券"
        }
        binding.cancelTxt.setOnClickListener {
            if (itemId == null || itemId == "") {
                CartTrackingManager.CloseCartCoupon()
            } else {
                CartTrackingManager.CloseItemCoupon()
            }
            dismiss()
        }

        binding.confirmTxt.setOnClickListener {
            mCoupon?.let {
                val postQuery: MutableMap<String, String> = mutableMapOf()
                postQuery["event"] = "confirm"

                val actions = JSONArray()
                val action = JSONObject()
                val payload = JSONObject()

                // A selection whose type is "cancel" maps to the remove actions instead of an
                // apply action.
                if (mCoupon?.type == "cancel") {
                    if (itemId == null || itemId == "") {
                        CartTrackingManager.CancelCartCoupon()
                        action.put("name", "remove_cart_coupon")
                    } else {
                        CartTrackingManager.CancelItemCoupon()
                        action.put("name", "remove_coupon")
                        payload.put("cart_item_id", itemId)
                    }
                } else {
                    // A coupon with a code is applied with coupon_code in the payload; one without
                    // a code is sent as a promotion, whose payload holds at most cart_item_id.
                    if (mCoupon?.code != null && mCoupon?.code != "") {
                        if (itemId == null || itemId == "") {
                            CartTrackingManager.ConfirmCartCoupon()
                            action.put("name", "apply_cart_coupon")
                        } else {
                            CartTrackingManager.ConfirmItemCoupon()
                            action.put("name", "apply_coupon")
                            payload.put("cart_item_id", itemId)
                        }
                        payload.put("coupon_code", mCoupon?.code)
                    } else {
                        if (itemId == null || itemId == "") {
                            action.put("name", "apply_cart_promotion")
                        } else {
                            action.put("name", "apply_promotion")
                            payload.put("cart_item_id", itemId)
                        }
                    }
                }

                action.put("payload", payload)
                actions.put(action)
                // The request runs off the main thread, and dismiss switches back to Main because
                // it touches the UI. The sheet closes only after postValidate returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
                    withContext(Dispatchers.Main) {
                        dismiss()
                    }
                }
            } ?: run {
                if (itemId == null || itemId == "") {
                    CartTrackingManager.ConfirmCartCoupon()
                } else {
                    CartTrackingManager.ConfirmItemCoupon()
                }
                dismiss()
            }
        }

        binding.inputCouponEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The apply button is enabled only when the text has non-whitespace characters. For
            // example, "  " leaves it disabled and gray, while " AB1 " enables it in the theme
            // color.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim().isNotBlank()) {
                    binding.useCouponTxt.isEnabled = true
                    binding.useCouponTxt.setTextColor(getThemeColor(mContext))
                } else {
                    binding.useCouponTxt.isEnabled = false
                    binding.useCouponTxt.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_e3
                        )
                    )
                }
            }
        })

        // Sends the typed code at once and clears any adapter selection; unlike confirm, it leaves
        // the sheet open.
        binding.useCouponTxt.setOnClickListener {
            mCoupon = null

            val actions = JSONArray()
            val action = JSONObject()
            val payload = JSONObject()

            if (itemId == null || itemId == "") {
                CartTrackingManager.ApplyCartCoupon()
                action.put("name", "apply_cart_coupon")
            } else {
                CartTrackingManager.ApplyItemCoupon()
                action.put("name", "apply_coupon")
                payload.put("cart_item_id", itemId)
            }
            payload.put("coupon_code", binding.inputCouponEditText.text)

            action.put("payload", payload)
            actions.put(action)
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
            }

            // Hides the keyboard using the clicked view's window token.
            activity?.hideSoftKeyboard(it.applicationWindowToken)
        }

        // The notice is hidden when the text is null or blank, so a whitespace-only notice never
        // shows.
        binding.couponNoticeText.isVisible = !couponNoticeText.isNullOrBlank()
        binding.couponNoticeText.text = couponNoticeText

        // Without cart info or coupon groups only the empty layout is shown
        if (fViewModel.cartInfo.value == null || couponGroups == null || couponGroups.size <= 0) {
            XLog.e(TAG, "fViewModel.cartInfo.value == null : ${fViewModel.cartInfo.value.toString()}")

            binding.emptyLayout.visibility = View.VISIBLE
            binding.useCouponBottomSheetDialogRV.visibility = View.GONE
            return
        }
        binding.emptyLayout.visibility = View.GONE
        binding.useCouponBottomSheetDialogRV.visibility = View.VISIBLE


        // Builds the flat adapter list in order. For groups A (canUnselect, coupons c1, c2) and B
        // (coupon d1), the list becomes A, cancel row, c1, c2, B, d1.
        if (couponGroups.isNotEmpty()) {
            for (group in couponGroups) {
                allList.add(group)

                // A locally built Coupon row is added right after the header of each group that
                // allows unselecting; it is not one of the group's own coupons.
                if (group?.canUnselect == true) {
                    allList.add(
                        Coupon(
                            "cancel",
                            "",
                            false,
                            "",
                            "",
                            "",
                            "不使用折價券",
                            true
                        )
                    )
                }

                group?.coupons?.let { coupons ->
                    for ((index, coupon) in coupons.withIndex()) {
                        // The index restarts at 0 in each group and does not count the cancel row,
                        // so in the example c1=0, c2=1, d1=0.
                        coupon.dejavuPosition = index
                        allList.add(coupon)
                    }
                }
            }

            adapter = CartUseCouponAdapter(
                requireContext(),
                allList,
                lifecycleScope
            )
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Only item mode passes the id to the adapter; cart mode leaves the adapter without
            // one.
            if (itemId != null && itemId != "") {
                adapter?.setItemId(itemId)
            }

            binding.useCouponBottomSheetDialogRV.layoutManager = layoutManager
            binding.useCouponBottomSheetDialogRV.adapter = adapter

            // Must follow adapter creation, since setListener acts on the current adapter
            // reference.
            setListener()
        }
    }

    /**
     * Walks carts, then groups, then items, and returns the coupon groups of the first item whose
     * id equals itemId. The return inside the inline apply and let blocks exits this function
     * directly. It yields null when cart info or itemId is null or no item matches.
     */
    fun getCouponGroupByItemId(): List<AbstractCouponGroup>? {
        fViewModel.cartInfo.value?.carts?.apply {
            if (this@UseCouponBottomSheetDialog.itemId != null) {
                for (cart: Cart? in this) {
                    cart?.groups?.let {
                        for (group: Cart_Group? in it) {
                            group?.items?.let {
                                for (item: Item? in it) {
                                    if (this@UseCouponBottomSheetDialog.itemId == item?.id) {
                                        return item?.couponGroups
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Same traversal as getCouponGroupByItemId, returning the matching item's notice text instead,
     * or null under the same conditions.
     */
    fun getCouponNoticeByItemId(): String? {
        fViewModel.cartInfo.value?.carts?.apply {
            if (this@UseCouponBottomSheetDialog.itemId != null) {
                for (cart: Cart? in this) {
                    cart?.groups?.let {
                        for (group: Cart_Group? in it) {
                            group?.items?.let {
                                for (item: Item? in it) {
                                    if (this@UseCouponBottomSheetDialog.itemId == item?.id) {
                                        return item?.couponNoticeText
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    fun getItemId(): String? = itemId

    /**
     * setCoupon only records the selection for a later confirm. cancelApplyCoupon posts the
     * adapter-built actions immediately with ProjectXInitializedManager.SITE and keeps the sheet
     * open.
     */
    fun setListener() {
        adapter?.setOnCartUseCouponListener(object :
            CartUseCouponAdapter.OnCartUseCouponListener {
            override fun setCoupon(coupon: Coupon) {
                mCoupon = coupon
            }

            override fun cancelApplyCoupon(site: String, actions: JSONArray) {
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
                }
            }
        })
    }
}
