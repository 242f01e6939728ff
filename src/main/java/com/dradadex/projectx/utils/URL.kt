/*
 * Turns a parameter map into a query string, flattening lists into indexed keys.
 */
package com.dradadex.projectx.utils

import java.net.URLEncoder

data class URL(
    var params: Map<String, Any?> = mutableMapOf()
) {
    /**
     * For example, a to "x y" and ids to listOf(1, 2) give a=x+y&ids[0]=1&ids[1]=2. A null
     * top-level value is written as the text null.
     */
    override fun toString(): String {
        // Values are URL-encoded; keys are joined as-is. Iterables expand into indexed pairs.
        return params.map {
            when (val value = it.value) {
                is Iterable<*> -> createPairs(it.key, value)
                else -> "${it.key}=${URLEncoder.encode("${it.value}", "UTF-8")}"
            }
        }.joinToString(separator = "&")
    }

    /**
     * Recurses once per nesting level, so m to listOf(listOf(5)) gives m[0][0]=5. Null elements
     * become an empty value.
     */
    private fun createPairs(key:String, valueList:Iterable<*>):String{
        return valueList.mapIndexed { index, it->
            when(it){
                is Iterable<*> -> createPairs("${key}[${index}]",it)
                else -> "${key}[${index}]=${URLEncoder.encode(it?.toString() ?: "", "UTF-8")}"
            }
        }.joinToString(separator = "&")
    }
}
