/*
 * Binds one option row inside a package's option group: it resolves the option from the commodity
 * by the group's option id at the row position, then shows it either as sold out or as a counter
 * with add, delete and a typed quantity. Every change goes back through
 * PackageCallBack.optionUpdate with the new count; the callback owns the selected counts, the
 * group totals and selectedPackageNum. updateText then sets the row's look from the count: its
 * background, name color, add icon and delete visibility. The enabled state of add must be set
 * before updateText runs, because getAddIconResource reads it to pick the icon.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageListOptionBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.widget.XClearFocusEditText

class PackageListOptionRowViewHolder(
    val binding: RowPackageListOptionBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(
        position: Int,
        commodity: Commodity?,
        commodityOptionGroup: CommodityOptionGroup?,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        packageCallBack: PackageCallBack,
    ) {
        binding.projectXInitializedManager = ProjectXInitializedManager
        // Looks up the option by id in the commodity's options map, using the group's optionIds
        // entry at this row position; every later step treats a null option as having no remaining
        // stock.
        val option = commodity?.options?.get(commodityOptionGroup?.optionIds?.get(position) ?: "")
        binding.optionName.text = option?.name
        if(option?.soldout ==true){
            binding.optionName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_gray_C3C3C3))
            binding.optionCountNumLayout.visibility = View.GONE
            binding.soldoutText.visibility = View.VISIBLE
            // Clears any click handler left from an earlier bind of this recycled view, so a
            // sold-out row does nothing when tapped.
            binding.root.setOnClickListener(null)

            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_radius_4_color_ffffff_border_1_f0f0f0
            )
        }else{
            binding.optionCountNumLayout.visibility = View.VISIBLE
            binding.soldoutText.visibility = View.GONE
            // Adding stays enabled while nothing is selected yet or the group's total is below its limit
            binding.add.isEnabled = packageCallBack.getOptionsSum(commodityOptionGroup) == 0 || packageCallBack.getOptionsSum(commodityOptionGroup) < (commodityOptionGroup?.quantity?:0) * packageCallBack.selectedPackageNum
            XLog.e(PackageListOptionRowAdapter.TAG,"bindView binding.add.isEnabled : " + binding.add.isEnabled)
            // The name is highlighted when this option is the callback's selectedOption, but only
            // if the option has a non-null id.
            updateText(
                binding.optionNum,
                packageCallBack.getSelectedOptionNum(commodityOptionGroup, option).toString(),
                packageCallBack.selectedOption?.id == option?.id && null != option?.id
            )
            binding.add.setOnClickListener {
                // This check only compares against the option's own remaining stock; the group
                // limit is enforced through add.isEnabled. For example, with "3" shown and
                // remaining 3, num is 4, so the toast is shown and no update is sent.
                val num = Utils.parseInt(binding.optionNum.text.toString()) + 1
                val rest: Int = option?.remaining ?: 0
                if (num > rest) {
                    packageCallBack.showToast("欲選選項已無更多數量")
                } else {
                    packageCallBack.optionUpdate(option, commodityOptionGroup, num)
                    PreSelectTrackingManager.sendAddOptionsAmount(packageCallBack.getTrackingId())
                }
            }
            binding.delete.setOnClickListener {
                // The count is parsed from the field and never goes below zero: "3" becomes 2, and
                // "0" stays 0.
                packageCallBack.optionUpdate(
                    option,
                    commodityOptionGroup,
                    if (Utils.parseInt(binding.optionNum.text.toString()) < 1) 0 else Utils.parseInt(binding.optionNum.text.toString()) - 1
                )
                PreSelectTrackingManager.sendMinusOptionsAmount(packageCallBack.getTrackingId())
            }
            binding.optionNum.setOnKeyboardHidden(object : XClearFocusEditText.OnKeyboardHidden {
                override fun onKeyboardHidden() {
                    val numStr = binding.optionNum.text.toString()
                    var num = Utils.parseInt(numStr)
                    XLog.e(PackageListOptionRowAdapter.TAG,"onTextChanged : " + num)
                    val optionsSum = packageCallBack.getOptionsSumExceptSpecificOption(
                        commodityOptionGroup,
                        option
                    )
                    // The typed value is capped by both the option's remaining stock and the room
                    // left in the group. For example, with remaining 5, quantity 2,
                    // selectedPackageNum 3 and other options summing to 4, rest is min(5, 6 - 4) =
                    // 2, so a typed 4 is clamped to 2 with a toast.
                    val rest: Int = (option?.remaining ?: 0).coerceAtMost(
                        (commodityOptionGroup?.quantity?.times(packageCallBack.selectedPackageNum)
                            ?: 0) - optionsSum
                    )
                    XLog.e(PackageListOptionRowAdapter.TAG,"num : " + num)
                    XLog.e(PackageListOptionRowAdapter.TAG,"rest : " + rest)
                    if (num > rest) {
                        packageCallBack.showToast("選項無足夠數量，已自動為您輸入最適數量")
                        num = rest
                        packageCallBack.optionUpdate(option, commodityOptionGroup, num)
                    } else {
                        packageCallBack.optionUpdate(option, commodityOptionGroup, num)
                    }
                }
            })
            // The single-click wrapper uses the lifecycle scope to drop repeated taps; a tap
            // reports the option to the callback and sends a tracking label such as
            // "a_options_2_optionWithImg" for row 2 when the option has an image.
            binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    packageCallBack.optionClick(option, commodityOptionGroup)
                    val s = if (option?.image.isNullOrBlank()) "_optionWithNoImg" else "_optionWithImg"
                    PreSelectTrackingManager.sendSelectOptions(packageCallBack.getTrackingId(), "a_options_${position}${s}")
                }
            })
        }
    }

    fun updateText(editText: EditText, text: String, isSelectedOption: Boolean) {
        XLog.e(PackageListOptionRowAdapter.TAG,"updateText : " + text)
        // Focus is saved before setText and restored afterwards, so a field the user is editing
        // keeps its focus after a rebind.
        val hasFocus = editText.hasFocus()
        if (hasFocus) {
            editText.clearFocus()
        }
        editText.setText(text)
        if (hasFocus) {
            editText.requestFocus()
        }
        // A zero or unparsable count hides the number field; it also shows the unselected
        // background and hides delete below.
        if (Utils.parseInt(text) > 0) {
            editText.visibility = View.VISIBLE
        } else {
            editText.visibility = View.GONE
        }

        // When the count is positive, the host check on ProjectXInitializedManager picks one of
        // two highlighted backgrounds.
        binding.root.background = if (Utils.parseInt(text) > 0) {
            if(ProjectXInitializedManager.isFromBuy123()){
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933
                )
            }else{
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_radius_4_color_feecea_border_1_f7422f
                )
            }
        } else {
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_radius_4_color_ffffff_border_1_f0f0f0
            )
        }
        binding.optionName.setTextColor(
            if (Utils.parseInt(text) > 0 || isSelectedOption) {
                binding.root.context.getThemeColor()
            } else {
                ContextCompat.getColor(binding.root.context, R.color.color_black_3b)
            }
        )
        binding.add.setImageResource(getAddIconResource(text))
        binding.delete.visibility = if (Utils.parseInt(text) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /**
     * Picks the add icon from the count and from add.isEnabled. A disabled button gets the
     * host-specific disabled icon whatever the count is. An enabled button gets the neutral enable
     * icon at zero and a host-specific add icon above zero.
     */
    fun getAddIconResource(text: String):Int {
        XLog.e("PackageListOptionRowAdapter","getAddIconResource binding.add.isEnabled : " + binding.add.isEnabled)
        return if (Utils.parseInt(text) > 0) {
            if (binding.add.isEnabled) {
                if(ProjectXInitializedManager.isFromBuy123()){
                    R.drawable.ic_package_num_add_buy123
                }else{
                    R.drawable.ic_package_num_add_pcone
                }
            } else {
                if(ProjectXInitializedManager.isFromBuy123()){
                    R.drawable.ic_option_num_add_disable_buy123
                }else{
                    R.drawable.ic_option_num_add_disable_pcone
                }
            }
        } else {
            if (binding.add.isEnabled) {
                R.drawable.ic_package_num_add_enable
            } else {
                if(ProjectXInitializedManager.isFromBuy123()){
                    R.drawable.ic_option_num_add_disable_buy123
                }else{
                    R.drawable.ic_option_num_add_disable_pcone
                }
            }
        }
    }
}
