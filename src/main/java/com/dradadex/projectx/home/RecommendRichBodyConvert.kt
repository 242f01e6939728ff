/*
 * Builds a Retrofit converter factory whose Gson decodes HomeRecommendAllItem with a custom
 * deserializer and all other types by default. For each JSON object, the deserializer reads
 * "type", "tracking" and "data". Tracking is parsed for every object. Data becomes a
 * HomeItemAdvanced for search, store, event and label types and a commodity for "commodity". Any
 * other type leaves both of them null. JSON that is not an object gives an item with only the
 * default type and no parsed fields.
 */
package com.dradadex.projectx.home

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.dradadex.projectx.model.HomeItemAdvanced
import com.dradadex.projectx.model.HomeItemAdvancedTracking
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.XProjSearchResultDataCommodity

import retrofit2.converter.gson.GsonConverterFactory

class RecommendRichBodyConvert {
    fun create(): GsonConverterFactory {
        val gson = GsonBuilder()
            .registerTypeAdapter(
                HomeRecommendAllItem::class.java,
                JsonDeserializer<HomeRecommendAllItem?> { json, typeOfT, context ->
                    var data: XProjSearchResultDataCommodity? = null
                    var richBodyItem: HomeItemAdvanced? = null
                    var type: String? = ""
                    var tracking: HomeItemAdvancedTracking? = null

                    if (json.isJsonObject) {
                        val jsonObject = json.asJsonObject
                        // Nested fields are read from the raw element and parsed later, once the
                        // type is known.
                        val inner = jsonObject.get("data")
                        val jsonType = jsonObject.get("type")
                        type = jsonType?.asString
                        val jsonTracking = jsonObject.get("tracking")
                        // A plain Gson is used here, so tracking is decoded by reflection. A
                        // missing "tracking" key gives a null element, and Gson returns null for
                        // it.
                        tracking = GsonBuilder().create().fromJson(jsonTracking?.asJsonObject, HomeItemAdvancedTracking::class.java)

                        // This when has no else branch, so an unknown or missing type still
                        // produces an item, but with neither commodity nor homeItemAdvanced set.
                        when (type) {
                            "search","store", "event", "label" -> {
                                richBodyItem = GsonBuilder().create().fromJson(inner, HomeItemAdvanced::class.java)
                            }

                            "commodity" -> {
                                data = GsonBuilder().create().fromJson(inner, XProjSearchResultDataCommodity::class.java)
                            }
                        }
                    }

                    // One of commodity and homeItemAdvanced is filled at most, depending on type,
                    // and tracking is filled whenever the key holds an object.
                    HomeRecommendAllItem(
                        type = type,
                        commodity = data,
                        homeItemAdvanced = richBodyItem,
                        tracking = tracking
                    )
                }
            )

        return GsonConverterFactory.create(gson.create())
    }
}
