package com.dradadex.projectx.widget

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123Binding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * Grid row of the Buy123 host: the shared base row plus a row of service tag icons that starts
 * with the commodity's tags header (an icon on a coloured strip, from the general info).
 */
class GridCommodityRowViewBuy123 @JvmOverloads constructor(
    val mContext: Context,
    attr: AttributeSet
) : BaseGridCommodityRowView<RowGridCommodityViewBuy123Binding>(mContext, attr) {
    private val TAG = this::class.java.simpleName
    private val serviceTagsMap = ArrayMap<String, AppCompatImageView>()

    init {
        XLog.d(TAG, "init, context=$mContext")
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = RowGridCommodityViewBuy123Binding.inflate(inflater, this, true)
        _baseRowBinding = binding?.rowGridItemBase
    }

    override fun setData(
        baseListCommodityData: BaseListCommodityData,
        position: Int,
        favorClickListener: FavorClickListener?
    ) {
        this.position = position
        XLog.e(TAG, "setData, position=$position, searchedCommodity.name=${baseListCommodityData.name}, binding=$binding")
        setBaseData(baseListCommodityData, position, favorClickListener)
        binding?.run {
            searchPageConstraintLayout.clipToOutline = false
            bindTagsHeader(this, baseListCommodityData.tagsHeader)
            // Cached icons still sit in the layout from the previous bind and must be detached
            // before they are added again.
            llServiceTag.removeAllViews()
            baseListCommodityData.tags?.distinct()?.forEach { tagName ->
                if (tagName.isNotBlank()) {
                    if (!serviceTagsMap.containsKey(tagName)) {
                        val imageView = AppCompatImageView(mContext).apply {
                            layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                Utils.dpToPx(18)
                            ).apply {
                                setMargins(0, 0, Utils.dpToPx(4), 0)
                            }
                        }
                        imageView.setPath(GeneralInfoManager.getSpecificTagIconBy(tagName), mContext)
                        serviceTagsMap[tagName] = imageView
                    }
                    llServiceTag.addView(serviceTagsMap[tagName])
                }
            }
        }
    }

    /**
     * The header is looked up by the commodity's tagsHeader key; an unknown or missing key hides
     * the header image and leaves the strip uncoloured. Width and height are in dp.
     */
    private fun bindTagsHeader(binding: RowGridCommodityViewBuy123Binding, key: String?) {
        val header = key?.let { GeneralInfoManager.getGeneralInfo()?.tagsHeader?.get(it) }
        with(binding) {
            tagsHeaderImg.setVisibleOrGone(!header?.iconUrl.isNullOrBlank())
            if (header == null) {
                llServiceTagParentLayout.background = null
                return
            }
            llServiceTagParentLayout.setBackgroundColor(Utils.parseColor(header.backgroundColor, "#00000000"))
            tagsHeaderImg.layoutParams = tagsHeaderImg.layoutParams.apply {
                header.width?.let { width = Utils.dpToPx(it) }
                header.height?.let { height = Utils.dpToPx(it) }
            }
            tagsHeaderImg.setPath(header.iconUrl, mContext)
        }
    }
}
