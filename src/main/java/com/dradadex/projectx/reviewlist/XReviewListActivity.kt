/*
 * Hosts the embedded review list screen: onCreate binds the layout and sets header texts, then
 * reads the display id from the intent. A blank id finishes at once; otherwise the first page of
 * reviews is fetched in a coroutine on the IO dispatcher and handed to the view model. The
 * contract id is passed on either way. Login results update the view model, every finish sets a
 * back-to-previous result, and onDestroy cancels any unfinished fetch.
 */
package com.dradadex.projectx.reviewlist

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityXprojReviewListBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 評價列表 embedded activity
 */
class XReviewListActivity : BaseActivity<XReviewListViewModel>() {

    /**
     * Intent extra keys; onCreate reads only display_id and contract_id.
     */
    companion object {
        const val const_commodity_display_id = "display_id"
        const val const_commodity_contract_id = "contract_id"
        const val const_review_image_index = "review_image_index"
        const val const_current_page = "current_page"
        const val const_total_review_count = "total_review_count"
        const val const_header_filter_type = "filter_type"
        const val const_clicked_image_id = "clicked_image_id"
    }

    lateinit var binding: ActivityXprojReviewListBinding

    /**
     * ViewModelProvider returns the same instance for this activity on each call, so the repeated
     * calls below all share one view model's state.
     */
    override fun getAViewModel(): XReviewListViewModel {
        return ViewModelProvider(this).get(XReviewListViewModel::class.java)
    }

    /**
     * Parent of uiScope; cancelling it in onDestroy stops a fetch still in flight.
     */
    private val viewModelJob = Job()
    /**
     * On Dispatchers.IO, both the fetch and the setReviewDataLiveData call run off the main
     * thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityXprojReviewListBinding.inflate(layoutInflater)
        binding.viewmodel = getAViewModel()
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)

        getAViewModel().backText.value = "返回"
        getAViewModel().backTextVisibility.value = View.VISIBLE
        getAViewModel().title.value = "評價"

        //get display id
        val displayId = intent.getStringExtra(const_commodity_display_id)
        //check display id
        if (displayId.isNullOrBlank()) {
            // The overridden finish also sets the back result; the rest of onCreate still runs, so
            // the contract id is set anyway.
            finish()
        } else {
            uiScope.launch {
                val reviewData =
                    async {
                        getAViewModel().getCommodityReviewListData(
                            displayId,
                            "10",
                            "1",
                            "default",
                            "desc",
                            "all"
                        )
                    }.await()

                // A null result leaves the review LiveData as it was.
                if (reviewData != null) {
                    getAViewModel().setReviewDataLiveData(reviewData)
                }
            }

            getAViewModel().setProductDisplayId(displayId)
        }

        //get contract id; could be null
        val contractId = intent.getStringExtra(const_commodity_contract_id)
        // May be null; forwarded unchanged.
        getAViewModel().setProductContractId(contractId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("XReviewListActivity","requestCode=$requestCode, resultCode=$resultCode")
        if (requestCode == Constants.flag_order_login) {
            XLog.d("XReviewListActivity", "onActivityResult: Constants.flag_order_login, resultCode=$resultCode")
            // Counted as logged in only when resultCode equals the same flag used as requestCode.
            getAViewModel().setIsLoginLiveData(resultCode == Constants.flag_order_login)
        }
    }

    override fun finish() {
        // Runs on every finish path, including the blank-id exit in onCreate.
        setResultRef(Constants.FLAG_BACK_TO_PREVIOUS, "a_itemRating_backPrevious")
        super.finish()
    }

    override fun onDestroy() {
        viewModelJob.cancel()
        super.onDestroy()
    }

}
