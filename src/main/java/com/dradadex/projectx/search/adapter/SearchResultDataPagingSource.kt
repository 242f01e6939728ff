/*
 * Loads search results page by page for a keyword, a sort order and an optional filter map, moving
 * forward only. Each load fetches one page from ApiRepository and records the hint flag. It then
 * posts a total count to the optional LiveData and works out the next page key from the response's
 * paging fields. Any failure is returned as LoadResult.Error.
 */
package com.dradadex.projectx.search.adapter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.XLog

class SearchResultDataPagingSource constructor(
    val searchKeyword: String,
    private val sortBy : String,
    private val sortDir : String,
    val queryMap: ArrayMap<String, String>? = null,
    private val bottomSheetTotalResultCountLiveData: MutableLiveData<Int>? = null,
    ): PagingSource<String, XProjSearchResultDataCommodity>() {

    private val tag = SearchResultDataPagingSource::class.java.simpleName
    private val initPage = 1

    override val keyReuseSupported = false

    /**
     * This is overwritten only when a response carries show_hint_text, so a page without it keeps
     * the value from the previous page.
     */
    var showHintText = false

    override fun getRefreshKey(state: PagingState<String, XProjSearchResultDataCommodity>): String {
        // Refresh restarts at page 1, since earlier pages are never prepended.
        return initPage.toString()
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XProjSearchResultDataCommodity> {
        try {
            val key = params.key
            XLog.d(
                tag,
                "load params.key=" + key + " , searchKeyword=" + searchKeyword + ", queryMap=" + queryMap
            )
            // A null key means the first load, so page 1 is requested. A non-numeric key throws
            // here and is returned as an error below.
            val pageSize = params.key?.toInt() ?: initPage
            val searchResultsResponse = ApiRepository.getSearchResultByKeyword(
                searchKeyword,
                sortBy,
                sortDir,
                pageSize,
                queryMap
            )

            searchResultsResponse.data?.show_hint_text?.let { showHintText = it }

            // if "show_hint_text" is true, update "total count" as 0.
            if (searchResultsResponse.data?.show_hint_text == true) {
                // postValue allows posting from the loading coroutine's thread. The count is 0
                // whenever the hint is shown.
                bottomSheetTotalResultCountLiveData?.postValue(0)
            } else {
                bottomSheetTotalResultCountLiveData?.postValue(searchResultsResponse.data?.paging?.total ?: 0)

            }

            val commoditiesSize = searchResultsResponse.data?.commodities?.size
            XLog.d(
                tag, "load params.key=" + key + " , searchKeyword=" + searchKeyword +
                        ", queryMap=" + queryMap + ", commodities.size=" + commoditiesSize + ", data?.paging?.total="
                        + searchResultsResponse.data?.paging?.total
                        + ", data=" + searchResultsResponse.data
            )


            // Paging stops on an empty result set or on the last page. For key "3" with
            // currentPage 3 and totalPages 5, the next key is "4". If paging is missing, both
            // sides are null and compare equal, so paging stops.
            val nextKey = if (searchResultsResponse.data?.paging?.totalPages == 0 ||
                searchResultsResponse.data?.paging?.currentPage == searchResultsResponse.data?.paging?.totalPages
            ) {
                null
            } else {
                ((params.key?.toInt() ?: initPage) + 1).toString()
            }




            XLog.i(tag, "before LoadResult ,nextKey=" + nextKey)
            // prevKey is null because loading only moves forward from page 1.
            return LoadResult.Page(
                data = searchResultsResponse.data?.commodities ?: listOf(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            XLog.e(tag, "e : $e")
            // Any failure, such as a network error or a bad key, ends this load with an error
            // result instead of throwing.
            return LoadResult.Error(e)
        }
    }
}
