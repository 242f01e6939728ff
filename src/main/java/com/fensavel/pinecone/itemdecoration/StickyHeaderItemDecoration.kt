package com.fensavel.pinecone.itemdecoration

import android.graphics.Canvas
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fensavel.pinecone.R

/**
 * The RecyclerView provides limited support to Sticky headers.
 * The RecyclerView.ItemDecoration class is responsible to provide the offsets
 * and draw the views to be displayed.
 */
class StickyHeaderItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Adapter-side contract. The decoration knows nothing about items and asks through these calls
     * which header applies and how to bind it.
     */
    interface StickyHeaderInterface {
        /**
         * This method gets called by [StickyHeaderItemDecoration] to fetch the position of
         * the header item in the adapter that is used for (represents) item at specified position.

         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /**
         * This method gets called by [StickyHeaderItemDecoration] to get layout resource id for the header item at specified adapter's position.
         * @param headerPosition position of the header item in the adapter.
         * @return layout resource id
         */
        fun getHeaderLayout(headerPosition: Int): Int

        /**
         * This method gets called by [StickyHeaderItemDecoration] to setup the header View.
         * @param tablayout the TabLayout of the header View, if any
         * @param headerPosition index of header item that is contains the tabLayout
         * @param clickedTabLayoutPosition index of tabLayout that is been selected
         */
        fun bindHeaderData(tablayout: TabLayout?, headerPosition: Int, clickedTabLayoutPosition: Int)

        /**
         * This method gets called by [StickyHeaderItemDecoration] to verify whether
         * the item represents a header.
         */
        fun isHeader(itemPosition: Int): Boolean

        fun onStickyHeaderClicked(clickedPosition: Int, clickedTabLayoutPosition: Int)

    }

    private val mListener: StickyHeaderInterface
    private var mStickyHeaderHeight: Int = 0
    private var tablayout : TabLayout? = null
    private var clickedTabPosition : Int =0
    private var headerContentIndex : Int = 0
    /**
     * Taps are mapped to four equal-width tab columns. This is set once on the first measure and
     * is not updated if the width later changes.
     */
    private var mQuarterOfStickyHeaderWidth = 0
    private var isHeaderAreaOnTouched = false


    /**
     * Programmatic selection notifies the listener and rebinds, exactly as a tap on the header
     * does.
     */
    fun setSelectedPosition(selectedTabPosition: Int){
        clickedTabPosition = selectedTabPosition
        mListener.onStickyHeaderClicked(headerContentIndex, selectedTabPosition)
        mListener.bindHeaderData(tablayout, headerContentIndex, clickedTabPosition)
    }

    constructor(recyclerView: RecyclerView, mListener: StickyHeaderInterface) {
        //  Detects taps on the tabs of the sticky header.
        this.mListener = mListener
        // Only a complete tap inside the header is consumed. Returning true on ACTION_UP keeps the
        // item drawn beneath from getting the click.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS -> {
                        // mStickyHeaderHeight stays 0 until the first onDrawOver, so before then
                        // only y <= 0 counts as the header area.
                        isHeaderAreaOnTouched = motionEvent.y <= mStickyHeaderHeight
                        return false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (motionEvent.y > mStickyHeaderHeight) {
                            // Dragging below the header cancels the tap. Moving back up does not
                            // re-arm it.
                            isHeaderAreaOnTouched = false
                        }
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isHeaderAreaOnTouched && motionEvent.y <= mStickyHeaderHeight) {
                            // Handle did click on tab layout item in StickyHeader
                            clickedTabPosition = (motionEvent.x / mQuarterOfStickyHeaderWidth).toInt()
                            this@StickyHeaderItemDecoration.mListener.onStickyHeaderClicked(headerContentIndex, clickedTabPosition)
                            this@StickyHeaderItemDecoration.mListener.bindHeaderData(tablayout, headerContentIndex, clickedTabPosition)
                            return true
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The first attached child decides which header is sticky.
        val firstChildPos = parent.getChildAt(0)

        if(firstChildPos !=null){
            val pos =  parent.getChildAdapterPosition(firstChildPos)
            if (pos == RecyclerView.NO_POSITION) return

            // The header is inflated anew on every frame. Its TabLayout and position are stored
            // for the touch listener.
            val header = getHeaderViewForItem(pos, parent)
            fixLayoutSize(parent, header)

            // This is the child touching the header's bottom edge. If it is itself a header, the
            // current one is pushed up.
            val firstChild = getChildInContact(parent, header.bottom)
            if (firstChild == null)
                return

            //changes the offset position of the next header
            val currentAdapterPosition = parent.getChildAdapterPosition(firstChild)
            if (mListener.isHeader(currentAdapterPosition)) {
                moveHeader(c, header, firstChild)
                return
            }

            drawHeader(c, header)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View {
        val headerPosition = mListener.getHeaderPositionForItem(itemPosition)

        val layoutResId = mListener.getHeaderLayout(headerPosition)
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        //bind the view to the header logic
        val tabLayout = header.findViewById<com.google.android.material.tabs.TabLayout>(R.id.merchantStickyHeaderTabLayout);
        tablayout = tabLayout
        headerContentIndex = headerPosition
        try {
            // This restores the selected tab on the freshly inflated view. getTabAt returns null
            // when out of range.
            tabLayout?.getTabAt(clickedTabPosition)?.select()
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        mListener.bindHeaderData(tabLayout, headerPosition, clickedTabPosition)

        return header
    }

    /**
     * to display in order to keep sticky
     */
    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        // The header is drawn at the very top of the list, ignoring the RecyclerView's padding.
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    /**
     * to ensure there is a smooth transition between headers
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // For example, with the next header's top at 30 and a height of 100, drawing at -70 puts
        // the bottom edge on the next header.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    /**
     * find the child View that spans the given contact point
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The span is top-inclusive and bottom-exclusive, and the first match wins. The result
            // is null when no child spans the point.
            if (child.bottom > contactPoint) {
                if (child.top <= contactPoint) {
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    /**
     * determine the position based on the whole layout size
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is fixed to the parent minus padding. Height is unspecified, so the header takes
        // the height its layout params ask for.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.paddingLeft + parent.paddingRight.toInt(), view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.paddingTop + parent.paddingBottom.toInt(), view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        val w = view.measuredWidth
        // This height is also the hit area used by the touch listener.
        mStickyHeaderHeight = view.measuredHeight

        // The inflated header is never attached, so it must be laid out by hand. Otherwise draw()
        // renders with zero size.
        view.layout(0, 0, w,mStickyHeaderHeight)

        if(mQuarterOfStickyHeaderWidth != view.measuredWidth / 4)
            mQuarterOfStickyHeaderWidth = view.measuredWidth / 4

        Log.d("StickyHeaderItemDecor","fixLayoutSize: mStickyHeaderWidth=$mQuarterOfStickyHeaderWidth ,view.getMeasuredHeight=${view.measuredHeight}")
    }


}
