/*
 * Runs a bottom sheet where the user picks one package of a commodity, sets how many, then fills
 * each option group page by page before handing the result to a listener as an add-to-cart or
 * update-cart action. Selection state lives in PackageSelectBottomSheetViewModel, and observers on
 * the selected package, count and option redraw the sheet and reset the per-group selectedOptions
 * maps. A ViewPager2 shows the package and count on page 0 and option group n-1 on page n, and
 * only the previous and next buttons move it. The adapter reads and writes selections through the
 * PackageCallBack overrides. On dismiss or cancel the current choice is packed into a
 * SelectedPackageData for the listener.
 */
package com.dradadex.projectx.item

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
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

class PackagesSelectBottomSheetDialog :
    BaseBottomSheetDialog<BaseActivity<PackageSelectBottomSheetViewModel>, PackageSelectBottomSheetViewModel,
            BottomSheetPackagesSelectBinding>(),
    PackageCallBack {

    /**
     * Receives the dismiss snapshot and the submit action; with no listener set, both are dropped
     * silently.
     */
    private var packageSelectListener: PackageSelectListener? = null

    /**
     * Starting selection given through setSelectedPackage; it is read only once, in initViewModel
     * during onCreateView, so it must be set before the view is created.
     */
    private var selectedPackageData: SelectedPackageData? = null
    private val TAG = "PackagesSelectBottomSheetDialog"
    private var packageListAdapter: PackageListAdapter? = null
    /**
     * Filled by initViewModel from the commodity's tracking id, falling back to contractId or
     * displayId. Passed to every tracking call and exposed to the adapter via getTrackingId.
     */
    private var commodityTrackingId: String = ""
    /**
     * Index of the restored package within commodity.packages, handed to PackageListAdapter in
     * setUpView; stays 0 when nothing is restored or no id matches.
     */
    private var initPackagePosition = 0
    private var commodity: Commodity? = null
    private var check = 0

    private val tagBuyTogether = "tagBuyTogether"
    /**
     * Total price of the current package times its count, written by updateText. Tracking sends
     * "0" when it was never set, for example when the count never went above zero.
     */
    private var selectedPrice: String? = null

    private fun getBinding() = get_binding() as BottomSheetPackagesSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        set_binding(
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_packages_select,
                container,
                false
            )
        )
        getBinding().apply {
            viewmodel = fViewModel
            lifecycleOwner = viewLifecycleOwner
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        }
        // Read into a field that nothing else in this class reads.
        check = arguments?.getInt("check", 0) ?: 0

        // A new package discards all option choices and restarts the count text at "1", which also
        // reprices and rechecks stock in updateText.
        fViewModel.selectedCommodityPackage.observe(viewLifecycleOwner) {
            it?.let {
                XLog.e(TAG, "selectedCommodityPackage observe")
                clearAndInitOptions(it)

                getBinding().packageName.text = it.name
                getBinding().packageNum.updateText("1")

                setPreBtnView(false)
                // One page means there are no option pages, so page 0 already shows the final
                // submit label.
                if ((packageListAdapter?.itemCount
                        ?: 1) == 1) setNextBtnText(getFinalNextBtnText())
                else setNextBtnText("下一步")
            }
        }

        // Any count change wipes every group's choices, because the required totals scale with the
        // count and old picks would no longer add up.
        fViewModel.selectedCommodityPackageNum.observe(viewLifecycleOwner) { packageNum ->
            XLog.e(TAG, "selectedCommodityPackageNum observe")
            clearAndInitOptions(getSelectedPackage())
            // Counts below 1 leave every group empty, so nothing can be submitted.
            if (packageNum < 1) {
                return@observe
            }

            // Groups with at most one option are filled automatically for the chosen package count
            getSelectedPackage()?.optionGroups?.forEach { optionGroup ->
                if ((optionGroup.optionIds?.size ?: 0) <= 1) {
                    // A group with zero option ids adds nothing here. Example: quantity 2, one
                    // option id and count 3 give that option 6.
                    optionGroup.optionIds?.forEach { optionId ->
                        XLog.e(TAG, "optionId : " + optionId)
                        optionGroup.selectedOptions.put(
                            optionId, (optionGroup.quantity ?: 0) * packageNum
                        )
                    }
                }
            }
        }

        fViewModel.selectedCommodityOption.observe(viewLifecycleOwner) {
            it?.let {
                // A missing image becomes an empty string, which showOptionImg ignores, so the
                // current picture stays.
                showOptionImg(it.image ?: "")
            }
        }

        initViewModel()
        setUpView()
        return getBinding().root
    }

    /**
     * The ViewModel is scoped to this dialog, so its state lasts only as long as the dialog does.
     */
    override fun getFViewModel() = ViewModelProvider(this).get(
        PackageSelectBottomSheetViewModel::class.java
    )

    /**
     * Runs after the observers are registered and before setUpView, which depends on itemInfo and
     * initPackagePosition being filled here.
     */
    private fun initViewModel() {
        selectedPackageData?.let { packageData ->
            fViewModel.itemInfo.value = packageData.commodityData
            packageData.commodityData?.commodity?.packages?.forEachIndexed { index, commodityPackage ->
                if (commodityPackage.id == packageData.packageId) {
                    initPackagePosition = index
                    commodityPackage.optionGroups?.forEach { optionGroup ->
                        optionGroup.selectedOptions = HashMap()
                        if ((optionGroup.optionIds?.size ?: 0) <= 1) {
                            optionGroup.optionIds?.forEach { optionId ->
                                XLog.e(TAG, "optionId : " + optionId)
                                optionGroup.selectedOptions.put(
                                    optionId,
                                    (optionGroup.quantity ?: 0) * packageData.packageQuantity
                                )
                            }
                        }
                        // Restore the options chosen earlier for this group
                        packageData.optionGroups?.forEach { selectedGroup ->
                            if (selectedGroup != null && selectedGroup.id == optionGroup.id) {
                                // A saved entry with the same option id overwrites the auto-filled
                                // value, so the earlier user choice wins. A null option id is
                                // stored under an empty-string key.
                                selectedGroup.selectedOptions?.forEach { selectedOption ->
                                    optionGroup.selectedOptions.put(
                                        selectedOption?.id ?: "",
                                        selectedOption?.quantity ?: 0
                                    )
                                }
                            }
                        }
                    }
                    fViewModel.selectedCommodityPackage.setValue(commodityPackage, false)
                }
            }
            // The restored count is applied after the package, whatever package matched; it stays
            // unset when no package id matched.
            fViewModel.selectedCommodityPackageNum.setValue(packageData.packageQuantity, false)
        }
        // Fallback order for the tracking id: the commodity's own tracking id, then contractId in
        // Buy123 mode, otherwise displayId.
        commodityTrackingId = fViewModel.itemInfo.value?.commodity?.tracking?.trackingId
            ?: if (isFromBuy123()) {
                fViewModel.itemInfo.value?.commodity?.contractId ?: ""
            } else {
                fViewModel.itemInfo.value?.commodity?.displayId ?: ""
            }
        commodity = fViewModel.itemInfo.value?.commodity
    }

    fun setSelectedPackage(packageData: SelectedPackageData?) {
        selectedPackageData = packageData
    }

    fun setPackageSelectListener(packageSelectListener: PackageSelectListener) {
        this.packageSelectListener = packageSelectListener
    }

    /**
     * Only Buy123 mode swaps the header picture to the option's image; otherwise the commodity
     * image stays.
     */
    fun showOptionImg(image: String) {
        if (isFromBuy123() && image.isNotBlank()) getBinding().commodityImg.setPath(
            image, mContext
        )
    }

    /**
     * Clears the highlighted option and empties every group's map, then redraws the option pages.
     * Example: itemCount 4 refreshes positions 1 to 3; page 0 is skipped because it holds the
     * package list.
     */
    fun clearAndInitOptions(commodityPackage: CommodityPackage?) {
        XLog.e(TAG, "clearAndInitOptions")
        fViewModel.selectedCommodityOption.value = null
        commodityPackage?.optionGroups?.indices?.forEach {
            commodityPackage.optionGroups?.get(it)?.selectedOptions = HashMap()
        }
        XLog.e(TAG, "clearAndInitOptions itemCount : " + (packageListAdapter?.itemCount ?: 0))
        if ((packageListAdapter?.itemCount ?: 0) > 1) {
            packageListAdapter?.notifyItemRangeChanged(1, packageListAdapter?.itemCount!! - 1)
        }
    }

    /**
     * Shows the first detail image; an empty or missing list leaves the image view unchanged.
     */
    fun showCommodityImage() {
        fViewModel.itemInfo.value?.commodity?.images?.details?.let {
            if (it.isNotEmpty()) {
                getBinding().commodityImg.setPath(it[0], mContext)
            }
        }
    }

    fun setUpView() {
        XLog.e(TAG, "setUpView")
        // With no package list the sheet is dismissed. The let below is then skipped, so no
        // buttons or pager get wired.
        fViewModel.itemInfo.value?.commodity?.packages ?: run {
            XLog.e(TAG, "setUpView dismiss")
            dismiss()
        }
        showCommodityImage()
        fViewModel.itemInfo.value?.commodity?.packages?.let {
            getBinding().close.setOnClickListener {
                dismiss()
            }
            updateCvsInfo(it)

            // The adapter gets this dialog as its callback, so its pages read and write selections
            // through the overrides below.
            packageListAdapter = PackageListAdapter(
                fViewModel.itemInfo.value?.commodity, initPackagePosition, lifecycleScope, this
            )
            getBinding().packageListViewPager.adapter = packageListAdapter
            // Swiping is off, so moving between pages only happens through preBtn and nextBtn,
            // which check each step.
            getBinding().packageListViewPager.isUserInputEnabled = false
            getBinding().packageListViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    XLog.e(TAG, "onPageSelected position : $position")
                    // Position 1 is the first option page, reported as leaving the package page;
                    // later pages are reported as option-to-option steps.
                    setPreBtnView(position > 0)
                    if (position > 0) {
                        val screenName =
                            if (position == 1) "a_itemPackage_forward" else "a_options_next"
                        PreSelectTrackingManager.sendViewOptions(
                            commodityTrackingId,
                            screenName,
                            fViewModel.itemInfo.value?.commodity?.source_site ?: ""
                        )

                        getBinding().packageCountLayout.visibility = View.GONE
                        // Page n shows option group n-1, so the counter and the next button track
                        // whether that group's total is met.
                        updateNecessaryQuantityBySelectedPackage(
                            packageListAdapter?.optionGroups?.get(
                                position - 1
                            )
                        )
                        getBinding().optionGroupName.text =
                            packageListAdapter?.optionGroups?.get(position - 1)?.name
                        XLog.d(
                            TAG,
                            "onPageSelected packageListAdapter?.itemCount: ${packageListAdapter?.itemCount}, position: $position"
                        )
                        // The last page gets the final label, and earlier pages get the
                        // intermediate label.
                        if (position == (packageListAdapter?.itemCount ?: 1) - 1) {
                            setNextBtnText(getFinalNextBtnText())
                        } else setNextBtnText("下一步")
                    } else {
                        showCommodityImage()
                        getBinding().packageCountLayout.visibility = View.VISIBLE
                        getBinding().optionGroupName.text = "選擇方案"
                        // On page 0 in modify status, a package whose only group has one option
                        // needs no option pages, so the submit label shows directly. Otherwise an
                        // alcohol commodity outside modify status gets its own label.
                        var nextBtnText = arguments?.getString("status").run {
                            if (this == "modify" && getSelectedPackage()?.optionGroups?.size == 1
                                && getSelectedPackage()?.optionGroups?.get(0)?.optionIds?.size == 1
                            ) {
                                "修改購物車"
                            } else {
                                if (commodity?.alcohol == null || arguments?.getString("status") == "modify") "下一步"
                                else "購酒驗證"
                            }
                        }
                        setNextBtnText(nextBtnText)
                        // Page 0 allows going on only with a positive count and no out-of-stock
                        // warning showing.
                        val editDisable = getBinding().optionsNotEnough.visibility != View.GONE
                        setNextBtnBackground(
                            fViewModel.selectedCommodityPackageNum.value > 0 && !editDisable
                        )
                        // Coming back to page 0 restores the COD summary text, which option pages
                        // overwrite with the "selected / required" counter.
                        updateCvsInfo(fViewModel.itemInfo.value?.commodity?.packages)
                    }
                    super.onPageSelected(position)
                }
            })

            XLog.e(
                TAG,
                "selectedCommodityPackageNum : " + fViewModel.selectedCommodityPackageNum.value
            )
            getBinding().packageNum.updateText(fViewModel.selectedCommodityPackageNum.value.toString())
            // The count only changes once a package is selected, but the tracking event is sent on
            // every tap.
            getBinding().add.setOnClickListener {
                fViewModel.selectedCommodityPackage.value?.let {
                    val currentPackageNum = fViewModel.selectedCommodityPackageNum.value
                    val newPackageNum = currentPackageNum + 1


                    getBinding().packageNum.updateText(newPackageNum.toString())
                    fViewModel.selectedCommodityPackageNum.value = newPackageNum
                }
                PreSelectTrackingManager.sendAddItemPackageAmount(
                    commodityTrackingId,
                    "a_itemPackage_amountAdd"
                )
            }
            getBinding().delete.setOnClickListener {
                fViewModel.selectedCommodityPackage.value?.let {
                    val currentPackageNum = fViewModel.selectedCommodityPackageNum.value
                    if (currentPackageNum <= 1)
                        // This returns from the whole click handler, so at a count of 1 or less no
                        // decrement happens and no tracking event is sent.
                        return@setOnClickListener
                    val newPackageNum = currentPackageNum - 1

                    getBinding().packageNum.updateText(newPackageNum.toString())
                    fViewModel.selectedCommodityPackageNum.value = newPackageNum
                }
                PreSelectTrackingManager.sendMinusItemPackageAmount(
                    commodityTrackingId,
                    "a_itemPackage_amountMinus"
                )

            }
            getBinding().packageNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Typed counts are applied only when the keyboard closes. The text is rewritten with
            // the parsed number, and the count observer then resets the options.
            getBinding().packageNum.onKeyboardHidden = object :
                XClearFocusEditText.OnKeyboardHidden {
                override fun onKeyboardHidden() {
                    val editNum = Utils.parseInt(getBinding().packageNum.text.toString())
                    getBinding().packageNum.updateText(editNum.toString())
                    fViewModel.selectedCommodityPackageNum.value = editNum
                }
            }

            getBinding().preBtn.setOnClickListener {
                getBinding().packageListViewPager.apply {
                    val newItem = currentItem - 1
                    // Going back stops at page 0.
                    if (newItem >= 0) currentItem = newItem
                }
            }
            getBinding().nextBtn.setOnClickListener {
                XLog.e(TAG, "nextBtn onSingleClick : " + (packageListAdapter?.itemCount ?: 1))

                // Submission only happens on the last page. On page 0 of a single-page package,
                // the entrance and screen names use the package-page variants.
                if (getBinding().packageListViewPager.currentItem == (packageListAdapter?.itemCount
                        ?: 1) - 1) {
                    XLog.e(TAG, "加入購物車")

                    val entrance =
                        if (getBinding().packageListViewPager.currentItem == 0) "itemPackage" else "options"
                    // Status "modify" maps to update-cart names, "buyMore" to upsell names, and
                    // any other or missing status to add-to-cart names.
                    val screenName = when {
                        arguments?.getString("status") == "modify" -> {
                            if (getBinding().packageListViewPager.currentItem == 0) "a_itemPackage_updateCart" else "a_options_updateCart"
                        }
                        arguments?.getString("status") == "buyMore" -> {
                            if (getBinding().packageListViewPager.currentItem == 0) "a_itemPackage_upsell" else "a_options_upsell"
                        }
                        else -> {
                            if (getBinding().packageListViewPager.currentItem == 0) "a_itemPackage_addToCart" else "a_options_addToCart"
                        }
                    }
                    PreSelectTrackingManager.sendAddToCart(
                        commodity,
                        selectedPrice ?: "0",
                        entrance,
                        screenName
                    )
                    FirebaseEventManager.sendFirebaseAddToCart(
                        commodity?.name ?: "",
                        commodity?.displayId ?: "",
                        commodity?.productLine ?: "",
                        commodity?.tracking?.productCategory ?: "",
                        selectedPrice ?: "0",
                        commodity?.tracking?.paymentPossibility?.toDouble() ?: 0.0
                    )
                    if (arguments?.getString("status") == "modify") {
                        // Both branches carry the same ViewModel addToCart result; only the
                        // wrapper type tells the listener whether to update an existing cart line
                        // or add a new one.
                        packageSelectListener?.onSubmitBtnClick(SubmitBtnAction.UpDateCart(fViewModel.addToCart(screenName)))
                    } else packageSelectListener?.onSubmitBtnClick(SubmitBtnAction.AddToCart(fViewModel.addToCart(screenName)))
                } else {
                    // Advances one page only while a later page exists.
                    if ((packageListAdapter?.itemCount
                            ?: 1) > getBinding().packageListViewPager.currentItem + 1
                    ) getBinding().packageListViewPager.apply {
                        currentItem += 1
                    }
                }
            }
        }
    }

    /**
     * Final-page label: modify status first, then a plain add label when commodity.alcohol is
     * null, else the alcohol label.
     */
    private fun getFinalNextBtnText() = arguments?.getString("status").run {
        if (this == "modify") "修改購物車"
        else if (commodity?.alcohol == null) "加入購物車"
        else "購酒驗證"
    }

    /**
     * Both branches keep the button enabled with the same text; only visibility differs, and
     * INVISIBLE keeps its layout space on page 0.
     */
    private fun setPreBtnView(showPreBtn: Boolean) {
        if (showPreBtn) {
            getBinding().preBtn.apply {
                isEnabled = true
                tag = ""
                setPreBtnText("上一步")
                visibility = View.VISIBLE
            }
        } else {
            getBinding().preBtn.apply {
                isEnabled = true
                tag = ""
                setPreBtnText("上一步")
                visibility = View.INVISIBLE
            }
        }
    }

    private fun setPreBtnText(text: String) {
        // Posted to the view's queue, so the text changes after the current call returns, and
        // later posts from the same pass land last.
        getBinding().preBtn.post { getBinding().preBtn.text = text }
    }

    private fun setNextBtnText(text: String) {
        getBinding().nextBtn.post { getBinding().nextBtn.text = text }
    }

    /**
     * Writes "selected / required" into the canCvsCod view. Example: group quantity 2, count 3 and
     * picks adding up to 4 show "已選擇 4 / 6" and keep next disabled until the sum is exactly 6.
     */
    fun updateNecessaryQuantityBySelectedPackage(optionGroup: CommodityOptionGroup?) {
        getSelectedPackage()?.let {
            optionGroup?.let {
                val sum = getOptionsSum(optionGroup)
                val packageNum = fViewModel.selectedCommodityPackageNum.value
                getBinding().canCvsCod.text = "已選擇 $sum / ${(optionGroup.quantity?.times(packageNum))}"
                // A zero sum never enables the button, even when the required total is also zero.
                if (sum > 0 && sum == (optionGroup.quantity?.times(packageNum))) {
                    setNextBtnBackground(true)
                    return@updateNecessaryQuantityBySelectedPackage
                } else {
                    setNextBtnBackground(false)
                }
            }
        }
    }

    /**
     * The enabled color depends on Buy123 mode; disabled always uses the gray drawable.
     */
    fun setNextBtnBackground(enable: Boolean) {
        getBinding().nextBtn.isEnabled = enable
        getBinding().nextBtn.background =
            if (enable) {
                ContextCompat.getDrawable(
                    mContext,
                    if (isFromBuy123()) R.drawable.bg_radius_4_color_ff6b00 else R.drawable.bg_radius_4_color_f7422f
                )
            } else ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_color_e3e3e3)
    }

    /**
     * Labels COD pickup as available for all packages only when every codLimit is above zero.
     * Example: limits [3, null] give the partial label, while all zeros leave the text unchanged.
     */
    fun updateCvsInfo(commodityPackages: List<CommodityPackage>?) {
        commodityPackages?.let {
            val availableCvsList = mutableListOf<Int?>()
            it.forEach {
                availableCvsList.add(it.codLimit)
            }
            if (availableCvsList.filter { it ?: 0 > 0 }.size == it.size) {
                getBinding().canCvsCod.text = "全部可超取"
            } else if (availableCvsList.filter { it == 0 }.size != it.size) {
                getBinding().canCvsCod.text = "部分可超取"
            }
        }
    }

    /**
     * Focus is dropped and restored around setText so the field's focus ends as it began. Note
     * that the enabling and coloring below act on the packageNum view, not on the receiver.
     */
    fun EditText.updateText(text: String) {
        val hadFocus = hasFocus()
        if (hadFocus) {
            clearFocus()
        }
        setText(text)
        if (hadFocus) {
            requestFocus()
        }

        // Example: price 1200 and count 3 show "$3600" and store "3600" in selectedPrice for
        // tracking; a count of 0 shows the not-selected text and leaves selectedPrice as it was.
        val packageNum = Utils.parseInt(text)
        getBinding().packageNum.isEnabled = packageNum > 0
        fViewModel.selectedCommodityPackage.value?.let { commodityPackage ->
            if (packageNum > 0) {
                getBinding().selectedPackagePrice.text = "$${(commodityPackage.price ?: 0) * packageNum}"
                selectedPrice = ((commodityPackage.price ?: 0) * packageNum).toString()
            } else {
                getBinding().selectedPackagePrice.text = "尚未選擇"
            }

            // The stock check runs first and sets the add button and warning. This branch then
            // overrides next and delete by count, while on failure the check's own styling stays.
            if (checkOptionsRemainingEnough(packageNum)) {
                getBinding().add.setImageResource(R.drawable.ic_package_num_add_enable)
                if (packageNum > 0) {
                    getBinding().packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
                        )
                    )
                    getBinding().delete.setImageResource(R.drawable.ic_package_num_delete_enable)

                    setNextBtnBackground(true)
                } else {
                    getBinding().packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.color_gray_e3
                        )
                    )
                    getBinding().delete.setImageResource(R.drawable.ic_package_num_delete_disable)

                    setNextBtnBackground(false)
                }

                // Hint when the count exceeds the COD limit or the total exceeds the amount limit
                if (((commodityPackage.codLimit
                        ?: 0) > 0) && (packageNum > (commodityPackage.codLimit
                        ?: 0)) || isFromBuy123() && (commodityPackage.price
                        ?: 0) * packageNum > 20000 || !isFromBuy123() && (commodityPackage.price
                        ?: 0) * packageNum > 5000
                ) {
                    getBinding().packageCountHint.visibility = View.VISIBLE
                } else getBinding().packageCountHint.visibility = View.GONE
            }
        }
    }

    /**
     * Sums remaining stock over each group's option ids and fails at the first group that cannot
     * cover quantity × count. Example: quantity 2 with stocks 3 and 2 allow count 2 (4 ≤ 5) but
     * not 3 (6 > 5).
     */
    fun checkOptionsRemainingEnough(packageNum: Int): Boolean {
        getSelectedPackage()?.let { pkg ->
            pkg.optionGroups?.forEach { optionGroup ->
                var remaining = 0
                optionGroup.optionIds?.indices?.forEach {
                    // Option ids missing from commodity.options count as zero stock.
                    remaining +=
                        commodity?.options?.get(optionGroup.optionIds?.get(
                            it
                        ))?.remaining ?: 0
                }
                if ((optionGroup.quantity ?: 0) * packageNum > remaining) {
                    getBinding().packageCountHint.visibility = View.GONE
                    getBinding().optionsNotEnough.visibility = View.VISIBLE
                    getBinding().add.isEnabled = false
                    getBinding().add.setImageResource(R.drawable.ic_package_num_add_disable)
                    setNextBtnBackground(false)
                    // At a count of 1 or less there is nothing to lower to, so delete and the
                    // count field are shown disabled.
                    if (packageNum <= 1) {
                        getBinding().delete.setImageResource(R.drawable.ic_package_num_delete_disable)
                        getBinding().packageNum.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_gray_e3
                            )
                        )
                        getBinding().packageNum.isEnabled = false
                    } else {
                        getBinding().delete.setImageResource(R.drawable.ic_package_num_delete_enable)
                        getBinding().packageNum.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
                            )
                        )
                        getBinding().packageNum.isEnabled = true
                    }
                    return@checkOptionsRemainingEnough false
                }
            }
        }
        // Reached when every group has enough stock or no package is selected; both cases clear
        // the warning and enable add and next.
        getBinding().add.isEnabled = true
        getBinding().add.setImageResource(R.drawable.ic_package_num_add_enable)
        getBinding().optionsNotEnough.visibility = View.GONE
        setNextBtnBackground(true)
        return true
    }

    override fun packageSelect(commodityPackage: CommodityPackage?) {
        commodityPackage?.let {
            XLog.e(
                TAG,
                "commodityPackage id : " + it.id
            )
            // The ViewModel decides the new package; the selectedCommodityPackage observer then
            // does the reset.
            fViewModel.packageItemSelect(commodityPackage)
            XLog.e(
                TAG,
                "fViewModel.selectedCommodityPackage : " + fViewModel.selectedCommodityPackage.value.toString()
            )
        }
    }

    override fun getSelectedPackage() = fViewModel.selectedCommodityPackage.value

    override fun getSelectedPackageNum() = fViewModel.selectedCommodityPackageNum.value

    override fun optionUpdate(
        commodityOption: CommodityOption?,
        commodityOptionGroup: CommodityOptionGroup?,
        quantity: Int
    ) {
        commodityOptionGroup?.let {
            commodityOption?.let { option ->
                fViewModel.selectedCommodityOption.value = option
                option.id?.let { id ->
                    packageListAdapter?.optionGroups?.forEachIndexed { index, optionGroup ->
                        if (optionGroup.id == commodityOptionGroup.id) {
                            XLog.e(TAG, "quantity : " + quantity)
                            XLog.e(TAG, "optionGroups : " + optionGroup)
                            XLog.e(TAG, "selectedOptions : " + optionGroup.selectedOptions)
                            // Positive quantities are stored, and zero or less removes the entry.
                            // The highlighted option is cleared when it is the one being removed.
                            if (quantity > 0) {
                                optionGroup.selectedOptions?.put(id, quantity)
                            } else {
                                if (getSelectedOption()?.id == id) {
                                    fViewModel.selectedCommodityOption.value = null
                                }
                                optionGroup.selectedOptions?.remove(id)
                            }
                            updateNecessaryQuantityBySelectedPackage(optionGroup)
                            XLog.e(
                                TAG,
                                "after optionUpdate : " + optionGroup.selectedOptions?.get(id)
                                    .toString()
                            )
                            // Page offset is index + 1 because page 0 holds the package list.
                            packageListAdapter?.notifyPackageList(index + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only highlights the option and redraws its page; stored quantities are not changed.
     */
    override fun optionClick(commodityOption: CommodityOption?, commodityOptionGroup: CommodityOptionGroup?) {
        showOptionImg(commodityOption?.image ?: "")

        commodityOptionGroup?.let {
            commodityOption?.let { option ->
                fViewModel.selectedCommodityOption.value = option
                option.id?.let {
                    packageListAdapter?.optionGroups?.forEachIndexed { index, optionGroup ->
                        if (optionGroup.id == commodityOptionGroup.id) {
                            packageListAdapter?.notifyPackageList(index + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the group, option, id or map entry is missing.
     */
    override fun getSelectedOptionNum(
        commodityOptionGroup: CommodityOptionGroup?,
        option: CommodityOption?
    ) = commodityOptionGroup?.let {
        option?.let { option ->
            option.id?.let { id ->
                commodityOptionGroup.selectedOptions?.get(id)
            }
        }
    } ?: run { 0 }

    override fun getSelectedOption() = fViewModel.selectedCommodityOption.value

    /**
     * Returns 0 for a null group. Example: {a=2, b=3} sums to 5.
     */
    override fun getOptionsSum(optionGroup: CommodityOptionGroup?): Int {
        optionGroup?.let {
            val sum = it.selectedOptions?.values?.toMutableList()?.sum() ?: 0
            XLog.e(
                TAG,
                "getOptionsSum sum : " + sum
            )
            return sum
        } ?: return 0
    }

    /**
     * The key and value lists come from the same map, so their indexes line up. Example: {a=2,
     * b=3} without b gives 2; a null option counts only entries whose id is null.
     */
    override fun getOptionsSumExceptSpecificOption(
        optionGroup: CommodityOptionGroup?,
        option: CommodityOption?
    ): Int {
        optionGroup?.let {
            val optionIdList = it.selectedOptions?.keys?.toMutableList()
            val selectedNumList = it.selectedOptions?.values?.toMutableList()
            var sum = 0
            selectedNumList?.forEachIndexed { index, selectedNum ->
                if (optionIdList?.get(index) != option?.id) {
                    sum += selectedNum
                }
            }
            XLog.e(
                TAG,
                "getOptionsSumExceptSpecificOption sum : " + sum
            )
            return sum
        } ?: return 0
    }

    override fun getTrackingId() = commodityTrackingId

    override fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The listener is told only while the fragment is still attached, and it gets the selection as
     * it stands at that moment.
     */
    override fun dismiss() {
        if (isAdded) {
            packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
        }
        super.dismiss()
    }

    /**
     * Cancelling (back press or outside tap) also reports the current selection to the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
    }

    /**
     * Builds the same shape initViewModel reads back. Every group of the selected package is
     * included, even with no choices, along with package id, count and itemInfo.
     */
    private fun getSelectedPackageData(): SelectedPackageData {
        val selectedPackageOptionGroups = ArrayList<SelectedPackageOptionGroup>()
        XLog.d(
            TAG,
            "fViewModel.selectedCommodityPackage.value?.optionGroups: ${fViewModel.selectedCommodityPackage.value?.optionGroups}"
        )
        fViewModel.selectedCommodityPackage.value?.optionGroups?.forEach { optionGroup ->
            val selectOptions = ArrayList<SelectedOption>()
            optionGroup.selectedOptions?.apply {
                forEach { (key, value) ->
                    selectOptions.add(
                        SelectedOption(
                            key,
                            value
                        )
                    )
                }
            }
            selectedPackageOptionGroups.add(
                SelectedPackageOptionGroup(
                    optionGroup.id, selectOptions
                )
            )
        }
        return SelectedPackageData(
            fViewModel.selectedCommodityPackage.value?.id,
            fViewModel.selectedCommodityPackageNum.value,
            selectedPackageOptionGroups,
            fViewModel.itemInfo.value
        )
    }

    /**
     * Implemented by the host; onSubmitBtnClick fires on the last page, and onPackageDialogDismiss
     * fires on dismiss or cancel.
     */
    interface PackageSelectListener {
        fun onPackageDialogDismiss(packageData: SelectedPackageData?)
        fun onSubmitBtnClick(action: SubmitBtnAction)
    }

    /**
     * Both variants carry the same parameters; the type alone picks update versus add.
     */
    sealed class SubmitBtnAction {
        data class UpDateCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter) : SubmitBtnAction()
        data class AddToCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter) : SubmitBtnAction()
    }
}
