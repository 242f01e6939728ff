/*
 * Lets Room keep a list of PconeFAQ, whose entries may be null, in one text column by writing it
 * to JSON with Gson and reading it back.
 */
package com.fensavel.pinecone.room_db.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensavel.pinecone.model.PconeFAQ

class PconeFAQTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromPconeFAQList(customClassList: List<PconeFAQ?>?): String {
        val type = object : TypeToken<List<PconeFAQ?>?>() {}.type
        return gson.toJson(customClassList, type)
    }

    @TypeConverter
    fun toPconeFAQList(customClassListString: String): List<PconeFAQ?> {
        // The TypeToken keeps the generic element type, so Gson builds PconeFAQ objects rather
        // than plain maps.
        val type = object : TypeToken<List<PconeFAQ?>?>() {}.type
        return gson.fromJson(customClassListString, type)
    }
}
