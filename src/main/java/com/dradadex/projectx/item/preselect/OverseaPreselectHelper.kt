/*
 * Tracks a shopper's attribute choices for one commodity and works out which attribute values can
 * still be picked, given SKU stock. Assigning skus through initOverseaPreselectHelper turns each
 * SKU into a list of "propertyId,valueId" pairs, a joined string of those pairs and a per-SKU
 * stock list. Assigning attributes starts an empty userInputValues and builds enableStatusMap with
 * a true entry per attribute value. onPreselectItemClicked edits userInputValues and the display
 * names in userSelectedOption; checkProcess then rewrites enableStatusMap from that input, and
 * getSkuBy matches a full choice to one SKU. initSelectedPackageData and
 * getSelectedCommodityPackageBy restore an earlier selection from the state set up at init.
 */
package com.dradadex.projectx.item.preselect

import androidx.collection.ArrayMap
import com.dradadex.projectx.model.Attribute
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.Sku

class OverseaPreselectHelper {
    private val tag = javaClass.simpleName
    /**
     * Maps an attribute section index to the display name picked in it; an empty string marks a
     * section whose choice was toggled off again.
     */
    private val userSelectedOption: ArrayMap<Int, String> by lazy { ArrayMap() }
    /**
     * Assigning SKUs rebuilds flatSkus (whose own setter rebuilds flatSkusStr) and
     * skuRemainingStatus, so all three stay index-aligned with this list.
     */
    private var skus: List<Sku>? = null
        set(value) {
            field = value
            flatSkus = initFlatSkus(value)
            skuRemainingStatus = initSkuRemainingStatus(value)
        }
    /**
     * Stock per SKU, at the same index as skus; a null remaining becomes 0, so such SKUs count as
     * out of stock everywhere below.
     */
    private var skuRemainingStatus: List<Int>? = null
    /**
     * Assigning attributes swaps in a fresh, empty userInputValues and rebuilds enableStatusMap,
     * so any earlier selection pairs are dropped.
     */
    private var attributes: List<Attribute>? = null
        set(value) {
            field = value
            userInputValues = initUserInputValues()
            enableStatusMap = initEnableStatusMap(value)
        }
    private var commodityPackages: List<CommodityPackage>? = null
    /**
     * Keyed by "propertyId,valueId"; true means the value may be picked. checkProcess overwrites
     * the values in place and hands back this same instance.
     */
    private var enableStatusMap: ArrayMap<String, Boolean>? = null
    /**
     * One entry per SKU, holding its "propertyId,valueId" pairs in the SKU's own attribute order.
     */
    private var flatSkus: List<List<String>>? = null
        set(value) {
            field = value
            flatSkusStr = generateFlatSkusStr(value)
        }
    /**
     * Example: [["1,10","2,20"],["1,11","2,20"]] becomes "1,10_2,20-1,11_2,20"; it is only used
     * for substring presence checks.
     */
    private var flatSkusStr: String? = null
    private var userInputValues: MutableList<String>? = null

    /**
     * A null commodity still leaves empty, non-null derived lists and maps behind, while
     * commodityPackages becomes null.
     */
    fun initOverseaPreselectHelper(commodity: Commodity?) {
        this.skus = commodity?.skus
        this.attributes = commodity?.attributes
        commodityPackages = commodity?.packages
        println("$tag, initOverseaPreselectHelper, skus=$skus, attributes=$attributes, commodityPackages=$commodityPackages")
    }

    private fun initEnableStatusMap(attributeDataset: List<Attribute>?): ArrayMap<String, Boolean> {
        val enableStatusMap = ArrayMap<String, Boolean>()
        println("$tag, initEnableStatusMap, attributeDataset=$attributeDataset")
        attributeDataset?.forEach { attribute ->
            attribute.values?.forEach {
                println("$tag, initEnableStatusMap, propertyIdAddValueId=${attribute.property?.id},${it?.id}")
                // Pairs missing either id are left out, so they can never be enabled by
                // checkProcess.
                if (attribute.property?.id != null && it?.id != null) {
                    enableStatusMap["${attribute.property?.id},${it?.id}"] = true
                }
            }
        }
        println("$tag, initEnableStatusMap, map.size=${enableStatusMap.size}, map=$enableStatusMap")
        return enableStatusMap
    }

    private fun initSkuRemainingStatus(skus: List<Sku>?): List<Int> {
        val list = skus?.map { it.remaining ?: 0 } ?: ArrayList()
        println("$tag, init_skuRemainingStatus, list.size=${list.size}, list=$list")
        return list
    }

    private fun initUserInputValues(): MutableList<String> {
        val list = mutableListOf<String>()
        println("$tag, init_userInputValues, list=$list")
        return list
    }

    /**
     * A null SKU attribute still adds an entry, rendered by the string template as "null,null".
     */
    fun initFlatSkus(skus: List<Sku>?): List<List<String>> {
        val list = skus?.map { sku ->
            val flatSku = ArrayList<String>()
            sku.attributes?.forEach { attribute ->
                flatSku.add("${attribute?.propertyId},${attribute?.valueId}")
                println("$tag, init_skusMap, propertyId,valueId=${attribute?.propertyId},${attribute?.valueId}, flatSku=$flatSku")
            }
            return@map flatSku
        } ?: ArrayList()
        println("$tag, init_flatSkus, list=$list, list.size=${list.size}")
        return list
    }

    fun generateFlatSkusStr(flatSkus: List<List<String>>?): String {
        val sb = StringBuilder()
        flatSkus?.forEachIndexed { l1Index, l1 ->
            l1.forEachIndexed { l2Index, l2 ->
                sb.append("$l2")
                // "_" separates pairs within one SKU and "-" separates SKUs, with no trailing
                // separator on either level.
                if (l2Index < l1.size - 1) {
                    sb.append("_")
                }
            }
            if (l1Index < flatSkus.size - 1) {
                sb.append("-")
            }
        }
        println("$tag, generateFlatSkusStr, sb=$sb")
        return sb.toString()
    }

    /**
     * Joins the non-blank chosen names in the map's key order with " - ". Example:
     * {0:"Red",1:"L",2:""} builds "Red - L - " and the trim below yields "Red - L"; an empty or
     * null map gives "".
     */
    fun getUserSelectedOptionStr(mUserSelectedOption: ArrayMap<Int, String>? = userSelectedOption): String {
        println("$tag, getUserSelectedOptionStr, mUserSelectedOption=$mUserSelectedOption")
        if (mUserSelectedOption.isNullOrEmpty()) return ""
        var str = ""
        mUserSelectedOption.keys.forEachIndexed { index, key ->
            val delimiter = " - "
            println("$tag, getUserSelectedOptionStr, key=$key, mUserSelectedOption[key]=${mUserSelectedOption[key]}")
            // A delimiter follows a non-blank name unless its key sits at the last index, so blank
            // names later in the map leave a dangling delimiter.
            val findResult = mUserSelectedOption.filter { it.value.isNotBlank() }[key]
            val targetStr = if (findResult.isNullOrBlank()) ""
            else {
                val delimiterStr = if (index < mUserSelectedOption.values.size - 1) delimiter else ""
                "${findResult}$delimiterStr"
            }
            str += targetStr
        }
        println("$tag, getUserSelectedOptionStr, str=$str")
        // Strips that dangling " - " left when the trailing entries are blank.
        if (str.endsWith(" - ")) {
            str = str.substring(0, str.length-3)
        }
        return str
    }

    /**
     * For every enableStatusMap key, collects all pairs of the in-stock SKUs that contain it.
     * Example: SKU0 ["1,10","2,20"] with 3 left, SKU1 ["1,11","2,20"] with 0 left: "2,20" maps to
     * ["1,10","2,20"], and "1,11" maps to an empty list. A null enableStatusMap gives an empty
     * result.
     */
    fun generateFlatSkuVsInStockSkus(): ArrayMap<String, MutableList<String>> {
        val flatSkuVsInStockSkus = ArrayMap<String, MutableList<String>>()
        enableStatusMap?.let { map ->
            val preselectItemKeys = map.keys
            println("$tag, generateFlatSkuVsInStockSkus, preselectItemKeys=${preselectItemKeys.toSet()}")
            println("$tag, generateFlatSkuVsInStockSkus, flatSkusStr=${flatSkusStr}")
            map.keys.forEachIndexed { index, preselectItemKey ->
                println("$tag, generateFlatSkuVsInStockSkus, index=$index, preselectItemKey=$preselectItemKey")
                // The substring test on flatSkusStr is a quick filter before each SKU is scanned
                // for an exact pair match.
                if (flatSkusStr?.contains(preselectItemKey) == true) {
                    println("$tag, generateFlatSkuVsInStockSkus, flatSkus=$flatSkus")
                    val indices = indicesPreselectItemKeyContainsInAnyInStockSku(preselectItemKey)
                    println("$tag, generateFlatSkuVsInStockSkus, indices=$indices, preselectItemKey=$preselectItemKey")
                    indices?.forEach {
                        var inStockRelatedSkuKeys = flatSkus?.getOrNull(it) ?: ArrayList() //這個不會crash
                        // Each matching SKU's whole pair list is appended, the key itself
                        // included, so a key shared by several in-stock SKUs collects repeated
                        // pairs.
                        if (flatSkuVsInStockSkus.containsKey(preselectItemKey) && !flatSkuVsInStockSkus[preselectItemKey].isNullOrEmpty()) {
                            println("$tag, generateFlatSkuVsInStockSkus21, inStockRelatedSkuKeys=$inStockRelatedSkuKeys, preselectItemKey=$preselectItemKey")
                            flatSkuVsInStockSkus[preselectItemKey]?.addAll(inStockRelatedSkuKeys)
                        } else {
                            val list = mutableListOf<String>()
                            println("$tag, generateFlatSkuVsInStockSkus21, inStockRelatedSkuKeys=$inStockRelatedSkuKeys, preselectItemKey=$preselectItemKey")
                            list.addAll(inStockRelatedSkuKeys)
                            println("$tag, generateFlatSkuVsInStockSkus21, inStockRelatedSkuKeys=$inStockRelatedSkuKeys, preselectItemKey=$preselectItemKey")
                            flatSkuVsInStockSkus.put(preselectItemKey, list)
                        }
                    }
                    println("$tag, generateFlatSkuVsInStockSkus22, map=$flatSkuVsInStockSkus")
                }
            }
            // Keys with no in-stock SKU still get an empty list, so every enableStatusMap key is
            // present in the result.
            enableStatusMap?.forEach {
                if (!flatSkuVsInStockSkus.containsKey(it.key)) {
                    flatSkuVsInStockSkus.put(it.key, ArrayList())
                }
            }
            println("$tag, generateFlatSkuVsInStockSkus, map=${flatSkuVsInStockSkus}")
        }
        return flatSkuVsInStockSkus
    }

    /**
     * Recomputes which values are selectable for the given input and returns the live
     * enableStatusMap, or null when there are no keys at all.
     */
    fun checkProcess(userInputValues: List<String>? = this.userInputValues): ArrayMap<String, Boolean>? {
        if (!enableStatusMap.isNullOrEmpty()) {
            // Every key starts false; only the rules below switch values back on.
            enableStatusMap?.keys?.forEach { enableStatusMap?.put(it, false) } //reset map
            val flatSkuVsInStockSkus: Map<String, MutableList<String>> = generateFlatSkuVsInStockSkus()
            println("$tag, checkProcess, flatSkuVsInStockSkus=$flatSkuVsInStockSkus")
            println("$tag, checkProcess, flatSkusStr=$flatSkusStr")
            println("$tag, checkProcess, userInputValues=$userInputValues")

            if (!userInputValues.isNullOrEmpty()) {
                // Keeps in-stock SKUs that hold at least one selected pair; with input ["1,10"]
                // and the SKUs above, only SKU0 stays.
                var matchedUserInputFlatSkus = flatSkus?.filterIndexed { index, flatSku ->
                    val containsUserInputValues = flatSku.any { userInputValues.contains(it) }
                    val remaining = skuRemainingStatus?.getOrNull(index) ?: 0
                    containsUserInputValues && remaining > 0
                }
                println("$tag, checkProcess, matchedUserInputFlatSkus=$matchedUserInputFlatSkus")
                matchedUserInputFlatSkus?.forEach {
                    it.forEach {
                        if (flatSkuVsInStockSkus.containsKey(it)) {
                            flatSkuVsInStockSkus[it]
                        }
                    }
                }

                // Every pair of a kept SKU becomes selectable, which enables the values that
                // combine with the current choice.
                matchedUserInputFlatSkus?.forEach { it.forEach { enableStatusMap?.let { preselectItemKeys -> if (preselectItemKeys.containsKey(it)) preselectItemKeys[it] = true } } }
                //下面處理已經點選過userInputValues.size=1的情況：同一propertyId的選項只有出現在有庫存的sku中才可勾選
                if (userInputValues.size == 1) {
                    // With one choice, the other values of that same property would otherwise stay
                    // false; each is set true only if some in-stock SKU holds it. Example: input
                    // "1,10" keeps "1,10" true and sets "1,11" false because its only SKU has 0
                    // left.
                    val targetPropertyId = userInputValues.getOrNull(0)?.split(",")?.getOrNull(0) ?: ""
                    enableStatusMap?.keys?.forEach {
                        if (it.startsWith("$targetPropertyId,")) {
                            enableStatusMap?.let { m ->
                                var enable = false
                                if (flatSkusStr?.contains(it) ?: false) {
                                    enable = !flatSkuVsInStockSkus[it].isNullOrEmpty()
                                }
                                m[it] = enable
                            }
                        }
                    }
                }
            } else {
                // With no selection, a key is enabled exactly when at least one in-stock SKU
                // contains it.
                enableStatusMap?.forEach {
                    val key = it.key
                    enableStatusMap?.put(key, !flatSkuVsInStockSkus[key].isNullOrEmpty())
                }
            }
            println("$tag, checkProcess, enableStatusMap=$enableStatusMap")
            return enableStatusMap
        }
        return null
    }

    /**
     * Exact element match, unlike the substring test in generateFlatSkuVsInStockSkus; SKUs with no
     * stock entry count as 0 and are skipped. Returns null when flatSkus is null.
     */
    fun indicesPreselectItemKeyContainsInAnyInStockSku(preselectItemKey: String): List<Int>? {
        val filterIndices = flatSkus?.mapIndexedNotNull { index, flatSku ->
            val res = flatSku.contains(preselectItemKey)
            val remaining = skuRemainingStatus?.getOrNull(index) ?: 0
            if (res && remaining > 0) index else null
        }
        return filterIndices
    }

    /**
     * Returns the first SKU whose pairs equal the input regardless of order, or null when the
     * input has no non-blank entry or nothing matches.
     */
    fun getSkuBy(userInputValues: List<String>? = this.userInputValues): Sku? {
        val filteredList = userInputValues?.filter { it.isNotBlank() }
        println("$tag, getSkuBy, filteredList=$filteredList, userInputValues=${this.userInputValues}, flatSkus=$flatSkus")
        if (filteredList.isNullOrEmpty()) return null
        flatSkus?.forEachIndexed { index, flatSku ->
            val areListsEqual = areListsEqual(userInputValues!!, flatSku)
            println("$tag, getSkuBy, index=$index, userInputValues=$userInputValues, flatSku=$flatSku, areListsEqual=$areListsEqual")
            if (areListsEqual) {
                println("$tag, getSkuBy, index=$index, areListsEqual, name=${skus?.getOrNull(index)?.name}")
                return skus?.getOrNull(index)
            }
        }
        return null
    }

    private fun <T> areListsEqual(list1: List<T>, list2: List<T>): Boolean {
        // Sizes must match and each list must contain every element of the other, so
        // ["1,10","2,20"] equals ["2,20","1,10"].
        return list1.size == list2.size && HashSet(list1).containsAll(list2) && HashSet(list2).containsAll(list1)
    }

    /**
     * Applies a tap on the value at position inside attribute section sectionPosition and returns
     * the live userSelectedOption map.
     */
    fun onPreselectItemClicked(sectionPosition: Int, position: Int, propertyId: Int?, valueId: Int?): ArrayMap<Int, String> {
        println("$tag, onPreselectItemClicked, sectionPosition=$sectionPosition , position=$position, propertyId=$propertyId,$valueId, userInputValues=$userInputValues")
        val propertyIdAddValueId = "$propertyId,$valueId"
        // True when no pair of this property is selected yet, and also when userInputValues is
        // null, in which case the add below does nothing.
        val withoutSamePropertyIdValue = userInputValues?.none { it.startsWith("$propertyId,") } ?: true
        println("$tag, onPreselectItemClicked22, before, userInputValues=$userInputValues, propertyIdAddValueId=$propertyIdAddValueId, withoutSamePropertyIdValue=$withoutSamePropertyIdValue")
        if (withoutSamePropertyIdValue) userInputValues?.add(propertyIdAddValueId) //list中沒有相同propertyId的值就直接新增
        else {
            // Tapping the already selected value deselects it; tapping another value of the same
            // property swaps it in, keeping one pair per property.
            if (userInputValues?.contains(propertyIdAddValueId) == true) {
                userInputValues?.remove(propertyIdAddValueId)
            } else {
                //移除相同propertyId的值後再新增
                userInputValues?.filter { !it.startsWith("$propertyId,") }?.let {
                    userInputValues?.clear()
                    userInputValues?.addAll(it)
                }
                userInputValues?.add(propertyIdAddValueId)
            }
        }
        println("$tag, onPreselectItemClicked22, after, userInputValues=$userInputValues")
        attributes?.getOrNull(sectionPosition)?.values?.getOrNull(position)?.name?.let {
            // Tapping the same name again clears the section to "", matching the deselect done on
            // userInputValues above.
            userSelectedOption[sectionPosition] = if (userSelectedOption[sectionPosition] == it) "" else "$it"
        }
        println("$tag, onPreselectItemClicked33, userSelectedOption=$userSelectedOption")
        return userSelectedOption
    }

    /**
     * Appends the pairs of every SKU whose optionId equals the selected option and records their
     * value names per section, then returns userInputValues.
     */
    fun initSelectedPackageData(selectedPackageData: SelectedPackageData): List<String>? {
        skus?.forEach { sku ->
            if (sku.optionId == selectedPackageData.selectedOptionId) {
                sku.attributes?.forEach { attribute ->
                    val propertyIdAddValueId = "${attribute?.propertyId},${attribute?.valueId}"
                    if (propertyIdAddValueId.isNotEmpty()) {
                        userInputValues?.add(propertyIdAddValueId)
                        // Finds the attribute section for this property so the name is stored
                        // under that section index, the same keying onPreselectItemClicked uses.
                        attributes?.forEachIndexed { attributeIndex, attr ->
                            if (attribute?.propertyId == attr.property?.id) {
                                attr.values?.forEach {
                                    if (attribute?.valueId == it?.id) {
                                        if (!it?.name.isNullOrBlank())
                                            userSelectedOption[attributeIndex] = it?.name ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        println("$tag, initSelectedPackageData, userInputValues=$userInputValues")
        return userInputValues
    }

    /**
     * Returns the first package whose id matches, after copying the saved per-option quantities
     * into it; null when there is no data or no match.
     */
    fun getSelectedCommodityPackageBy(selectedPackageData: SelectedPackageData?): CommodityPackage? {
        println("getSelectedCommodityPackageBy, selectedPackageData=$selectedPackageData")
        selectedPackageData ?: return null
        return commodityPackages?.filter { it.id == selectedPackageData.packageId }?.getOrNull(0)
            ?.let { commodityPackage ->
                println("getSelectedCommodityPackageBy, filter完的list=$this commodityPackage.optionGroups=${commodityPackage.optionGroups}")
                commodityPackage.optionGroups?.forEach { commodityOptionGroup ->
                    commodityOptionGroup.selectedOptions = java.util.HashMap()
                    selectedPackageData?.optionGroups?.forEach { selectedPackageOptionGroup ->
                        if (selectedPackageOptionGroup != null && selectedPackageOptionGroup.id == commodityOptionGroup.id) {
                            println("getSelectedCommodityPackageBy, selectedPackageOptionGroup.id=${selectedPackageOptionGroup!!.id}, commodityOptionGroup.id=${commodityOptionGroup.id}, selectedPackageOptionGroup.selectedOptions=${selectedPackageOptionGroup!!.selectedOptions}")
                            // Quantities are keyed by option id, with "" for a null id and 0 for a
                            // null quantity.
                            selectedPackageOptionGroup.selectedOptions?.forEach { selectedOption ->
                                commodityOptionGroup.selectedOptions[selectedOption?.id ?: ""] =
                                    selectedOption?.quantity ?: 0
                            }
                        }
                    }
                }
                return@let commodityPackage
            }
    }
}
