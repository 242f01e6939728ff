/*
 * A search screen with a text bar above a navigation-host fragment that shows suggestions.
 * onCreate copies intent extras into the view model: preset text, a referral tag, a store id, a
 * merchant-search flag and a hint. initView then wires the clear, cancel and Enter actions and a
 * text listener. Each non-null text change updates the view model's search-bar text. The debounced
 * callback either builds two fixed rows for merchant search or fetches suggestions in a background
 * coroutine, whose parent job onDestroy cancels.
 */
package com.dradadex.projectx.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojAutoCompleteActivityBinding
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DebounceTextChangedListener
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultParams
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implementing the fragment's listener lets keyword taps in the suggestion fragment land in the
 * search bar through onKeyWordClicked.
 */
class XAutoCompleteActivity : BaseActivity<XAutoCompleteViewModel>(), XAutoCompleteFragment.XAutoCompleteListener {

    lateinit var binding: XprojAutoCompleteActivityBinding
    
    /**
     * The factory is given the history repository; this one instance is handed to the base class
     * and bound to the layout.
     */
    private val viewModel: XAutoCompleteViewModel by viewModels {
        AutoSuggestionPageViewModelFactory(PersistentDbRepository.historyRepo)
    }

    override fun getAViewModel(): XAutoCompleteViewModel = viewModel

    private var imm: InputMethodManager? = null

    /**
     * Parent job of uiScope, so cancelling it in onDestroy also cancels any suggestion fetch still
     * running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    val tag = "XAutoCompleteActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = XprojAutoCompleteActivityBinding.inflate(layoutInflater)

        imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        binding.viewmodel = viewModel
        // With a lifecycle owner, bound LiveData values refresh the views only while this activity
        // is active.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

        // The text listener is attached later in initView, so this setText does not reach it and
        // does not update the view model. The clear icon is therefore set by hand here.
        val keywordForSearchBar = intent.getStringExtra(const_keyword_for_search_bar)
        if (keywordForSearchBar != null) {
            XLog.d(tag, "onCreate, const_keyword_for_search_bar=$keywordForSearchBar")
            binding.actionbar.searchViewEditText.setText(keywordForSearchBar)
            binding.actionbar.searchViewClearIconImageView.setVisibleOrGone(keywordForSearchBar.isNotBlank())
        }

        val dejavuRef = intent.getStringExtra(const_dejavu_ref)
        if (dejavuRef != null) {
            XLog.d(tag, "onCreate, const_dejavu_ref=$dejavuRef")
            viewModel.dejavuRef = dejavuRef
        }

        val storeId = intent.getStringExtra(const_store_id)
        if (storeId != null) {
            XLog.d(tag, "onCreate, const_store_id=$storeId")
            viewModel.merchantId = storeId
        }

        // A missing extra gives false. This is set before the hint choice below, which reads
        // viewModel.isMerchantSearch.
        val isFromMerchantSearch = intent.getBooleanExtra(const_is_from_merchant_search, false)
        XLog.d(tag, "onCreate, const_is_from_merchant_search=$isFromMerchantSearch")
        viewModel.setIsThisSearchFrom(isFromMerchantSearch)

        setContentView(binding.root)

        if (dejavuRef != null) {
            // Posted so the nav host has added its child fragment before the lookup.
            binding.root.post { getSearchInputFragment()?.sendViewSearchBar(viewModel.dejavuRef) }
        }

        // Hint precedence: merchant search always gets its fixed string. Otherwise a null or blank
        // extra, such as "  ", falls back to the default string, and any other value is shown as
        // given.
        val hintForSearchBar = intent.getStringExtra(const_hint_for_search_bar)
        XLog.d(tag, "onCreate, const_hint_for_search_bar=$hintForSearchBar")
        if (viewModel.isMerchantSearch) {
            viewModel.searchBarHintText.value = getString(R.string.xproj_merchant_search_auto_complete_page_text)
        } else {
            if (hintForSearchBar == null || hintForSearchBar.isBlank()) {
                viewModel.searchBarHintText.value = getString(R.string.xproj_search_input_page_search_it)
            } else {
                viewModel.searchBarHintText.value = hintForSearchBar
            }
        }

        viewModel.getHotKeywordsAndSearchBarPlaceHolders()

        initView()
    }

    /**
     * Every exit through finish, including the cancel button, passes the back-to-previous flag and
     * two referral pairs to setResultParams before closing.
     */
    override fun finish() {
        setResultParams(
                Constants.FLAG_BACK_TO_PREVIOUS,
                Pair("ref", "a_backToPrevious"),
                Pair("search_suggest_back_to_main", "a_search_backToPrevious"),
        )

        super.finish()
    }

    private fun initView() {
        binding.actionbar.searchViewClearIconImageView.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // Clearing goes through the text listener. The view model gets the empty string,
                // and after the debounce the clear icon is hidden and the suggestions are cleared.
                binding.actionbar.searchViewEditText.text.clear()
            }
        })

        binding.actionbar.searchPageCancelTextView.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                SearchTrackingManager.sendCancelSearchBar()
                finish()
            }
        })

        // Only the ACTION_UP of Enter is handled and consumed, so one key press triggers one
        // search. The down event returns false and passes on.
        binding.actionbar.searchViewEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_UP) {
                // If the typed text is blank and the hint is not, the hint becomes both the query
                // and the search-bar value, tagged as a placeholder search. If the hint is blank
                // too, nothing happens, but the key is still consumed.
                if (viewModel.searchBarTextLiveData.value.isNullOrBlank()) {
                    // Nothing typed: search with the placeholder shown as hint
                    val hint = binding.actionbar.searchViewEditText.hint
                    if (hint != null && hint.isNotBlank()) {
                        viewModel.dejavuRef = "a_searchBar_placeHolder"
                        viewModel.onSoftKeyboardEnterClicked(hint.toString())
                        viewModel.setSearchBarTextLiveData(hint.toString())
                    }
                } else {
                    // The referral tag is set before the call so that this search is tagged as
                    // user input.
                    viewModel.dejavuRef = "a_searchBar_userInput"
                    viewModel.onSoftKeyboardEnterClicked(viewModel.searchBarTextLiveData.value ?: "")
                }

                true
            } else {
                false
            }
        }

        // Keeps the clear icon in step with the LiveData value, including when a placeholder
        // search writes the hint into it. The listener is detached and reattached around the
        // change.
        viewModel.searchBarTextLiveData.observe(this, { searchBarText ->
            XLog.d(tag, "getSearchBarTextLiveData SearchBarText=$searchBarText")

            lifecycleScope.launch(Dispatchers.Main) {
                binding.actionbar.searchViewEditText.removeTextChangedListener(listener)
                binding.actionbar.searchViewClearIconImageView.setVisibleOrGone(!searchBarText.isNullOrBlank())
                binding.actionbar.searchViewEditText.addTextChangedListener(listener)
            }
        })

        // The same listener instance the observer removes and re-adds. It is declared as a
        // property below and already exists when this runs.
        binding.actionbar.searchViewEditText.addTextChangedListener(listener)
    }

    /**
     * Looks inside the nav host's child fragments. It returns null if the container is not a
     * NavHostFragment or no child is an XAutoCompleteFragment yet.
     */
    private fun getSearchInputFragment(): XAutoCompleteFragment? {
        val xProjAutoSuggestionFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.nav_auto_complete_container)
        if (xProjAutoSuggestionFragment is NavHostFragment) {
            for (fragment in xProjAutoSuggestionFragment.childFragmentManager.getFragments()) {
                if (fragment is XAutoCompleteFragment) {
                    return fragment
                }
            }
        }
        return null
    }

    override fun showKeyboardOnResume() {
        // Does nothing if the input service could not be obtained as an InputMethodManager in
        // onCreate.
        imm?.showSoftInput(binding.actionbar.searchViewEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onResume() {
        super.onResume()

        // Focus comes first so the soft keyboard targets the search field.
        binding.actionbar.searchViewEditText.requestFocus()
        showKeyboardOnResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        XLog.e("XProjAutoSuggestionActivity", "onActivityResult requestCode : $requestCode , resultCode : $resultCode")
        // Reacts only when the search-result screen returns with the back-to-previous flag. A
        // missing extra is sent as an empty referral string.
        if (requestCode == Constants.FLAG_INTENT_TO_SEARCH_RESULT && resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
            val searchResult = getSearchInputFragment()
            if (searchResult != null) {
                val searchResultBackToSuggestRef = data?.getStringExtra("search_result_back_to_suggest") ?: ""
                searchResult.sendViewSearchBar(searchResultBackToSuggestRef)
            }
        }
    }

    /**
     * Puts the caret at the end, so "shoes" gives selection 5. setText passes through the attached
     * listener, which updates the view model and leads to fresh suggestions.
     */
    override fun onKeyWordClicked(searchBarText: String) {
        binding.actionbar.searchViewEditText.setText(searchBarText)
        binding.actionbar.searchViewEditText.setSelection(searchBarText.length)
    }

    companion object {
        const val const_hint_for_search_bar = "hint_for_search_bar"
        const val const_keyword_for_search_bar = "keyword_for_search_bar"
        const val const_dejavu_ref = "dejavu_ref"
        const val const_merchant_search_category_ids = "category_ids"
        const val const_q = "q"

        const val const_merchant_search_customized_categories = "customized_categories"
        const val const_new_product_tag = "new_product_tag"

        const val const_deeplink = "deeplink"

        const val const_store_id = "store_id"
        const val const_is_from_merchant_search = "is_from_merchant_search"
    }

    /**
     * Two callbacks per edit: the real-time one mirrors the text into the view model, while the
     * debounced one drives the clear icon and the suggestion rows.
     */
    private val listener = object : DebounceTextChangedListener() {

        override fun realTimeOnTextChanged(s: String?) {
            if (s == null) {
                return
            }

            XLog.d(tag, "realTimeOnTextChanged, s=$s")
            viewModel.setSearchBarTextLiveData(s)
        }

        override fun debounceOnTextChanged(s: String?) {
            if (s == null) {
                return
            }

            binding.actionbar.searchViewClearIconImageView.setVisibleOrGone(s.isNotBlank())

            // Blank text clears the suggestion data by passing null.
            if (s.isBlank()) {
                viewModel.setAutoCompleteAndGuessYouLikeDataLiveData(null)
            } else {
                XLog.d(tag, "searchViewEditTextTextChange, queryText=$s")
                // Merchant search makes no request. It offers two fixed rows for the typed text:
                // the first is scoped to merchantId, the second carries a null store id.
                if (viewModel.isMerchantSearch) {
                    val autoCompleteList = arrayListOf<XAutoCompleteRowData>(
                            XAutoCompleteRowData(s, "\u641c\u5c0b\u6b64\u5546\u5e97", suffixTextColor = "#F7422F", storeId = viewModel.merchantId),
                            XAutoCompleteRowData(s, "\u641c\u5c0b\u5168\u7ad9", suffixTextColor = "#F7422F", storeId = null)
                    )
                    viewModel.setAutoCompleteList(autoCompleteList)
                } else {
                    // Runs on uiScope, so the fetch stops when onDestroy cancels viewModelJob. A
                    // null result leaves the previous suggestion lists unchanged.
                    uiScope.launch {
                        val autoCompleteData = async {
                            viewModel.getAutoCompleteData(s)
                        }.await()

                        if (autoCompleteData != null) {
                            viewModel.setAutoCompleteAndGuessYouLikeDataLiveData(autoCompleteData)
                            viewModel.setAutoCompleteAdapterList(autoCompleteData)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before the superclass teardown, so pending fetches stop before the activity is
        // destroyed.
        viewModelJob.cancel()

        super.onDestroy()
    }
}
