/*
 * Shows a bottom sheet where the user picks a coupon from a list or types a code, for either the
 * whole cart or one cart item. The view model is shared with the parent fragment, and its
 * `cartInfo` feeds both the list and the item lookups. `setUpView` must be called after
 * `onCreateView`, because it reads the non-null binding. Each call rebuilds a flat row list and
 * wires the buttons and the text watcher. Choices are turned into a one-element JSON action array
 * and passed to `postValidate`. Tapping a list row stores the chosen coupon through the adapter
 * listener, and the confirm button then acts on it.
 */
package com.fensavel.pinecone.page.cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetUsecouponBinding
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.fensavel.pinecone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class UseCouponBottomSheetDialog :
    BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetUsecouponBinding>() {
    private val TAG = "UseCouponBottomSheetDialog"

    /**
     * Scoped to the parent fragment rather than to this dialog, so this sheet sees the same
     * `cartInfo` instance as the cart screen. Showing the sheet without a parent fragment makes
     * `requireParentFragment` throw.
     */
    override val fViewModel: CartFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Throws if read before `onCreateView` sets `_binding`, or whenever `_binding` has been
     * cleared.
     */
    private val binding: BottomsheetUsecouponBinding
        get() = _binding!!

    private var mView: View? = null

    /**
     * Flat row list handed to the adapter. It mixes group headers, optional cancel rows and
     * `Coupon` rows, which is why its element type is `Any`.
     */
    private val allList: ArrayList<Any> = arrayListOf()

    var adapter: CartUseCouponAdapter? = null

    /**
     * Holds the row last picked through the adapter listener. It is reset to null on each
     * `setUpView` call and by the manual-code button, so confirm only acts on a fresh pick.
     */
    private var mCoupon: Coupon? = null

    private var couponTextWatcher: TextWatcher? = null

    /**
     * Empty or null means cart level, and any other value targets one cart item. The item lookup
     * methods search with this value.
     */
    var itemId: String? = null
        private set


    fun getMCoupon(): Coupon? {
        return mCoupon
    }

    fun setMCoupon(mCoupon: Coupon?) {
        this.mCoupon = mCoupon
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.bottomsheet_usecoupon, container, false)

        // Gives the layout's data binding access to the shared initialization object.
        binding.projectXInitializedManager = ProjectXInitializedManager
        mView = binding.root
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer only logs. The list is not rebuilt when `cartInfo` changes; that happens
        // only through `setUpView`.
        fViewModel.cartInfo.observe(this.viewLifecycleOwner) {
            XLog.e(
                TAG,
                "fViewModel.cartInfo Observer"
            )
        }
    }

    /**
     * Rebuilds the list from scratch on each call. A null or empty itemId means cart-level
     * coupons, and any other itemId means coupons for that cart item.
     */
    fun setUpView(itemId: String?, couponNoticeText: String?, couponGroups: List<AbstractCouponGroup>?) {
        XLog.e(
            TAG,
            "itemId : ${itemId} , couponNoticeText : $couponNoticeText, couponGroups : ${couponGroups?.toString()}"
        )
        this.itemId = itemId
        allList.clear()
        mCoupon = null
        // An empty string is treated like null here and in every later branch, so both select the
        // cart-level title, tracking calls and action names.
        if(itemId == null || itemId == "") {
            binding.titleTxt.text = "使用購物車折價券"
        }else {
            binding.titleTxt.text = "使用折價券"
        }
        binding.cancelTxt.setOnClickListener {
            if(itemId!= null && itemId != "") {
                CartTrackingManager.CloseItemCoupon()
            }else {
                CartTrackingManager.CloseCartCoupon()
            }
            dismiss()
        }

        binding.confirmTxt.setOnClickListener {
            // With no pick, confirm only records a tracking event and closes, without sending any
            // action.
            if (mCoupon != null) {
                val trackingData = mutableMapOf<String, String>()
                trackingData["event"] = "confirm"
                val actions = JSONArray()
                val action = JSONObject()
                val innerPayload = JSONObject()
                // The synthetic cancel row added below is recognized here by its type. It produces
                // a remove action, which carries `cart_item_id` only at item level.
                if (mCoupon?.type == "cancel") {
                    if(itemId!= null && itemId != "") {
                        CartTrackingManager.CancelItemCoupon()
                        action.put("name", "remove_coupon")
                        innerPayload.put("cart_item_id", itemId)
                    }else {
                        CartTrackingManager.CancelCartCoupon()
                        action.put("name", "remove_cart_coupon")
                    }
                } else {
                    // A picked coupon with a non-empty code is sent as an `apply_coupon` or
                    // `apply_cart_coupon` action with that code. A coupon without a code is sent
                    // as a promotion action instead, with no code and no confirm tracking call.
                    if (mCoupon?.code != null && mCoupon?.code != "") {
                        if(itemId!= null && itemId != "") {
                            CartTrackingManager.ConfirmItemCoupon()
                            action.put("name", "apply_coupon")
                            innerPayload.put("cart_item_id", itemId)
                        }else {
                            CartTrackingManager.ConfirmCartCoupon()
                            action.put("name", "apply_cart_coupon")
                        }
                        innerPayload.put("coupon_code", mCoupon?.code)
                    } else {
                        if(itemId!= null && itemId != "") {
                            action.put("name", "apply_promotion")
                            innerPayload.put("cart_item_id", itemId)
                        }else {
                            action.put("name", "apply_cart_promotion")
                        }
                    }
                }
                // The result always has this shape: `[{"name": ..., "payload": {...}}]`, where the
                // payload may be empty for cart-level remove and promotion actions.
                action.put("payload", innerPayload)
                actions.put(action)
                // The request runs on the IO dispatcher, and the sheet is closed on Main only
                // after `postValidate` returns, so the dialog stays open while it runs.
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
                    withContext(Dispatchers.Main) {
                        this@UseCouponBottomSheetDialog.dismiss()
                    }
                }
            } else {
                if(itemId!= null && itemId != "") {
                    CartTrackingManager.ConfirmItemCoupon()
                }else {
                    CartTrackingManager.ConfirmCartCoupon()
                }
                dismiss()
            }
        }

        // `setUpView` can run several times on the same binding. Removing the previous watcher
        // first stops listeners from piling up on the edit text.
        couponTextWatcher?.let { binding.inputCouponEditText.removeTextChangedListener(it) }
        couponTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as blank, so "  " keeps the apply button disabled
                // and grey. Any other text enables it in the theme color.
                if (s.toString().trim().isBlank()) {
                    binding.useCouponTxt.isEnabled = false
                    binding.useCouponTxt.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_e3
                        )
                    )
                } else {
                    binding.useCouponTxt.isEnabled = true
                    binding.useCouponTxt.setTextColor(
                        getThemeColor(
                            mContext
                        )
                    )
                }
            }

        }
        binding.inputCouponEditText.addTextChangedListener(couponTextWatcher)

        binding.useCouponTxt.setOnClickListener {
            // Clears the list pick so that a later confirm does not also send it.
            mCoupon = null

            val actions = JSONArray()
            val action = JSONObject()
            val innerPayload = JSONObject()
            if(itemId!= null && itemId != "") {
                CartTrackingManager.ApplyItemCoupon()
                action.put("name", "apply_coupon")
                innerPayload.put("cart_item_id", itemId)
            }else {
                CartTrackingManager.ApplyCartCoupon()
                action.put("name", "apply_cart_coupon")
            }
            // Sends the raw edit-text content, not trimmed, as `coupon_code`. Unlike confirm, this
            // path leaves the sheet open and only hides the keyboard.
            innerPayload.put("coupon_code", binding.inputCouponEditText.text)
            action.put("payload", innerPayload)
            actions.put(action)
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
            }
            activity?.hideSoftKeyboard(it.applicationWindowToken)
        }

        // A null, empty or blank notice hides the view.
        binding.couponNoticeText.visibility =
            if (couponNoticeText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.couponNoticeText.text = couponNoticeText

        // The list is shown only when the cart info is loaded and at least one group exists.
        // Otherwise the empty layout is shown, even if groups were passed.
        if (fViewModel.cartInfo.value != null && couponGroups != null && couponGroups.size > 0) { //有資料
            binding.emptyLayout.visibility = View.GONE
            binding.useCouponBottomSheetDialogRV.visibility = View.VISIBLE
            if (couponGroups.isNotEmpty()) {
                // Each group adds a header row, then a cancel row if it can be unselected, then
                // its coupons. For example, group A with two coupons and `canUnselect` gives A,
                // cancel, A0, A1. A following group B with one coupon adds B, B0.
                for (i in 0 until couponGroups.size) {
                    allList.add(couponGroups[i])
                    if (couponGroups[i]?.canUnselect == true) {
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
                    couponGroups?.get(i)?.coupons?.let {
                        for (index in 0 until it.size) {
                            // This index restarts at 0 in every group. It is the coupon's position
                            // within its own group, not its row in `allList`.
                            it[index].dejavuPosition = index
                            allList.add(it[index])
                        }
                    }
                }

                // A new adapter is built on every call, over the same `allList` instance that was
                // just refilled.
                adapter = CartUseCouponAdapter(
                    context = requireContext(),
                    allList = allList,
                    coroutineScope = lifecycleScope
                )
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // `itemId` on the adapter is set only at item level. For cart level the adapter
                // keeps its own default.
                if(itemId != null && itemId != ""){
                    adapter?.itemId = itemId
                }
                binding.useCouponBottomSheetDialogRV.layoutManager = layoutManager
                binding.useCouponBottomSheetDialogRV.adapter = adapter
                // The listener must be attached after the adapter is replaced, or row taps would
                // go to the old adapter.
                setListener()
            }
        } else { //無資料
            XLog.e(
                TAG,
                "fViewModel.cartInfo.value == null : ${fViewModel.cartInfo.value}"
            )
            binding.emptyLayout.visibility = View.VISIBLE
            binding.useCouponBottomSheetDialogRV.visibility = View.GONE
        }
    }

    /**
     * Walks carts, then groups, then items, and returns the coupon groups of the first item whose
     * id equals `itemId`. It returns null when `cartInfo` is not a `ShopCartInfo`, when `carts` or
     * `itemId` is null, or when no item matches.
     */
    fun getCouponGroupByItemId(): List<AbstractCouponGroup>? {
        val value = fViewModel.cartInfo.value as? ShopCartInfo
        val carts = value?.carts
        if (carts != null && itemId != null) {
            for (cart in carts) {
                if(cart?.groups != null) {
                    for (group in cart.groups!!) {
                        if (group?.items != null) {
                            for (item in group.items!!) {
                                if (itemId != null && itemId == item?.id) {
                                    return item?.couponGroups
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
     * Uses the same nested search as the coupon-group lookup, but returns the first matching
     * item's notice text, or null under the same conditions.
     */
    fun getCouponNoticeByItemId(): String? {
        val value = fViewModel.cartInfo.value as? ShopCartInfo
        val carts = value?.carts
        if (carts != null && itemId != null) {
            for (cart in carts) {
                if(cart?.groups != null) {
                    for (group in cart?.groups!!) {
                        if (group?.items != null) {
                            for (item in group?.items!!) {
                                if (itemId != null && itemId == item?.id) {
                                    return item?.couponNoticeText
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun setListener() {
        // Connects adapter row events to this dialog. A tapped coupon is only stored until
        // confirm. A cancel request from the adapter is sent straight away and does not close the
        // sheet.
        adapter?.setOnCartUseCouponListener(object : CartUseCouponAdapter.OnCartUseCouponListener {
            override fun setCoupon(coupon: Coupon) {
                setMCoupon(coupon)
            }

            override fun cancelApplyCoupon(site: String, actions: JSONArray) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The `site` argument passed by the adapter is not used; the global `SITE` is
                    // sent instead.
                    fViewModel.postValidate(ProjectXInitializedManager.SITE, actions)
                }
            }

        })
    }
}
