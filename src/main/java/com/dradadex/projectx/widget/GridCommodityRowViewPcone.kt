/*
 * Binds one commodity grid row: the inherited setBaseData fills the shared row fields, and this
 * class adds a strip of service-tag icons. The init block inflates the layout into this view and
 * passes the nested base-row binding to the parent class, so it runs before any setData call. Each
 * tag's icon view is built once, kept in serviceTagsMap, and reused on later setData calls to the
 * same view.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class GridCommodityRowViewPcone @JvmOverloads constructor(
    val mContext: Context,
    attr: AttributeSet
) : BaseGridCommodityRowView<RowGridCommodityViewPconeBinding>(mContext, attr) {
    private val TAG = this::class.java.simpleName
    /**
     * Icon views keyed by tag name. Entries are never removed, so the map gains one view for each
     * distinct non-blank tag this row has shown.
     */
    private val serviceTagsMap = ArrayMap<String, AppCompatImageView>()

    private var inflater: LayoutInflater = mContext.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater

    init {
        XLog.d(TAG, "init, context=$mContext")
        _binding = RowGridCommodityViewPconeBinding.inflate(inflater, this, true)
        _baseRowBinding = binding?.rowGridItemBase
    }

    override fun setData(
        baseListCommodityData: BaseListCommodityData,
        position: Int,
        favorClickListener: FavorClickListener?
    ) {
        this.position = position
        XLog.e(
            TAG,
            "setData, position=" + position + ", searchedCommodity.name=" + baseListCommodityData.name + ", binding=" + binding.toString()
        )
        setBaseData(baseListCommodityData, position, favorClickListener)
        binding?.run {
            searchPageConstraintLayout.clipToOutline = false
            val serviceTagsLayout: LinearLayoutCompat = llServiceTag
            // Cached icons may still be attached from the previous call, and Android refuses to
            // add a view that already has a parent, so the strip is emptied first.
            serviceTagsLayout.removeAllViews()
            XLog.d(TAG, "commodity.tags: " + baseListCommodityData.tags)
            // distinct() stops one cached view being added twice in a pass, and blank names are
            // skipped: tags ["A", "", "A", "B"] give two icons, A then B.
            baseListCommodityData.tags?.distinct()?.forEach { tagName ->
                if (!tagName.isBlank()) {
                    if (serviceTagsMap.containsKey(tagName).not()) {
                        XLog.e(TAG, "serviceTagsMap.not containsKey $tagName")
                        val imageView = AppCompatImageView(mContext).apply {
                            layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                Utils.dpToPx(18)
                            ).apply {
                                setMargins(0, 0, Utils.dpToPx(4), 0)
                            }
                        }
                        imageView.setPath(
                            GeneralInfoManager.getSpecificTagIconBy(tagName),
                            mContext
                        )
                        serviceTagsMap[tagName] = imageView
                    } else {
                        XLog.e(TAG, "serviceTagsMap containsKey $tagName")
                    }
                    // Runs for new and cached tags alike, so the icons follow the order of the tag
                    // list.
                    serviceTagsLayout.addView(serviceTagsMap[tagName])
                }
            }
        }
    }
}
