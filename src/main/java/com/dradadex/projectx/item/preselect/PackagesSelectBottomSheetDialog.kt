/*
 * Runs a bottom sheet that takes the user through picking a package and a quantity, then filling
 * each of that package's option groups, and finally asks the host to add to or update the cart. A
 * ViewPager2 shows the package list at page 0 and option group n-1 at page n. The pager ignores
 * swipes, so pages change only through the previous and next buttons. The chosen package, its
 * count and the focused option live in PackageSelectBottomSheetViewModel, while per-option
 * quantities are written straight into each CommodityOptionGroup.selectedOptions map. The host
 * calls setSelectedPackage before the view is created and setPackageSelectListener to receive
 * results, since every dismissal and the final step report back through that listener.
 */
package com.dradadex.projectx.item.preselect

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetPackagesSelectBinding
import com.dradadex.projectx.item.PackageCallBack
import com.dradadex.projectx.item.PackageListAdapter
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.SelectedOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.SelectedPackageOptionGroup
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.XClearFocusEditText

/**
 * These hold the argument keys and values the dialog works with; the code below reads the same
 * strings as literals, such as "status" and "modify".
 */
const val CLICKED_HORIZONTAL_UPSELL_POSITION = "clickedHorizontalUpsellPosition"
const val IS_HORIZONTAL_UPSELL = "is_horizontal_upsell"
const val STATUS = "status"
const val REBUY_ITEM = "rebuyItem"
const val BUY_MORE = "buyMore"
const val MODIFY = "modify"

class PackagesSelectBottomSheetDialog : BaseBottomSheetDialog<BaseActivity<PackageSelectBottomSheetViewModel>, PackageSelectBottomSheetViewModel, BottomSheetPackagesSelectBinding>(),
    PackageCallBack {
    private val TAG = PackagesSelectBottomSheetDialog::class.java.simpleName
    /**
     * Earlier selection supplied by setSelectedPackage; only initViewModel reads it, during
     * onCreateView.
     */
    private var selectedPackageData: SelectedPackageData? = null
    private var commodity: Commodity? = null
    private var packageSelectListener: PackageSelectListener? = null
    private var commodityTrackingId = ""
    /**
     * Total price as text, written by updateText when the count is positive and sent in tracking
     * events with "0" as fallback.
     */
    private var selectedPrice: String? = null
    private var packageListAdapter: PackageListAdapter? = null

    /**
     * Passed to PackageListAdapter; initViewModel sets it to the index in commodity.packages of
     * the package matching the restored packageId, otherwise it stays 0.
     */
    private var initPackagePosition: Int = 0

    /**
     * Read from the "check" argument, 0 when absent.
     */
    private var check = 0

    private val tagBuyTogether = "tagBuyTogether"

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on each access, so every
     * read of fViewModel sees the same state.
     */
    override val fViewModel: PackageSelectBottomSheetViewModel
        get() = ViewModelProvider(this).get(PackageSelectBottomSheetViewModel::class.java)

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: BottomSheetPackagesSelectBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_packages_select, container, false)
        binding.viewmodel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        check = arguments?.getInt("check", 0) ?: 0

        // A new package clears all its option quantities, shows a count of 1 and hides the
        // previous button.
        fViewModel.selectedCommodityPackage.observe(viewLifecycleOwner) { commodityPackage ->
            if (commodityPackage != null) {
                XLog.e(TAG, "selectedCommodityPackage observe")
                clearAndInitOptions(commodityPackage)
                binding.packageName.text = commodityPackage.name
                updateText(binding.packageNum, "1")
                setPreBtnView(false)
                // With no adapter or a single page there is no later page, so the next button
                // already gets the final label.
                if (packageListAdapter?.itemCount ?: 1 == 1) {
                    setNextBtnText(getFinalNextBtnText())
                } else {
                    setNextBtnText("下一步")
                }
            }
        }
        // Each count change wipes the selected package's option quantities. For a count of 1 or
        // more it pre-fills groups offering at most one option, because that option alone must
        // make up the required amount. Example: a group with quantity 2 and one option id, at
        // count 3, gets that option set to 6.
        fViewModel.selectedCommodityPackageNum.observe(viewLifecycleOwner) { num ->
            XLog.e(TAG, "selectedCommodityPackageNum observe")
            clearAndInitOptions(getSelectedPackage())

            // A count below 1 leaves every option empty.
            if (num < 1) return@observe

            getSelectedPackage()?.optionGroups?.let { optionGroups ->
                optionGroups.forEach { optionGroup ->
                    if (optionGroup.optionIds?.size ?: 0 <= 1) {
                        optionGroup.optionIds?.forEach { optionId ->
                            XLog.e(TAG, "optionId : $optionId")
                            optionGroup.selectedOptions[optionId] = num * (optionGroup.quantity ?: 0)
                        }
                    }
                }
            }
        }
        // Only shows the image; a null option is ignored.
        fViewModel.selectedCommodityOption.observe(viewLifecycleOwner) { option ->
            option?.let {
                showOptionImg(it.image ?: "")
            }
        }

        // initViewModel must run before setUpView, which reads the itemInfo and
        // initPackagePosition that initViewModel fills.
        initViewModel()
        setUpView()
        return binding.root
    }

    /**
     * Restores the earlier selection. It stores the item data, finds the package whose id matches
     * packageId, rebuilds each of that package's groups' selectedOptions, and stores the package
     * and quantity in the view model.
     */
    private fun initViewModel() {
        selectedPackageData?.let { selectedPackageData ->
            fViewModel.itemInfo.value = selectedPackageData.commodityData
            selectedPackageData.commodityData?.commodity?.packages?.forEachIndexed { index, commodityPackage ->
                XLog.d(
                    TAG,
                    "initViewModel22, packageId=${selectedPackageData.packageId}, commodityPackage.id=${commodityPackage.id}"
                )
                if (commodityPackage.id == selectedPackageData.packageId) {
                    initPackagePosition = index
                    commodityPackage.optionGroups?.forEach { optionGroup ->
                        optionGroup.selectedOptions = HashMap()
                        // Single-option groups start at quantity times the saved package count, so
                        // they are complete without user input. Example: quantity 1 and
                        // packageQuantity 2 give 2.
                        if (optionGroup.optionIds?.size ?: 0 <= 1) {
                            optionGroup.optionIds?.forEach { optionId ->
                                XLog.e(TAG, "initViewModel22, optionId=$optionId")
                                optionGroup.selectedOptions[optionId] =
                                    selectedPackageData.packageQuantity * (optionGroup.quantity ?: 0)
                            }
                        }
                        // Saved quantities for the same group id then override the pre-fill; a
                        // saved option with a null quantity is stored as 0.
                        selectedPackageData.optionGroups?.forEach {
                            if (it != null && it.id == optionGroup.id) {
                                it.selectedOptions?.forEach {
                                    optionGroup.selectedOptions[it?.id ?: ""] = it?.quantity ?: 0
                                }
                            }
                        }
                    }
                    fViewModel.selectedCommodityPackage.setValue(commodityPackage, false)
                }
            }
            fViewModel.selectedCommodityPackageNum.setValue(selectedPackageData.packageQuantity, false)
        }
        // Uses the commodity's tracking id when present; otherwise contractId for buy123 items,
        // displayId for others, and an empty string when neither exists.
        commodityTrackingId = fViewModel.itemInfo.value?.commodity?.tracking?.trackingId
            ?: run {
                if (isFromBuy123)
                    fViewModel.itemInfo.value?.commodity?.contractId ?: ""
                else
                    fViewModel.itemInfo.value?.commodity?.displayId ?: ""
            }
        // Cached so label and tracking code can read the commodity without going through itemInfo.
        commodity = fViewModel.itemInfo.value?.commodity
    }

    /**
     * Only initViewModel in onCreateView reads this, so a call after the view exists does not
     * change what is shown.
     */
    fun setSelectedPackage(selectedPackageData: SelectedPackageData?) {
        this.selectedPackageData = selectedPackageData
    }

    /**
     * This listener receives the selection snapshot on every dismissal or cancel, and the cart
     * action from the next button.
     */
    fun setPackageSelectListener(packageSelectListener: PackageSelectListener) {
        this.packageSelectListener = packageSelectListener
    }

    /**
     * Only buy123 items swap the main image to the option's image; a blank path leaves the current
     * image in place.
     */
    fun showOptionImg(image: String) {
        if (isFromBuy123 && !image.isBlank()) {
            binding.commodityImg.setPath(image, mContext)
        }
    }

    /**
     * Replaces every group's selectedOptions with an empty map and clears the focused option. When
     * the adapter has more than one page, it redraws pages 1 onward so the option pages show the
     * cleared counts. Example: with 4 pages it redraws 3 pages starting at 1.
     */
    fun clearAndInitOptions(commodityPackage: CommodityPackage?) {
        XLog.e(TAG, "clearAndInitOptions")
        fViewModel.selectedCommodityOption.setValue(null)
        for (i in 0 until (commodityPackage?.optionGroups?.size ?: 0)) {
            commodityPackage?.optionGroups?.get(i)?.let {
                it.selectedOptions = HashMap()
            }
        }
        XLog.e(TAG, "clearAndInitOptions itemCount : ${packageListAdapter?.itemCount ?: 0}")
        if (packageListAdapter?.itemCount ?: 0 > 1) {
            packageListAdapter?.notifyItemRangeChanged(1, (packageListAdapter?.itemCount ?: 1) - 1)
        }
    }

    /**
     * Shows the first detail image; nothing changes when itemInfo or the image list is missing or
     * empty.
     */
    fun showCommodityImage() {
        (fViewModel.itemInfo.value ?: null).let {
            if (it != null)
                it.commodity?.images?.details?.let { details ->
                    if (details.isNotEmpty()) {
                        binding.commodityImg.setPath(details[0], mContext)
                    }
                }
        }
    }

    /**
     * Dismisses when the item has no package list; the rest of the setup below then runs only when
     * packages exist.
     */
    fun setUpView() {
        XLog.e(TAG, "setUpView")
        (fViewModel.itemInfo.value ?: null)?.commodity?.packages?.let {

        } ?: run {
            XLog.e(TAG, "setUpView dismiss")
            dismiss()
        }
        showCommodityImage()
        (fViewModel.itemInfo.value ?: null)?.commodity?.packages?.let { cVSInfo ->
            binding.close.setOnClickListener {
                dismiss()
            }
            // Sets the canCvsCod label from the packages' codLimit values.
            updateCvsInfo(cVSInfo)

            packageListAdapter = PackageListAdapter(
                fViewModel.itemInfo.value?.commodity,
                initPackagePosition,
                lifecycleScope,
                this
            )
            binding.packageListViewPager.adapter = packageListAdapter
            binding.packageListViewPager.isUserInputEnabled = false
            binding.packageListViewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Page 0 is the package page; a page p above 0 shows adapter
                    // optionGroups[p-1]. Each change resets the previous button, the labels and
                    // the next button's state.
                    override fun onPageSelected(position: Int) {
                        XLog.e(TAG, "onPageSelected position : $position")

                        setPreBtnView(position > 0)

                        if (position > 0) {
                            // The tracking label is "a_itemPackage_forward" on arriving at the
                            // first option page and "a_options_next" on later ones.
                            PreSelectTrackingManager.sendViewOptions(
                                commodityTrackingId,
                                if (position == 1) "a_itemPackage_forward" else "a_options_next",
                                fViewModel.itemInfo.value?.commodity?.source_site
                                    ?: ""
                            )
                            binding.packageCountLayout.visibility = GONE
                            // Shows the selected-out-of-required count and enables the next button
                            // only when this group is filled exactly.
                            updateNecessaryQuantityBySelectedPackage(
                                packageListAdapter?.optionGroups?.get(position - 1)
                            )
                            binding.optionGroupName.text =
                                packageListAdapter?.optionGroups?.get(position - 1)?.name

                            XLog.d(
                                TAG,
                                "onPageSelected packageListAdapter?.itemCount: ${packageListAdapter?.itemCount}, position: $position"
                            )

                            // Only the last page gets the final label; earlier option pages keep
                            // the step label.
                            if (position == (packageListAdapter?.itemCount ?: 1) - 1) {
                                setNextBtnText(getFinalNextBtnText())
                            } else {
                                setNextBtnText("下一步")
                            }
                        } else {
                            showCommodityImage()
                            binding.packageCountLayout.visibility = VISIBLE
                            binding.optionGroupName.text = "選擇方案"
                            // On the package page, modify mode shows the modify label only when
                            // the package has exactly one group holding one option id. Alcohol
                            // items outside modify mode get their own label.
                            setNextBtnText(
                                if (arguments?.getString("status") == "modify" && getSelectedPackage()?.optionGroups?.size == 1 && getSelectedPackage()?.optionGroups?.get(
                                        0
                                    )?.optionIds?.size == 1
                                ) {
                                    "修改購物車"
                                } else if (commodity?.alcohol != null && arguments?.getString("status") != "modify") {
                                    "購酒驗證"
                                } else {
                                    "下一步"
                                }
                            )
                            // Enabled only when a count above 0 is set and the not-enough notice
                            // is hidden.
                            setNextBtnBackground(
                                fViewModel.selectedCommodityPackageNum.value ?: 0 > 0 && binding.optionsNotEnough.visibility == GONE
                            )
                            // Restores the canCvsCod label, which option pages overwrite with
                            // selected counts.
                            updateCvsInfo(
                                fViewModel.itemInfo.value?.commodity?.packages
                            )
                        }
                        super.onPageSelected(position)
                    }
                }
            )

            XLog.e(TAG, "selectedCommodityPackageNum : ${fViewModel.selectedCommodityPackageNum.value}")

            // Shows the restored count, or 0 when none was set.
            updateText(binding.packageNum, "${fViewModel.selectedCommodityPackageNum.value ?: 0}")

            // Only acts when a package is selected: the new count goes through updateText, then
            // into the view model, whose observer re-fills the options. The tracking event is sent
            // even when nothing changed.
            binding.add.setOnClickListener {
                fViewModel.selectedCommodityPackage.value?.run {
                    fViewModel.selectedCommodityPackageNum.value?.let {
                        val newValue = it + 1
                        updateText(binding.packageNum, "$newValue")
                        fViewModel.selectedCommodityPackageNum.setValue(newValue)
                    }
                }
                PreSelectTrackingManager.sendAddItemPackageAmount(
                    commodityTrackingId,
                    "a_itemPackage_amountAdd"
                )
            }
            // The count never drops below 1 here; at 1 the listener returns early and also skips
            // the tracking event.
            binding.delete.setOnClickListener {
                fViewModel.selectedCommodityPackage.value?.run {
                    fViewModel.selectedCommodityPackageNum.value?.let {
                        if (it <= 1) return@setOnClickListener
                        val newValue = it - 1
                        updateText(binding.packageNum, "$newValue")
                        fViewModel.selectedCommodityPackageNum.setValue(newValue)
                    }
                }
                PreSelectTrackingManager.sendMinusItemPackageAmount(
                    commodityTrackingId,
                    "a_itemPackage_amountMinus"
                )
            }
            binding.packageNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Typed counts apply only when the keyboard hides. The text is parsed with
            // Utils.parseInt, written back in that parsed form and stored, which also triggers the
            // count observer.
            binding.packageNum.setOnKeyboardHidden(object : XClearFocusEditText.OnKeyboardHidden {
                override fun onKeyboardHidden() {
                    val num = Utils.parseInt(binding.packageNum.text.toString())
                    updateText(binding.packageNum, "$num")
                    fViewModel.selectedCommodityPackageNum.setValue(num)
                }
            })

            // Steps back one page, never below page 0.
            binding.preBtn.setOnClickListener {
                if (binding.packageListViewPager.currentItem - 1 >= 0) {
                    binding.packageListViewPager.currentItem--
                }
            }

            // On the last page this sends tracking and asks the host to change the cart; on
            // earlier pages it only moves forward one page.
            binding.nextBtn.setOnClickListener {
                XLog.e(TAG, "nextBtn onSingleClick : ${packageListAdapter?.itemCount ?: 1}")
                val eventType: String = if (binding.packageListViewPager.currentItem == 0) {
                    "itemPackage"
                } else {
                    "options"
                }
                if (binding.packageListViewPager.currentItem == (packageListAdapter?.itemCount
                        ?: 1) - 1
                ) {
                    XLog.e(TAG, "加入購物車")

                    // The index starts with "a_" and gets a suffix chosen by status and page.
                    // Example: status "buyMore" on page 0 with clickedHorizontalUpsellPosition 2
                    // gives "a_cart_cartRecommend_2", or "a_cart_cartRecommend" without that
                    // argument.
                    var buttonIndex = "a_"
                    when {
                        arguments?.getString("status") == "modify" -> {
                            buttonIndex += if (binding.packageListViewPager.currentItem == 0) {
                                "itemPackage_updateCart"
                            } else {
                                "options_updateCart"
                            }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                eventType,
                                buttonIndex
                            )
                        }
                        arguments?.getString("status") == "buyMore" -> {
                            buttonIndex += if (binding.packageListViewPager.currentItem == 0) {
                                "cart_cartRecommend" + if (arguments?.get("clickedHorizontalUpsellPosition") != null) "_" + arguments?.getInt(
                                    "clickedHorizontalUpsellPosition"
                                ) else ""
                            } else {
                                if (arguments?.getBoolean("is_horizontal_upsell") == true) "options_horizontalUpsell" else "options_upsell"
                            }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                eventType,
                                buttonIndex
                            )
                        }
                        else -> {
                            buttonIndex += if (binding.packageListViewPager.currentItem == 0) {
                                "itemPackage_addToCart"
                            } else {
                                "options_addToCart"
                            }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                eventType,
                                buttonIndex
                            )
                        }
                    }
                    // Sent on every final-step press, with the last computed total price or "0".
                    FirebaseEventManager.sendFirebaseAddToCart(
                        commodity?.name ?: "",
                        commodity?.displayId ?: "",
                        commodity?.productLine ?: "",
                        commodity?.tracking?.productCategory ?: "",
                        selectedPrice ?: "0",
                        commodity?.tracking?.paymentPossibility?.toDouble() ?: 0.0
                    )
                    // The button index becomes the request's ref; modify mode asks for UpdateCart,
                    // and every other status asks for AddToCart.
                    if (arguments?.getString("status") == "modify") {
                        packageSelectListener?.onPreselectAction(
                            PreselectItemAction.UpdateCart(
                                fViewModel.addToCart(buttonIndex)
                            )
                        )
                    } else {
                        packageSelectListener?.onPreselectAction(
                            PreselectItemAction.AddToCart(
                                fViewModel.addToCart(buttonIndex)
                            )
                        )
                    }
                } else if ((packageListAdapter?.itemCount ?: 1) > binding.packageListViewPager.currentItem + 1) {
                    binding.packageListViewPager.currentItem++
                }
            }
        }
    }

    /**
     * Label precedence: modify status first, then alcohol items, then the default add label.
     */
    private fun getFinalNextBtnText(): String {
        return when {
            arguments?.getString("status") == "modify" -> {
                "修改購物車"
            }
            commodity?.alcohol != null -> {
                "購酒驗證"
            }
            else -> {
                "加入購物車"
            }
        }
    }

    /**
     * Both branches enable the button and reset its tag and text; hiding uses INVISIBLE, so the
     * button keeps its space in the layout.
     */
    private fun setPreBtnView(show: Boolean) {
        if (show) {
            binding.preBtn.isEnabled = true
            binding.preBtn.tag = ""
            setPreBtnText("上一步")
            binding.preBtn.visibility = VISIBLE
        } else {
            binding.preBtn.isEnabled = true
            binding.preBtn.tag = ""
            setPreBtnText("上一步")
            binding.preBtn.visibility = INVISIBLE
        }
    }

    /**
     * The text is set through post, so it applies on a later turn of the view's message queue
     * rather than at once.
     */
    private fun setPreBtnText(text: String) {
        binding.preBtn.post(Runnable {
            binding.preBtn.text = text
        })
    }

    private fun setNextBtnText(text: String) {
        binding.nextBtn.post(Runnable {
            binding.nextBtn.text = text
        })
    }

    /**
     * Shows "selected / required" for the group. The next button is enabled only when the sum is
     * positive and equals quantity times the package count. Example: quantity 2 and count 3 need
     * 6, so a sum of 5 or 7 keeps it disabled. With no selected package nothing changes.
     */
    fun updateNecessaryQuantityBySelectedPackage(optionGroup: CommodityOptionGroup?) {
        getSelectedPackage()?.let {
            optionGroup?.let {
                val optionSum = getOptionsSum(optionGroup)
                val num = fViewModel.selectedCommodityPackageNum.value ?: 0
                binding.canCvsCod.text = "已選擇 $optionSum / ${optionGroup.quantity?.times(num)}"
                if (optionSum <= 0 || optionSum != (optionGroup.quantity ?: 0) * num) {
                    setNextBtnBackground(isEnable = false)
                } else {
                    setNextBtnBackground(isEnable = true)
                }
            }
        }
    }

    /**
     * The enabled background differs between buy123 and other sites; disabled uses one shared
     * drawable.
     */
    fun setNextBtnBackground(isEnable: Boolean) {
        binding.nextBtn.isEnabled = isEnable
        binding.nextBtn.background = if (isEnable) {
            ContextCompat.getDrawable(
                mContext,
                if (isFromBuy123) R.drawable.bg_radius_4_color_ff6b00 else R.drawable.bg_radius_4_color_f7422f
            )
        } else {
            ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_radius_4_color_e3e3e3
            )
        }
    }

    /**
     * Sets the first label when every codLimit is positive and leaves the text as it was when all
     * are exactly 0. Any other mix gives the second label. A null limit counts as neither, so [5,
     * null] gives the second label, and an empty list gives the first.
     */
    fun updateCvsInfo(packages: List<CommodityPackage>?) {
        packages?.let {
            val canCVSCOD = ArrayList<Int?>()
            for (i in 0 until it.size) {
                canCVSCOD.add(it[i].codLimit)
            }
            if (canCVSCOD.count { it ?: 0 > 0 } == it.size) {
                binding.canCvsCod.text = "全部可超取"
            } else {
                if (canCVSCOD.count {
                        it == 0
                    } == it.size
                ) {

                } else {
                    binding.canCvsCod.text = "部分可超取"
                }
            }
        }
    }

    /**
     * Focus is dropped around setText and given back afterwards, so the field ends up with the
     * focus state it had.
     */
    fun updateText(editText: EditText, text: String) {
        val hasFocus = editText.hasFocus()
        if (hasFocus) {
            editText.clearFocus()
        }
        editText.setText(text)
        if (hasFocus) {
            editText.requestFocus()
        }
        // From here on, the count field is enabled only for a positive count, whichever EditText
        // was passed.
        val num = Utils.parseInt(text)
        binding.packageNum.isEnabled = num > 0
        (fViewModel.selectedCommodityPackage.value ?: null)?.let {
            if (num > 0) {
                // Example: price 350 and count 2 show "$700" and store "700"; a null price counts
                // as 0.
                binding.selectedPackagePrice.text = "$${(it.price ?: 0) * num}"
                selectedPrice = "${(it.price ?: 0) * num}"
            } else {
                binding.selectedPackagePrice.text = "尚未選擇"
            }
            // When a group lacks stock, checkOptionsRemainingEnough has already set the buttons
            // and notice, so this block is skipped and the hint keeps its state.
            if (checkOptionsRemainingEnough(num)) {
                binding.add.setImageResource(R.drawable.ic_package_num_add_enable)
                if (num > 0) {
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f
                        )
                    )
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_enable)
                    setNextBtnBackground(isEnable = true)
                } else {
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_e3
                        )
                    )
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_disable)
                    setNextBtnBackground(isEnable = false)
                }
                // The hint shows when the count exceeds a positive codLimit, or the total exceeds
                // 20000 for buy123 items or 5000 for others.
                if (
                    (it.codLimit ?: 0 > 0 && num > (it.codLimit ?: 0))
                    || (isFromBuy123 && (it.price ?: 0) * num > 20000)
                    || (if (isFromBuy123) false else (it.price ?: 0) * num > 5000)
                ) {
                    binding.packageCountHint.visibility = VISIBLE
                } else {
                    binding.packageCountHint.visibility = GONE
                }
            }
        }
    }

    /**
     * For each group of the selected package, adds up the remaining stock of its option ids from
     * commodity.options, counting missing entries as 0, and compares it with quantity times
     * packageNum. The first short group sets the not-enough state and returns false from the whole
     * function, since forEach is inline. Example: quantity 2, stock 3 and 2, count 3 needs 6 > 5,
     * so false. With no package or no groups it returns true and re-enables add and next.
     */
    fun checkOptionsRemainingEnough(packageNum: Int): Boolean {
        getSelectedPackage()?.optionGroups?.forEach { optionGroup ->
            val selectedOptions = optionGroup.optionIds?.size ?: 0
            var remainingSum = 0
            for (i in 0 until selectedOptions) {
                val optionRemaining: Int = commodity?.let {
                    it.options?.let {
                        it[optionGroup.optionIds?.get(i)]?.let { it.remaining } ?: 0
                    }
                } ?: 0
                remainingSum += optionRemaining
            }
            if ((optionGroup.quantity ?: 0) * packageNum > remainingSum) {
                binding.packageCountHint.visibility = GONE
                binding.optionsNotEnough.visibility = VISIBLE
                binding.add.isEnabled = false
                binding.add.setImageResource(R.drawable.ic_package_num_add_disable)
                setNextBtnBackground(isEnable = false)
                // Above a count of 1 the user can still lower the count, so delete and the field
                // stay active.
                if (packageNum > 1) {
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_enable)
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f
                        )
                    )
                    binding.packageNum.isEnabled = true
                } else {
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_disable)
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_e3
                        )
                    )
                    binding.packageNum.isEnabled = false
                }
                return false
            }
        }
        binding.add.isEnabled = true
        binding.add.setImageResource(R.drawable.ic_package_num_add_enable)
        binding.optionsNotEnough.visibility = GONE
        setNextBtnBackground(isEnable = true)
        return true
    }

    /**
     * Called by the adapter when a package is picked; null is ignored, otherwise the view model
     * stores the package with a count of 1.
     */
    override fun packageSelect(commodityPackage: CommodityPackage?) {
        commodityPackage?.let {
            XLog.e(TAG, "commodityPackage id : ${commodityPackage.id}")
            fViewModel.packageItemSelect(commodityPackage)
            XLog.e(
                TAG,
                "fViewModel.selectedCommodityPackage : ${fViewModel.selectedCommodityPackage.value}"
            )
        }
    }

    override fun getSelectedPackage(): CommodityPackage? {
        return fViewModel.selectedCommodityPackage.value
    }

    override fun getSelectedPackageNum(): Int {
        return fViewModel.selectedCommodityPackageNum.value ?: 0
    }

    /**
     * Records a new quantity for one option, written to the adapter's group with the same id.
     * Positive values are stored; 0 or less removes the entry and clears the focused option if it
     * was this one. The group is then re-checked and its page, index + 1 after the package page,
     * is redrawn.
     */
    override fun optionUpdate(
        commodityOption: CommodityOption?,
        commodityOptionGroup: CommodityOptionGroup?,
        quantity: Int
    ) {
        commodityOptionGroup?.let {
            commodityOption?.let { option ->
                fViewModel.selectedCommodityOption.setValue(option)
                option.id?.let { optionId ->
                    packageListAdapter?.optionGroups?.forEachIndexed { index, optionGroup ->
                        if (optionGroup.id == it.id) {
                            XLog.e(TAG, "quantity : $quantity")
                            XLog.e(TAG, "optionGroups : $optionGroup")
                            XLog.e(TAG, "selectedOptions : ${optionGroup.selectedOptions}")
                            if (quantity > 0) {
                                optionGroup.selectedOptions[optionId] = quantity
                            } else {
                                if (getSelectedOption()?.id == optionId) fViewModel.selectedCommodityOption.setValue(
                                    null
                                )
                                optionGroup.selectedOptions.remove(optionId)
                            }
                            updateNecessaryQuantityBySelectedPackage(optionGroup)
                            XLog.e(
                                TAG,
                                "after optionUpdate : ${optionGroup.selectedOptions[optionId]}"
                            )
                            packageListAdapter?.notifyPackageList(index + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only focuses the option and redraws its page; quantities stay unchanged.
     */
    override fun optionClick(
        commodityOption: CommodityOption?,
        commodityOptionGroup: CommodityOptionGroup?
    ) {
        showOptionImg(commodityOption?.image ?: "")
        commodityOptionGroup?.let {
            commodityOption?.let { option ->
                fViewModel.selectedCommodityOption.setValue(option)
                option.id?.let { optionId ->
                    packageListAdapter?.optionGroups?.forEachIndexed { index, optionGroup ->
                        if (optionGroup.id == it.id) {
                            packageListAdapter?.notifyPackageList(index + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when either argument is null, the option has no id or the option has no entry.
     */
    override fun getSelectedOptionNum(
        commodityOptionGroup: CommodityOptionGroup?,
        option: CommodityOption?
    ): Int {
        return if (commodityOptionGroup != null && option != null) {
            option.id?.let { commodityOptionGroup.selectedOptions[it] } ?: 0
        } else 0
    }

    override fun getSelectedOption(): CommodityOption? {
        return fViewModel.selectedCommodityOption.value
    }

    /**
     * Sums every quantity in the group's map; a null group gives 0.
     */
    override fun getOptionsSum(optionGroup: CommodityOptionGroup?): Int {
        var sum = 0
        optionGroup?.let {
            arrayListOf<Int>().apply {
                addAll(optionGroup.selectedOptions.values.toList())
            }.forEach {
                sum += it
            }
            XLog.e(TAG, "getOptionsSum sum : $sum")
            return sum
        }
        return 0
    }

    /**
     * Keys and values are copied from the same map, so index i pairs each option with its
     * quantity. Example: {a=2, b=3} without option a gives 3; a null option sums all.
     */
    override fun getOptionsSumExceptSpecificOption(
        optionGroup: CommodityOptionGroup?,
        option: CommodityOption?
    ): Int {
        var sum = 0
        optionGroup?.let {
            val optionIds = arrayListOf<String>()
            optionIds.addAll(optionGroup.selectedOptions.keys.toList())
            val values = arrayListOf<Int>()
            values.addAll(optionGroup.selectedOptions.values.toList())
            for (i in 0 until values.size) {
                if (optionIds[i] != option?.id) {
                    sum += values[i]
                }
            }
            XLog.e(TAG, "getOptionsSumExceptSpecificOption sum : $sum")
            return sum
        }
        return 0
    }

    override fun getTrackingId(): String {
        return commodityTrackingId
    }

    override fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    /**
     * Reports the current selection only while the fragment is added, then dismisses.
     */
    override fun dismiss() {
        if (isAdded) {
            packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
        }
        super.dismiss()

    }

    /**
     * Cancelling also reports the current selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
    }

    /**
     * Builds the snapshot sent to the listener from the package id, the count or 0, each group's
     * selected options and the item data. A missing package gives a null id and no groups.
     */
    private fun getSelectedPackageData(): SelectedPackageData {
        val selectedPackageOptionGroups = arrayListOf<SelectedPackageOptionGroup>()
        XLog.d(
            TAG,
            "fViewModel.selectedCommodityPackage.value?.optionGroups: ${fViewModel.selectedCommodityPackage.value?.optionGroups}"
        )
        fViewModel.selectedCommodityPackage.value?.optionGroups?.let { optionGroups ->
            optionGroups.forEach { optionGroup ->
                val selectedOptions = arrayListOf<SelectedOption>()
                optionGroup.selectedOptions.forEach {
                    selectedOptions.add(SelectedOption(it.key, it.value))
                }
                selectedPackageOptionGroups.add(
                    SelectedPackageOptionGroup(optionGroup.id, selectedOptions)
                )
            }
        }
        return SelectedPackageData(
            fViewModel.selectedCommodityPackage.value?.id,
            fViewModel.selectedCommodityPackageNum.value ?: 0,
            selectedPackageOptionGroups,
            fViewModel.itemInfo.value
        )
    }

}
