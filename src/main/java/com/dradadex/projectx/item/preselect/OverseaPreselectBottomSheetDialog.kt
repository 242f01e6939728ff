/*
 * Runs a bottom sheet where the user picks an option combination and a package count for a
 * commodity, then hands the result to a PackageSelectListener. A host fills it through
 * setCommodity, setSelectedPackage or initUserInputValue, and reports selection changes through
 * updatePreselectAddToCartRelatedUI and setUserSelectedSku. Fragment fields such as the image
 * lists, the tag and isSkuCanBeGenerate are combined with the view model's selected sku, package
 * and count LiveData. Count edits from the plus, minus and keyboard paths go through updateText,
 * which rewrites the field, recomputes the price and enables or disables the controls against the
 * sku's remaining stock. The cart button reads the "status" argument to pick the listener action
 * and tracking label.
 */
package com.dradadex.projectx.item.preselect

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.FragmentOverseaPreselectBottomSheetDialogBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityImageData
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.PreselectTag
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.tracking.OverseaPreselectTrackingManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.XClearFocusEditText
import kotlin.math.round

class OverseaPreselectBottomSheetDialog() :
    BaseBottomSheetDialog<BaseActivity<OverseaPreselectBottomSheetViewModel>,
            OverseaPreselectBottomSheetViewModel,
            FragmentOverseaPreselectBottomSheetDialogBinding>() {
    private val tag = this.javaClass.simpleName

    /**
     * ViewModelProvider(this) returns the instance cached for this dialog, so every read of
     * fViewModel sees the same view model and its LiveData.
     */
    override val fViewModel: OverseaPreselectBottomSheetViewModel get() =
        ViewModelProvider(this)[OverseaPreselectBottomSheetViewModel::class.java]

    /**
     * Also handed to the section adapter in setOverseaPreselectListener, so the dialog and the
     * adapter report to one listener.
     */
    private var listener: PackageSelectListener? = null
    private var commodityDefaultImage: String? = null
    private var commodityName: String?= null
    private var selectedPrice: String?= null
    private var selectedSkuImageUrl: String? = null
    /**
     * Kept so that setUpView can re-apply it once the view exists, even when setSelectedPackage
     * ran before the view was created.
     */
    private var selectedPackageData: SelectedPackageData? = null
    private val overseaAdapter by lazy {
        OverseaPreselectSectionAdapter()
    }
    /**
     * imageDataset and descDataset are parallel lists: the entry at one index in each gives the
     * image and its caption in the gallery.
     */
    private val imageDataset: MutableList<String> by lazy { mutableListOf<String>() }
    private val descDataset: MutableList<String> by lazy { mutableListOf<String>() }
    private var preselectTag: PreselectTag? = null

    /**
     * True only while the sku last passed to updatePreselectAddToCartRelatedUI was non-null; it
     * gates the count controls and the cart button.
     */
    private var isSkuCanBeGenerate: Boolean = false

    private val selectedPackage: CommodityPackage?
        get() = fViewModel.selectedCommodityPackage.value

    /**
     * Valid only between onCreateView and onDestroyView; any method touching views outside that
     * window throws on the !! here.
     */
    private val binding: FragmentOverseaPreselectBottomSheetDialogBinding
        get() = _binding!!

    /**
     * The cart button needs both a resolved sku and every attribute section chosen.
     */
    private val isAddToCartButtonEnabled: Boolean
        get() =  isSkuCanBeGenerate && isAllAttributeSectionBeenSet

    /**
     * Starts at true and flips on any unselected section, so a null chain or an empty attribute
     * list counts as all set.
     */
    private val isAllAttributeSectionBeenSet: Boolean
        get() {
            var selected = true
            selectedPackageData?.commodityData?.commodity?.attributes?.forEach { attribute ->
                if (!attribute.isThisSectionSelected())
                    selected = false
            }
            return selected
        }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, and the view model is bound
        // for the layout's data-binding expressions.
        _binding = FragmentOverseaPreselectBottomSheetDialogBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.viewmodel = fViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new count value is written back through updateText, which also refreshes the price
        // text and the enabled state of the controls.
        fViewModel.selectedCommodityPackageNum.observe(viewLifecycleOwner) {
            updateText(binding.packageNum, "$it")
        }
        fViewModel.commodityLiveData.observe(viewLifecycleOwner) {
            XLog.w(tag,"itemInfo, observe, it.commodity?.wordings?.preSelectNotice="+it?.wordings?.preSelectNotice)
            // The notice is hidden when the wording is null or empty, and its text falls back to
            // an empty string.
            binding.preSelectNotice.setText(it?.wordings?.preSelectNotice ?: "")
            binding.preSelectNotice.setVisibleOrGone(!(it?.wordings?.preSelectNotice.isNullOrEmpty()))
        }
        setUpView()
    }

    /**
     * Throws if the count LiveData holds null, so it is only safe after a count has been set.
     */
    fun getSelectedPackageNum(): Int {
        return fViewModel.selectedCommodityPackageNum.value!!
    }

    fun setUpView() {
        // Re-applies any package data stored by setSelectedPackage before the view existed.
        prepareSelectedPackageData(selectedPackageData)
        binding.preselectImageView.setOnClickListener {
            XLog.e(
                tag,
                "preselectImageView, OnClicked, 圖片點擊, "
            )
            // The gallery opens only when setCommodity collected at least one image.
            if (imageDataset.isNotEmpty()) {
                //將imageDataset, descDataset傳給下一頁
                val intent = Intent(requireContext(), XGalleryContainerActivity::class.java)
                intent.putExtra("xgallery_data", XGalleryDataXImageViewer(
                    imageData = CommodityImageData(ArrayList(imageDataset.filterNotNull()), null),
                    // the default image is placed first in the gallery, so the sku index shifts by one
                    visiblePosition = if (!commodityDefaultImage.isNullOrBlank()) fViewModel.getSelectedSkuIndex() + 1 else fViewModel.getSelectedSkuIndex(),
                    descData = descDataset
                )
                )
                intent.putExtra("xgallery_type", XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY)
                requireContext().startActivity(intent)
            }
        }
        binding.preselectCloseImageView.setOnClickListener { dismiss() }
        binding.overseaPreselectRecyclerView.adapter = overseaAdapter
        XLog.e(
            tag,
            "selectedCommodityPackageNum : " + fViewModel.selectedCommodityPackageNum.value.toString()
        )
        // Initial render of the stored count; this also sets the initial price and control states.
        updateText(binding.packageNum, fViewModel.selectedCommodityPackageNum.value!!.toString())
        binding.add.setOnClickListener {
            XLog.e(
                tag,
                "add, OnClicked, 加號"
            )
            // Taps are ignored until a package is selected. The listener itself does not check
            // stock; the upper limit comes from checkOptionsRemainingEnough disabling this button.
            if (fViewModel.selectedCommodityPackage.value == null) {
                return@setOnClickListener
            }
            // Example: a stored count of 2 becomes 3, shown first and then stored, which also
            // fires the count observer.
            val num = fViewModel.selectedCommodityPackageNum.value!! + 1
            updateText(binding.packageNum, num.toString())
            fViewModel.selectedCommodityPackageNum.value = num
        }
        binding.decrease.setOnClickListener {
            XLog.e(
                tag,
                "delete, OnClicked, 減號"
            )
            if (fViewModel.selectedCommodityPackage.value == null) {
                return@setOnClickListener
            }
            val num = fViewModel.selectedCommodityPackageNum.value!!
            // The count never goes below 1: at 1 the tap does nothing.
            if (num <= 1) {
                return@setOnClickListener
            }
            updateText(binding.packageNum, "${num - 1}")
            fViewModel.selectedCommodityPackageNum.value = num - 1
        }
        binding.packageNum.setOnKeyboardHidden(object :
            XClearFocusEditText.OnKeyboardHidden {
            override fun onKeyboardHidden() {
                // Typed value is clamped when the keyboard closes. Example: remaining 3 and typed
                // 10 gives 3. With no sku, remaining is 0, so any positive entry becomes 0.
                val num = Utils.parseInt(binding.packageNum.text.toString())
                val selectedSku = fViewModel.selectedSku.value
                val remaining = selectedSku?.remaining ?: 0
                XLog.d(
                    tag,
                    "onKeyboardHidden, num=$num, remaining=${remaining}"
                )
                when {
                    num > remaining -> {
                        updateText(binding.packageNum, remaining.toString())
                        fViewModel.selectedCommodityPackageNum.value = remaining
                    }
                    num > 0 -> {
                        updateText(binding.packageNum, "$num")
                        fViewModel.selectedCommodityPackageNum.value = num
                    }
                    else -> {
                        updateText(
                            binding.packageNum,
                            fViewModel.selectedCommodityPackageNum.value!!.toString()
                        )
                    }
                }
            }
        })

        // Only the "modify" status selects the first label; any other status or a missing argument
        // selects the second.
        binding.addToCartBtn.text = if (this.arguments?.getString("status") == "modify") {
            "修改購物車"
        } else{
            "加入購物車"
        }

        binding.addToCartBtn.setOnClickListener {
            XLog.e(
                tag,
                "addToCartBtn, OnClicked, 加入購物車鈕, arguments?.getString(STATUS)=${arguments?.getString("status")}"
            )
            // "modify" and "rebuyItem" send UpdateCart, while "buyMore" and every other status,
            // including none, send OverseaProductAddToCart. The same label is passed to both
            // addToCart and the tracking call, and the price falls back to "0".
            when (this.arguments?.getString("status")) {
                "modify" -> {
                    listener?.onPreselectAction(
                        PreselectItemAction.UpdateCart(fViewModel.addToCart("a_options_updateCart"))
                    )
                    OverseaPreselectTrackingManager.sendAddToCart(selectedPackageData?.commodityData?.commodity, selectedPrice ?: "0", "options", "a_options_updateCart")
                }
                "rebuyItem" -> {
                    OverseaPreselectTrackingManager.sendAddToCart(selectedPackageData?.commodityData?.commodity, selectedPrice ?: "0", "options", "a_options_rebuyItem")
                    listener?.onPreselectAction(
                        PreselectItemAction.UpdateCart(fViewModel.addToCart("a_options_rebuyItem"))
                    )
                }
                "buyMore" -> {
                    // The horizontal-upsell flag only changes the label; the action type stays the
                    // same.
                    val upsellType = if(this.arguments?.getBoolean("is_horizontal_upsell")== true){
                        "a_options_horizontalUpsell"
                    }else {
                        "a_options_upsell"
                    }
                    OverseaPreselectTrackingManager.sendAddToCart(selectedPackageData?.commodityData?.commodity, selectedPrice ?: "0", "options", upsellType)
                    listener?.onPreselectAction(
                        PreselectItemAction.OverseaProductAddToCart(fViewModel.addToCart(upsellType))
                    )
                }
                else -> {
                    OverseaPreselectTrackingManager.sendAddToCart(selectedPackageData?.commodityData?.commodity, selectedPrice ?: "0", "options", "a_options_addToCart")
                    listener?.onPreselectAction(
                        PreselectItemAction.OverseaProductAddToCart(fViewModel.addToCart("a_options_addToCart"))
                    )
                }
            }
        }
    }

    fun updateText(editText: EditText,
                   text: String
    ) {
        // The text is replaced while the field is unfocused, and focus is given back afterwards
        // only if it had focus before.
        val isFoucsing = editText.hasFocus()
        if (isFoucsing) {
            editText.clearFocus()
        }
        editText.setText(text)
        if (isFoucsing) {
            editText.requestFocus()
        }
        // Price is the package price times the count. Example: price 250 and count 3 show "$750"
        // and store "750" in selectedPrice for tracking.
        val num = Utils.parseInt(text)
        binding.packageNum.isEnabled = num > 0
        val selectedPackage = fViewModel.selectedCommodityPackage.value
        XLog.d(
            tag,
            "updateText, num=$num, text=$text"
        )
        when {
            selectedPackage != null -> {
                if (num > 0) {
                    binding.selectedPackagePrice.text = "$" + (selectedPackage.price ?: 0) * num
                    selectedPrice = ((selectedPackage.price ?: 0) * num).toString()
                } else {
                    binding.selectedPackagePrice.text = "尚未選擇"
                }
                // Control states are refreshed only when a package is selected; without one the
                // price simply shows $0.
                checkOptionsRemainingEnough(isSkuCanBeGenerate, num)
            }
            else -> {
                binding.selectedPackagePrice.text = "$0"
            }
        }
    }

    /**
     * Sets the icons and enabled state of plus and minus from the stock. Example: remaining 5 and
     * count 5 disable plus, while minus stays enabled because 5 > 1. With no sku both turn off and
     * the count is greyed.
     */
    private fun checkOptionsRemainingEnough(isSkuCanBeGenerate: Boolean, packageNum: Int): Boolean {
        val selectedSku = fViewModel.selectedSku.value
        val remaining = selectedSku?.remaining ?: 0
        val isPackageNumberAddable = isSkuCanBeGenerate && packageNum < remaining
        val isPackageNumberDecreasable = isSkuCanBeGenerate && packageNum > 1
        binding.add.setImageResource(if (isPackageNumberAddable) R.drawable.ic_package_num_add_enable else R.drawable.ic_package_num_add_disable)
        binding.decrease.setImageResource(if (isPackageNumberDecreasable) R.drawable.ic_package_num_delete_enable else R.drawable.ic_package_num_delete_disable)
        binding.packageNum.setTextColor(
            ContextCompat.getColor(
            mContext,
            if (isSkuCanBeGenerate) R.color.color_red_f7422f else R.color.color_gray_e3
        ))
        if (!isSkuCanBeGenerate) {
            // Written straight to the field rather than through updateText, so the stored count in
            // the view model keeps its value.
            binding.packageNum.setText("0")
        }
        binding.add.isEnabled = isPackageNumberAddable
        binding.addToCartBtn.isEnabled = isAddToCartButtonEnabled
        binding.packageNum.isEnabled = isSkuCanBeGenerate
        // Reports whether the count fits within the remaining stock; a count equal to the
        // remaining amount passes.
        return packageNum <= remaining
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog holds no views after they are destroyed.
        _binding = null
    }

    fun setOverseaPreselectListener(listener: PackageSelectListener?) {
        this.listener = listener
        overseaAdapter.setListener(listener)
    }

    /**
     * Refreshes the header. A null sku falls back to the commodity's first detail image, or to an
     * error drawable with no zoom icon. A non-null sku shows its own image, the price prefix and
     * the price for the current count.
     */
    private fun updateUserSelectedSkuInfo(sku: Sku?) {
        XLog.v(tag,"updateUserSelectedSkuInfo, commodityName=${commodityName}, sku.name=${sku?.name}, sku.image=${sku?.image}")
        if (sku == null) {
            binding.preselectSubtitleTextView.text = ""
            if (!commodityDefaultImage.isNullOrBlank()) {
                binding.preselectImageView.setPath(commodityDefaultImage,binding.preselectImageView.context)
                binding.preselectZoomIconImageView.setVisibleOrGone(true)
            } else {
                binding.preselectImageView.setImageResource(R.drawable.ic_imageview_error_state_pcone)
                binding.preselectZoomIconImageView.setVisibleOrGone(false)
            }
            binding.selectedPackagePricePrefix.text = ""
            binding.selectedPackagePrice.text = "$0"
            selectedSkuImageUrl = commodityDefaultImage
        } else {
            binding.preselectSubtitleTextView.text = ""
            selectedSkuImageUrl = sku.image
            binding.preselectImageView.setPath(selectedSkuImageUrl, binding.preselectImageView.context)
            binding.preselectZoomIconImageView.setVisibleOrGone(true)
            binding.selectedPackagePricePrefix.text =
                selectedPackageData?.commodityData?.commodity?.wordings?.preSelectPricePrefix
                    ?: ""
            binding.selectedPackagePrice.text = "$" + (selectedPackage?.price ?: 0) * getSelectedPackageNum()
        }
        XLog.d(
            tag,
            "setCommodity, preselectTag=${preselectTag}, commodityName=${commodityName}"
        )
        binding.preselectTagImageView.setPath(preselectTag?.imageUrl,binding.preselectTagImageView.context)
        val layoutParams = binding.preselectTagImageView.layoutParams
        // The tag is resized only when it declares both width and height and the view sits in a
        // ConstraintLayout.
        if (layoutParams is ConstraintLayout.LayoutParams && (preselectTag?.width != null && preselectTag?.height != null)) {
            val width = preselectTag?.width?.toFloatOrNull() ?: 0f
            val height = preselectTag?.height?.toFloatOrNull() ?: 0f

            val heightPx = Utils.dpToPx(height.toInt())
            // Width is derived from height and aspect ratio. Example: width "40" and height "20"
            // give round(20 × 2.0) = 40 dp wide and 20 dp high. The params change only if both
            // pixel sizes are positive.
            val widthPx = Utils.dpToPx(round(height * (width / height)).toInt())
            if (widthPx > 0 && heightPx > 0) {
                layoutParams.height = heightPx
                layoutParams.width = widthPx
            }
        }
    }

    /**
     * Passes the map straight to the adapter; the dialog keeps no copy.
     */
    fun updateEnableStatusMap(enableStatusMap: ArrayMap<String, Boolean>?) {
        overseaAdapter.updateEnableStatusMap(enableStatusMap)
    }

    fun updatePreselectAddToCartRelatedUI(sku: Sku?) {
        // The flag must be set before the next lines, because isAddToCartButtonEnabled and
        // checkOptionsRemainingEnough both read it.
        isSkuCanBeGenerate = sku != null
        binding.addToCartBtn.isEnabled = isAddToCartButtonEnabled
        binding.decrease.isEnabled = isSkuCanBeGenerate
        binding.packageNum.isEnabled = isSkuCanBeGenerate
        binding.add.isEnabled = isSkuCanBeGenerate
        checkOptionsRemainingEnough(isSkuCanBeGenerate, Utils.parseInt(binding.packageNum.text.toString()))
        setUserSelectedSku(sku)
    }

    /**
     * Looks up the package by id and uses only the first match. Every option group of that package
     * gets a fresh map. Every selected option from the incoming group with the same id is then copied into it,
     * keyed by option id. A null id is stored under "" and a null quantity as 0. A repeated id
     * keeps the last quantity.
     */
    private fun prepareSelectedPackageData(selectedPackageData: SelectedPackageData?) {
        XLog.w(tag, "prepareSelectedPackageData22, selectedPackageData.packageId=${selectedPackageData?.packageId}, selectedPackageData.packageQuantity=${selectedPackageData?.packageQuantity}")
        XLog.d(tag, "prepareSelectedPackageData22, selectedPackageData.optionGroups=${selectedPackageData?.optionGroups}")
        XLog.e(tag, "prepareSelectedPackageData33, selectedPackageData.commodityData=${selectedPackageData?.commodityData}")
        if (selectedPackageData == null) {
            return
        }
        // The commodity is published before the package lookup, so the notice observer updates
        // even when no package id matches.
        fViewModel.commodityLiveData.value = selectedPackageData.commodityData?.commodity
        val selectedCommodityPackage = selectedPackageData.commodityData?.commodity?.packages?.filter { it.id == selectedPackageData.packageId }
        selectedCommodityPackage?.getOrNull(0)?.let {
            XLog.v(tag, "prepareSelectedPackageData, filter完的list=${selectedCommodityPackage} commodityPackage.optionGroups=${it.optionGroups}")
            it.optionGroups?.forEach { commodityOptionGroup ->
                commodityOptionGroup.selectedOptions = HashMap()
                XLog.d(tag, "prepareSelectedPackageData, selectedOptions22, commodityOptionGroup.selectedOptions=${commodityOptionGroup.selectedOptions}")
                XLog.w(tag, "prepareSelectedPackageData, selectedPackageData.optionGroups=${selectedPackageData.optionGroups}")
                selectedPackageData.optionGroups?.forEach {
                    it?.let {
                        XLog.w(tag, "prepareSelectedPackageData, selectedPackageOptionGroup.id=${it.id}, commodityOptionGroup.id=${commodityOptionGroup.id}, selectedPackageOptionGroup.selectedOptions=${it.selectedOptions}")
                        if (it.id == commodityOptionGroup.id) it.selectedOptions?.forEach {
                            commodityOptionGroup.selectedOptions?.set(it?.id ?: "", it?.quantity ?: 0)
                        }
                    }
                }
            }
            fViewModel.selectedCommodityPackage.setValue(it, false)
        }
        XLog.i(tag, "setSelectedPackage, selectedPackageData.packageQuantity=${selectedPackageData.packageQuantity}")
        // The quantity is stored even when no package matched the id.
        fViewModel.selectedCommodityPackageNum.setValue(selectedPackageData.packageQuantity, false)
    }

    fun setCommodity(commodity: Commodity?) {
        commodityName = commodity?.name
        // The first detail image becomes the default image used by the header and as the gallery's
        // first entry.
        commodityDefaultImage = commodity?.images?.details?.getOrNull(0)

        // Only skus with a non-blank image are added. Example: skus A (image), B (none) and C
        // (image) with a default image give images [default, A, C] and captions [name, A, C].
        commodity?.skus?.forEach { sku ->
            sku?.image?.let {
                if (it.isNotBlank()) {
                    imageDataset.add(it)
                    descDataset.add(sku.name ?: "")
                }
            }
        }
        // The default goes in at index 0 after the sku images are collected, which is why the
        // gallery position shifts by one.
        if (!commodityDefaultImage.isNullOrBlank()) {
            imageDataset.add(0, commodityDefaultImage ?: "")
            descDataset.add(0, commodityName ?: "")
        }

        preselectTag = commodity?.preselectTag
        XLog.i(tag, "setCommodity, preselectTag=${preselectTag}, commodityName=${commodityName}, commodityDefaultImage=${commodityDefaultImage}, imageDataset=${imageDataset}")
        // The adapter receives the commodity's attributes as its sections.
        overseaAdapter.setDataset(commodity?.attributes)
    }

    fun setUserSelectedSku(sku: Sku?) {
        XLog.i(tag,"updateUserSelectedSkuInfo, commodityName=${commodityName}, sku.name=${sku?.name}, sku.image=${sku?.image}")
        // The sku is stored before the header update, so the header reads the new sku's data.
        fViewModel.selectedSku.value = sku
        updateUserSelectedSkuInfo(sku)
        if (sku != null) {
            // Any non-null sku resets the count to 1. The observer then rewrites the field and
            // price through updateText.
            fViewModel.selectedCommodityPackageNum.value = 1
        }
    }


    fun setSelectedPackage(selectedPackageData: SelectedPackageData?) {
        XLog.i(tag,"setSelectedPackage, selectedPackageData=${selectedPackageData}")
        // Stored for setUpView, then applied at once so the view model is filled even before the
        // view exists.
        this.selectedPackageData = selectedPackageData
        fViewModel.commodityLiveData.value= selectedPackageData?.commodityData?.commodity
        this.prepareSelectedPackageData(selectedPackageData)
    }

    fun initUserInputValue(userInputValue: List<String>?, selectedPackageData: SelectedPackageData) {
        XLog.d(tag,"initUserInputValue, userInputValue=${userInputValue}, selectedPackageData=${selectedPackageData}")
        overseaAdapter.initUserInputValue(userInputValue)
        setSelectedPackage(selectedPackageData)
        // Assigned again through the plain value setter after the package data is in place.
        fViewModel.selectedCommodityPackageNum.value = selectedPackageData.packageQuantity
    }

    fun updateSelectedOptionsStr(selectedOptionsStr: String?) {
        // A null or blank string shows a fixed prompt instead.
        binding.preselectTitleTextView.text = if (selectedOptionsStr.isNullOrBlank()) "請選擇規格" else selectedOptionsStr
    }
}
