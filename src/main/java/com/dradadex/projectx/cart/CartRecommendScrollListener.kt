/*
 * Sends view-recommended-items tracking events when the cart list stops scrolling. The list places
 * the cart section adapter's items before the recommendation items, so visible positions become
 * recommendation indices once the cart item count is subtracted. The visible recommendations are
 * grouped by type: non-blank advanced values are joined with commas, and one advanced type is kept
 * per group. One event is sent per group. Events are sent again on every idle state, with no
 * record of what was already reported.
 */
package com.dradadex.projectx.cart

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.tracking.CartTrackingManager

class CartRecommendScrollListener(private val layoutManager: GridLayoutManager,
                                  private val fragment:CartFragmentPx) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Positions are shifted by the cart section's item count to index into the recommendation list
        if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() > fragment.sectionedRecyclerViewAdapter.itemCount){

            // Example: with 10 cart items, first visible 14 and last visible 20 give firstIndex 3
            // and lastIndex 10; subList excludes its end, so recommendations 3 to 9 are read.
            val firstIndex = layoutManager.findFirstVisibleItemPosition() - fragment.sectionedRecyclerViewAdapter.itemCount - 1

            val lastIndex = layoutManager.findLastVisibleItemPosition() - fragment.sectionedRecyclerViewAdapter.itemCount

            val advancedTypeValueMap:MutableMap<String,String> = mutableMapOf()

            val advancedTypeMap:MutableMap<String,String> = mutableMapOf()

            fragment.cartRecommendCommoditiesAdapter.snapshot().items.subList(firstIndex,lastIndex).forEach {
                val advancedType = it.type
                if(advancedType != null){
                    // Later items of the same type overwrite the advanced type, so the last
                    // non-blank one in the range wins.
                    it.tracking?.recommendAdvancedType?.let { s ->
                        if(s.isNotBlank()){
                            advancedTypeMap[advancedType] = s
                        }
                    }
                    it.tracking?.recommendAdvancedValue?.let { v ->
                        if(v.isNotBlank()){
                            // Values of one type are joined in list order, so commodity values a
                            // and b become a,b.
                            if(advancedTypeValueMap[advancedType] != null){
                                val joinValue = advancedTypeValueMap[advancedType]+","+v
                                advancedTypeValueMap[advancedType] = joinValue
                            }else{
                                advancedTypeValueMap[advancedType] = v
                            }
                        }
                    }
                }
            }

            // A type with only blank values gets no event even if it has an advanced type, and a
            // missing advanced type is sent as an empty string.
            for (key in advancedTypeValueMap.keys){
                // Commodity values go in the second argument of the event, and values of every
                // other type go in the third.
                if(key == "commodity"){
                    advancedTypeValueMap["commodity"]?.let { value ->
                        CartTrackingManager.sendViewRecommendedItems(
                            advancedTypeMap[key]?:"",
                            value,
                            ""
                        )
                    }
                }else{
                    advancedTypeValueMap[key]?.let { value ->
                        CartTrackingManager.sendViewRecommendedItems(
                            advancedTypeMap[key]?:"",
                            "",
                            value
                        )
                    }
                }
            }
        }else if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() - fragment.sectionedRecyclerViewAdapter.itemCount > 0){
            // Reached when the first visible row is still within the cart section; recommendations
            // from 0 up to the last visible one, exclusive, are reported, so 10 cart items and
            // last visible 13 give items 0 to 2.
            val index = layoutManager.findLastVisibleItemPosition() - fragment.sectionedRecyclerViewAdapter.itemCount

            val advancedTypeValueMap:MutableMap<String,String> = mutableMapOf()

            val advancedTypeMap:MutableMap<String,String> = mutableMapOf()

            fragment.cartRecommendCommoditiesAdapter.snapshot().items.subList(0,index).forEach {
                val advancedType = it.type
                if(advancedType != null){
                    it.tracking?.recommendAdvancedType?.let { s ->
                        if(s.isNotBlank()){
                            advancedTypeMap[advancedType] = s
                        }
                    }
                    it.tracking?.recommendAdvancedValue?.let { v ->
                        if(v.isNotBlank()){
                            if(advancedTypeValueMap[advancedType] != null){
                                val joinValue = advancedTypeValueMap[advancedType]+","+v
                                advancedTypeValueMap[advancedType] = joinValue
                            }else{
                                advancedTypeValueMap[advancedType] = v
                            }
                        }
                    }
                }
            }

            for (key in advancedTypeValueMap.keys){
                if(key == "commodity"){
                    advancedTypeValueMap["commodity"]?.let { value ->
                        CartTrackingManager.sendViewRecommendedItems(
                            advancedTypeMap[key]?:"",
                            value,
                            ""
                        )
                    }
                }else{
                    advancedTypeValueMap[key]?.let { value ->
                        CartTrackingManager.sendViewRecommendedItems(
                            advancedTypeMap[key]?:"",
                            "",
                            value
                        )
                    }
                }
            }
        }
    }
}
