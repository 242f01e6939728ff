/*
 * Builds the five-slot bottom navigation bar. For each slot from 1 to 5 it takes the item from
 * PineCone's bottom tab map when one is present, or else a built-in default, then creates a
 * BottomTabItemView and appends it to the given FlexboxLayout. Each item view inflates one layout
 * and shows an icon and a label of at most five characters, coloured by whether the tab is
 * selected, and it may reveal a badge for the hot tab. The view's tag, bottomTabIndex_ plus its
 * index, links construction to clicks: the click listener matches the tag against fixed constants,
 * stores the new selected index in PineCone and launches the item's deeplink.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.KTBottomNavigationBarItem
import com.fensavel.pinecone.page.general.PineCone
import javax.annotation.Nonnull

/**
 * Holds only companion members and is used through setBottomTabItemView.
 */
class KTBottomTabUtil {

    /**
     * One tab cell. Every constructor repeats the same inflate-and-bind steps, so the view fields
     * are set before any other code runs; only the last two constructors also fill in the label,
     * colour, icon and link.
     */
    private class BottomTabItemView : ConstraintLayout  {
        private var mBottomHotUnread: View?= null
        private lateinit var barItemText: TextView
        private lateinit var barItemIcon: AppCompatImageView
        private var iconHotUnreadBadge: ViewStub? = null
        /**
         * Set only by the last two constructors, so calling getLink on a view built by any of the
         * first three throws UninitializedPropertyAccessException.
         */
        private lateinit var mLink: String
        /**
         * Starts at 1 and is overwritten only by the constructor that takes drawable resource ids.
         */
        private var mIndex: Int = 1
        private lateinit var mName: String

        constructor(context: Context) : super(context) {
            View.inflate(context, R.layout.item_bottom_navigation_bar, this)
            // Blocks focus to the icon and label so that the whole cell receives focus and the
            // click listener set on it.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            barItemIcon = findViewById<View>(R.id.bottomBarItemIcon) as AppCompatImageView
            barItemText = findViewById<View>(R.id.bottomBarItemText) as TextView
            // Kept as a ViewStub so the badge layout is inflated only for the hot tab.
            iconHotUnreadBadge = findViewById(R.id.iconHotUnreadBadge)
            mBottomHotUnread = findViewById(R.id.icon_hot_unread)
            // Fills the width of its slot and wraps its height to the content.
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            View.inflate(context, R.layout.item_bottom_navigation_bar, this)
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            barItemIcon = findViewById<View>(R.id.bottomBarItemIcon) as AppCompatImageView
            barItemText = findViewById<View>(R.id.bottomBarItemText) as TextView
            iconHotUnreadBadge = findViewById(R.id.iconHotUnreadBadge)
            mBottomHotUnread = findViewById(R.id.icon_hot_unread)
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            View.inflate(context, R.layout.item_bottom_navigation_bar, this)
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            barItemIcon = findViewById<View>(R.id.bottomBarItemIcon) as AppCompatImageView
            barItemText = findViewById<View>(R.id.bottomBarItemText) as TextView
            iconHotUnreadBadge = findViewById(R.id.iconHotUnreadBadge)
            mBottomHotUnread = findViewById(R.id.icon_hot_unread)
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Builds a tab from drawable resource ids; getDefaultBottomTabItemViewByIndex uses it.
         */
        constructor(mContext: Context, index: Int, name: String, iconNotSelected: Int,
                    iconSelected: Int, link: String, isNowSelected: Boolean) : super(
            mContext) {
            View.inflate(context, R.layout.item_bottom_navigation_bar, this)
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            barItemIcon = findViewById<View>(R.id.bottomBarItemIcon) as AppCompatImageView
            barItemText = findViewById<View>(R.id.bottomBarItemText) as TextView
            iconHotUnreadBadge = findViewById(R.id.iconHotUnreadBadge)
            mBottomHotUnread = findViewById(R.id.icon_hot_unread)
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            // The selected state decides both this drawable and the text colour below.
            val icon = if (isNowSelected) iconSelected else iconNotSelected
            mIndex = index
            mLink = link
            // Must equal one of the TAB_ITEM_n_TAG constants for a click to be dispatched; for
            // example, index 3 gives bottomTabIndex_3.
            tag = "bottomTabIndex_$index"
            var iconName = name
            // A name of five or more characters is cut to its first five, so a ten-character name
            // keeps characters 0 to 4, and a name of exactly five is unchanged.
            if (name.length>=5) {
                iconName = name.substring(0, 5)
            }
            mName = iconName
            barItemText.text = iconName
              // API 23 and later use the theme-aware getColor with a null theme, and older
              // releases use the single-argument form. A selected tab gets colorPrimary and any
              // other gets colorTextGrey.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isNowSelected) {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorPrimary, null))
                } else {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorTextGrey, null))
                }
            } else {
                if (isNowSelected) {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorPrimary))
                } else {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorTextGrey))
                }
            }
            barItemIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))

            // Adjust hot badge visibility
            if (name == context.getString(R.string.navi_menu_item_hot)) {
                var iconHotUnreadBadgeView: View? = null
                // ViewStub.inflate throws once the stub has been replaced or when it has no
                // parent; the catch leaves the view null, so the visibility step below is skipped.
                try {
                    iconHotUnreadBadgeView= iconHotUnreadBadge?.inflate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The badge is hidden when the stored read date equals today's date string and
                // shown on any day whose date string differs.
                iconHotUnreadBadgeView?.visibility = if (TimeUtil.getTodayDateString() == PconePersistentDbRepository.getHotProductReadDate()) View.GONE else View.VISIBLE
            }
        }

        /**
         * Same steps as the resource-id constructor, but it takes icon identifiers as strings and
         * is used for items from PineCone's map; it does not assign mIndex.
         */
        constructor(mContext: Context, index: Int, name: String, iconNotSelected: String, iconSelected: String,
                    link: String, isNowSelected: Boolean) : super(
            mContext) {
            View.inflate(context, R.layout.item_bottom_navigation_bar, this)
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            barItemIcon = findViewById<View>(R.id.bottomBarItemIcon) as AppCompatImageView
            barItemText = findViewById<View>(R.id.bottomBarItemText) as TextView
            iconHotUnreadBadge = findViewById(R.id.iconHotUnreadBadge)
            mBottomHotUnread = findViewById(R.id.icon_hot_unread)
            layoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            val icon = if (isNowSelected) iconSelected else iconNotSelected
            // The tag uses the item's own index, not the slot number the view is placed in.
            tag = "bottomTabIndex_$index"
            mLink = link
            var iconName = name
            if (name.length>=5) {
                iconName = name.substring(0, 5)
            }
            mName = iconName
            barItemText.text = iconName

            if (isNowSelected) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorPrimary, null))
                } else {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorPrimary))
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorTextGrey, null))
                } else {
                    barItemText.setTextColor(barItemText.resources.getColor(R.color.colorTextGrey))
                }
            }

            // The chosen string is passed to ResUtil.loadBottomNavigationBarItemIcon instead of
            // being resolved as a drawable here.
            ResUtil.loadBottomNavigationBarItemIcon(barItemIcon, icon)

            // Adjust hot badge visibility
            if (name == context.getString(R.string.navi_menu_item_hot)) {
                var iconHotUnreadBadgeView: View? = null
                try {
                    iconHotUnreadBadgeView= iconHotUnreadBadge?.inflate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                iconHotUnreadBadgeView?.visibility = if (TimeUtil.getTodayDateString() == PconePersistentDbRepository.getHotProductReadDate()) View.GONE else View.VISIBLE
            }
        }
        /**
         * Returns the deeplink that the click listener launches; see mLink for when it is set.
         */
        fun getLink(): String {
            return mLink
        }
    }

    companion object {
        private const val BOTTOM_TAB_TAG_PREFIX = "bottomTabIndex_"
        /**
         * Slot numbers match the digits in the TAB_ITEM_n_TAG strings.
         */
        const val TAB_INDEX_1 = 1
        const val TAB_INDEX_2 = 2
        const val TAB_INDEX_3 = 3
        const val TAB_INDEX_4 = 4
        const val TAB_INDEX_5 = 5
        /**
         * These must stay in step with the tag format built by BottomTabItemView.
         */
        private const val TAB_ITEM_1_TAG = "bottomTabIndex_1"
        private const val TAB_ITEM_2_TAG = "bottomTabIndex_2"
        private const val TAB_ITEM_3_TAG = "bottomTabIndex_3"
        private const val TAB_ITEM_4_TAG = "bottomTabIndex_4"
        private const val TAB_ITEM_5_TAG = "bottomTabIndex_5"

        /**
         * Appends five views to bottomTabFlexbox in slot order 1 to 5 without removing existing
         * children, so it expects an empty container. The selected index is read once here, and
         * every click listener captures that value.
         */
        fun setBottomTabItemView(context: Context, bottomTabFlexbox: FlexboxLayout) {
            val bottomTabItems = PineCone.getInstance(context).getBottomTabItems()
            val bottomTabSelectedIndex = PineCone.getInstance(context).bottomTabSelectedIndex
            for (i in 1..5) {
                var barItemView: BottomTabItemView
                // A null map, a missing key or a null entry each fall back to the built-in item
                // for that slot; null fields of an item that is present become empty strings.
                if (bottomTabItems != null && bottomTabItems.containsKey(i)) {
                    val item: KTBottomNavigationBarItem? = bottomTabItems[i]
                    barItemView = if (item == null) {
                        getDefaultBottomTabItemViewByIndex(context, i, bottomTabSelectedIndex)
                    } else {
                        // Selection is judged by slot i, while the tag comes from item.index. If
                        // item.index is outside 1 to 5, the tag matches no branch below and a
                        // click does nothing.
                        BottomTabItemView(
                            context,
                            item.index,
                            item.name ?: "",
                            item.iconUnselect ?: "",
                            item.iconSelect ?: "",
                            item.link ?: "",
                            bottomTabSelectedIndex == i
                        )
                    }
                } else {
                    barItemView = getDefaultBottomTabItemViewByIndex(context, i, bottomTabSelectedIndex)
                }
                // A click on the tab that was selected when the bar was built does nothing. Any
                // other tab stores its index in PineCone before launching its link, so the next
                // bar built by setBottomTabItemView shows that tab as selected.
                barItemView.setOnClickListener { v ->
                    val clickedTag = v.tag.toString()
                    if (!checkBottomTabClickedSelectedItem(bottomTabSelectedIndex, clickedTag)) {
                        when (clickedTag) {
                            TAB_ITEM_1_TAG -> {
                                PineCone.getInstance(context).bottomTabSelectedIndex = TAB_INDEX_1
                                KTActivityNavigator.launchPageByDeeplink(context, barItemView.getLink(), TAB_INDEX_1)
                            }
                            TAB_ITEM_2_TAG -> {
                                PineCone.getInstance(context).bottomTabSelectedIndex = TAB_INDEX_2
                                KTActivityNavigator.launchPageByDeeplink(context, barItemView.getLink(), TAB_INDEX_2)
                            }
                            TAB_ITEM_3_TAG -> {
                                PineCone.getInstance(context).bottomTabSelectedIndex = TAB_INDEX_3
                                KTActivityNavigator.launchPageByDeeplink(context, barItemView.getLink(), TAB_INDEX_3)
                            }
                            TAB_ITEM_4_TAG -> {
                                PineCone.getInstance(context).bottomTabSelectedIndex = TAB_INDEX_4
                                KTActivityNavigator.launchPageByDeeplink(context, barItemView.getLink(), TAB_INDEX_4)
                            }
                            TAB_ITEM_5_TAG -> {
                                PineCone.getInstance(context).bottomTabSelectedIndex = TAB_INDEX_5
                                KTActivityNavigator.launchPageByDeeplink(context, barItemView.getLink(), TAB_INDEX_5)
                            }
                            else -> {
                            }
                        }
                    }
                }
                bottomTabFlexbox.addView(barItemView)
            }
        }

        // True when the clicked tab is the one already selected
        private fun checkBottomTabClickedSelectedItem(selectedIndex: Int, clickedViewTag: String?): Boolean {
            if (clickedViewTag == null) {
                return false
            }
            // Any selected index other than 2 to 5, for example 0 or 7, maps to tab 1's tag, so
            // clicking tab 1 then counts as already selected.
            val selectedTag = when (selectedIndex) {
                TAB_INDEX_2 -> TAB_ITEM_2_TAG
                TAB_INDEX_3 -> TAB_ITEM_3_TAG
                TAB_INDEX_4 -> TAB_ITEM_4_TAG
                TAB_INDEX_5 -> TAB_ITEM_5_TAG
                else -> TAB_ITEM_1_TAG
            }
            return selectedTag == clickedViewTag
        }

        private fun getDefaultBottomTabItemViewByIndex(@Nonnull context: Context, bottomTabIndex: Int,
                                                       selectedIndex: Int): BottomTabItemView {
            return when (bottomTabIndex) {
                // Its label is the hot string, which makes the constructor set up the unread
                // badge.
                TAB_INDEX_2 -> BottomTabItemView(
                    context, TAB_INDEX_2, context.getString(R.string.navi_menu_item_hot),
                    R.drawable.ic_bottom_hot_24dp, R.drawable.ic_bottom_hot_on_24dp,
                    "pcone://product/popular", selectedIndex == TAB_INDEX_2
                )
                TAB_INDEX_3 -> BottomTabItemView(
                    context, TAB_INDEX_3, context.getString(R.string.navi_menu_item_category),
                    R.drawable.ic_bottom_cat_24dp, R.drawable.ic_bottom_cat_on_24dp,
                    "pcone://product/categories", selectedIndex == TAB_INDEX_3
                )
                TAB_INDEX_4 -> BottomTabItemView(
                    context, TAB_INDEX_4, context.getString(R.string.navi_menu_item_my_favorite),
                    R.drawable.ic_bottom_heart_24dp, R.drawable.ic_bottom_heart_on_24dp,
                    "pcone://collect/list", selectedIndex == TAB_INDEX_4
                )
                TAB_INDEX_5 -> BottomTabItemView(
                    context, TAB_INDEX_5, context.getString(R.string.navi_menu_item_my),
                    R.drawable.ic_bottom_head_24dp, R.drawable.ic_bottom_head_on_24dp,
                    "pcone://account", selectedIndex == TAB_INDEX_5
                )
                else -> BottomTabItemView(
                    context, TAB_INDEX_1, context.getString(R.string.label_home),
                    R.drawable.ic_bottom_home_24dp, R.drawable.ic_bottom_home_on_24dp,
                    "pcone://product/0", selectedIndex == TAB_INDEX_1
                )
            }
        }
    }
}
