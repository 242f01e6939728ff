/*
 * Shows one row per Attribute: a title, a hint that is visible only while the attribute reports no
 * selection in its section, and a flexbox of tappable chips built from the attribute's values.
 * Selection state lives in the Attribute objects themselves. The adapter reads that state when
 * binding a row, and changes it when a chip is clicked or when initUserInputValue runs. An
 * optional map keyed "propertyId,valueId" decides whether each chip is enabled. Clicks go to the
 * listener with the row position, value index and both ids. initUserInputValue walks the current
 * attributes, so it only has an effect once setDataset has supplied them.
 */
package com.dradadex.projectx.item.preselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowItemPreselectSectionBinding
import com.dradadex.projectx.model.Attribute
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

class OverseaPreselectSectionAdapter : RecyclerView.Adapter<OverseaPreselectSectionAdapter.ViewHolder>() {

    private val tag = this::class.java.simpleName

    private var attributes: List<Attribute>? = null
    private var enableStatusMap: ArrayMap<String, Boolean>? = null
    /**
     * Converted once, on first use, through Utils.dpToPx.
     */
    private val margin8Dp by lazy { Utils.dpToPx(8) }
    /**
     * A single LayoutParams instance is shared by every chip in every row, giving each chip an 8dp
     * top and right margin and no left or bottom margin.
     */
    private val params by lazy {
        FlexboxLayout
            .LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, margin8Dp, margin8Dp, 0)
            }
    }
    private var listener: PackageSelectListener? = null
    private var initSelectedPreselectKey: List<String>? = null
    private var isInitDone: Boolean = false

    inner class ViewHolder(val binding: RowItemPreselectSectionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Removal is reported with the old count before the swap and insertion with the new count
     * after it, so each notify matches the list in place at that moment; going from 3 to 5
     * attributes removes 0..2, then inserts 0..4.
     */
    fun setDataset(attributes: List<Attribute>?) {
        notifyItemRangeRemoved(0, itemCount)
        this.attributes = attributes
        notifyItemRangeInserted(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemPreselectSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = attributes?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder untouched instead of throwing.
        attributes?.getOrNull(position)?.let { attribute ->
            holder.binding.apply {
                preselectSectionTitleTextView.text = attribute.property?.name ?: ""
                XLog.d(tag, "onBindViewHolder, isThisSectionSelected=${attribute.isThisSectionSelected()}")
                preselectSectionHintTextView.setVisibleOrGone(!attribute.isThisSectionSelected())

                // Holders are recycled, so chips from an earlier binding must be cleared before
                // this row's chips are added.
                preselectItemFlexBoxLayout.removeAllViews()

                attribute.values?.forEachIndexed { index, value ->
                    val valueName = value?.name

                    // propertyId
                    val propertyId = attribute.property?.id

                    // valueId
                    val valueId = value?.id

                    // A value gets a chip only with a non-blank name and both ids; otherwise it
                    // has no chip, no click handler and no enable lookup.
                    if (!valueName.isNullOrBlank() && propertyId != null && valueId != null) {
                        XLog.d(
                            tag,
                            "onBindViewHolder, attribute=$attribute, value=$value, propertyId=$propertyId, valueId=$valueId"
                        )
                        val textView = TextView(holder.itemView.context).apply {
                            text = valueName
                            setBackgroundResource(R.drawable.selector_oversea_preselect_item)
                            setTextColor(
                                ResourcesCompat.getColorStateList(
                                    resources,
                                    R.color.selector_text_color_3b3b3b_f7422f_c3c3c3,
                                    null
                                )
                            )
                            layoutParams = params
                            // Values without a chip leave no child, so each chip carries its value
                            // index for the click below to find it by.
                            tag = index
                        }

                        preselectItemFlexBoxLayout.addView(textView)

                        textView.apply {
                            isActivated = attribute.isSelected(index)

                            // Only an explicit false in the map disables a chip; a null map, a
                            // missing key or a null entry all leave it enabled. With
                            // {"12,7"=false}, the chip for property 12, value 7 is disabled.
                            enableStatusMap?.let { enableStatus ->
                                if (enableStatus.containsKey("$propertyId,$valueId")) {
                                    val enable = enableStatus["$propertyId,$valueId"]
                                    isEnabled = enable ?: true
                                    XLog.i(this@OverseaPreselectSectionAdapter.tag, "onBindViewHolder, enableStatusMap[$propertyId,$valueId]=$enable")
                                } else {
                                    isEnabled = true
                                }
                            } ?: let { isEnabled = true }

                            setOnClickListener {
                                // The attribute records the new selection and returns the index it
                                // had selected before, or null, and the clicked chip's activated
                                // state is then re-read from the attribute.
                                val previousSelectedPosition = attribute
                                    .setSelectedAndReturnPreviousSelectedPosition(index)
                                isActivated = attribute.isSelected(index)
                                // position is the row position captured when this row was bound.
                                listener?.onPreselectAction(
                                    PreselectItemAction.OnPreselectItemClicked(
                                        position, index, propertyId, valueId
                                    )
                                )
                                // The earlier chip is re-read from the attribute rather than
                                // forced off, so it reflects whatever state the attribute now
                                // holds. It is found by its value index, not its child index.
                                previousSelectedPosition?.let { previousSelectedIndex ->
                                    val previousChild =
                                        preselectItemFlexBoxLayout.findViewWithTag<View>(previousSelectedIndex)
                                    previousChild?.isActivated = attribute.isSelected(previousSelectedIndex)
                                }
                                XLog.i(this@OverseaPreselectSectionAdapter.tag, "previousSelectedPosition=$previousSelectedPosition, index=$index")
                            }

                        }
                        // This is set only inside the chip loop, so a row whose values produce no
                        // chip keeps the divider visibility its recycled view last had. Otherwise
                        // the divider is hidden only on the last row.
                        preselectSectionBottomDivider.setVisibleOrGone(position < itemCount - 1)
                    }
                }
            }
        }
    }

    /**
     * Rebinds every row so each chip re-evaluates its enabled state against the new map; passing
     * null enables all chips.
     */
    fun updateEnableStatusMap(enableStatusMap: ArrayMap<String, Boolean>?) {
        this.enableStatusMap = enableStatusMap
        XLog.d(tag, "updateEnableStatusMap, enableStatusMap=$enableStatusMap")
        notifyItemRangeChanged(0, itemCount)
    }

    fun setListener(listener: PackageSelectListener?) {
        this.listener = listener
    }

    /**
     * For each attribute with a property id, every value whose "propertyId,valueId" key is in the
     * list is selected through the same call a click uses, in value order. If several keys match
     * within one attribute, the attribute handles those calls in that order. A null or empty list
     * changes no selection and leaves isInitDone as it was.
     */
    fun initUserInputValue(initSelectedPreselectKey: List<String>?) {
        val count = itemCount
        XLog.d(tag, "initUserInputValue, initSelectedPreselectKey=$initSelectedPreselectKey, itemCount=$count")

        this.initSelectedPreselectKey = initSelectedPreselectKey
        initSelectedPreselectKey?.let { initList ->
            if (initList.isNotEmpty()) {
                attributes?.forEach { attribute ->
                    val propertyId = attribute.property?.id
                    if (propertyId != null) {
                        attribute.values?.forEachIndexed { index, value ->
                            value?.id?.let { valueId ->
                                if (initList.contains("$propertyId,$valueId")) {
                                    attribute.setSelectedAndReturnPreviousSelectedPosition(index)
                                }
                            }
                        }
                    }
                }
                // Rows already on screen would keep showing their old selection until rebound, so
                // every row is refreshed here.
                notifyItemRangeChanged(0, itemCount)
                isInitDone = true
            }
        }
    }
}
