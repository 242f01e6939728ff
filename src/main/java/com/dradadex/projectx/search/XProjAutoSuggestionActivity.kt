/*
 * Runs the search input page: the activity owns the search bar, and XProjAutoSuggestionFragment,
 * inside a NavHostFragment, shows history, hot keywords and suggestions from the same view model.
 * Every edit in the bar updates the view model's bar text at once. After typing pauses, the edit
 * either clears the autocomplete data or starts a suggestion load on the IO dispatcher. Hot
 * keywords are fetched once in onCreate, and ENTER searches the current bar text. The fragment
 * calls back through onKeyWordClicked and showKeyboardOnResume, and the activity tells the
 * fragment when the search bar is viewed.
 */
package com.dradadex.projectx.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojAutoSuggestionActivityBinding
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DebounceTextChangedListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search input page: a search bar over XProjAutoSuggestionFragment (history, hot keywords,
 * autocomplete). Extra: dejavu_ref.
 */
class XProjAutoSuggestionActivity : BaseActivity<XProjAutoSuggestionViewModel>(),
    XProjAutoSuggestionFragment.XProjAutoSuggestionFragmentListener {

    private val tag = javaClass.simpleName

    lateinit var binding: XprojAutoSuggestionActivityBinding

    /**
     * Created here with the history repository; XProjAutoSuggestionFragment then finds the same
     * instance through activityViewModels.
     */
    override fun getAViewModel(): XProjAutoSuggestionViewModel =
        ViewModelProvider(this, AutoSuggestionViewModelFactoryProvider())[XProjAutoSuggestionViewModel::class.java]

    /**
     * Null when the input method service is unavailable; showKeyboardOnResume then only focuses
     * the bar.
     */
    private var imm: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XprojAutoSuggestionActivityBinding.inflate(layoutInflater)
        binding.viewmodel = getAViewModel()
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)
        imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager

        // A ref from the caller replaces the view model's dejavuRef before that ref is sent to the
        // fragment below.
        intent.getStringExtra("dejavu_ref")?.let {
            getAViewModel().dejavuRef = it
        }
        getAViewModel().searchBarHintText.value = getString(R.string.xproj_search_input_page_search_it)

        // The container's nav host (nav_auto_suggestion) shows the suggestion page.
        if (savedInstanceState == null) {
            // This runs only on first creation: after recreation savedInstanceState is non-null,
            // so the view event is not sent again. Nothing is sent if the suggestion fragment is
            // not found.
            getAutoSuggestionFragment()?.sendViewSearchBar(getAViewModel().dejavuRef)
        }
        loadHotKeywords()
        initView()
    }

    /** The hot keyword texts of the suggestion page: personalised for a member, else the general ones. */
    private fun loadHotKeywords() {
        val viewModel = getAViewModel()
        // A failed request is logged and yields null, so the hot keyword list is left unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = try {
                // A null cookie manager counts as logged out and gets the general keywords.
                if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                    ApiRepository.getPersonalizeHotKeywords()
                } else {
                    ApiRepository.getHotKeywords()
                }
            } catch (e: Exception) {
                XLog.e(tag, "loadHotKeywords, e=$e")
                null
            }
            // Keywords without text are dropped; a null response, data or list sets nothing, while
            // an empty list is still passed on.
            response?.data?.hotKeywords?.mapNotNull { it.text }?.let {
                viewModel.setHotKeyWordsListLiveData(it)
            }
        }
    }

    private fun initView() {
        with(binding.actionbar) {
            searchViewClearIconImageView.setOnClickListener(ClearSearchTextClickListener(lifecycleScope, this))
            searchPageCancelTextView.setOnClickListener(CancelSearchBarClickListener(lifecycleScope, this@XProjAutoSuggestionActivity))

            // ENTER key-up searches the typed text once; blank text does nothing.
            searchViewEditText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_UP) {
                    // Reads the text that realTimeOnTextChanged stored, which follows every edit
                    // without waiting for the debounce.
                    val text = getAViewModel().searchBarTextLiveData.value
                    if (!text.isNullOrBlank()) {
                        // The ref is set before the search call, so that call sees the typed-input
                        // ref.
                        getAViewModel().dejavuRef = "a_searchBar_userInput"
                        getAViewModel().onSoftKeyboardEnterClicked(text)
                    }
                    // ENTER key-up is consumed even when the text is blank; other keys and ENTER
                    // key-down return false and get the default handling.
                    true
                } else {
                    false
                }
            }

            // For example, typing "abc" quickly gives three bar-text updates but only one
            // suggestion load, for "abc".
            searchViewEditText.addTextChangedListener(object : DebounceTextChangedListener() {
                override fun realTimeOnTextChanged(s: String?) {
                    if (s == null) return
                    getAViewModel().setSearchBarTextLiveData(s)
                }

                override fun debounceOnTextChanged(s: String?) {
                    if (s == null) return
                    searchViewClearIconImageView.setVisibleOrGone(s.isNotBlank())
                    if (s.isBlank()) {
                        getAViewModel().setAutoCompleteAndGuessYouLikeDataLiveData(null)
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            loadAutoSuggestions(this@XProjAutoSuggestionActivity, s)
                        }
                    }
                }
            })
        }
    }

    /**
     * Null when the nav host is missing or none of its child fragments is the suggestion fragment.
     */
    private fun getAutoSuggestionFragment(): XProjAutoSuggestionFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_auto_complete_container) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is XProjAutoSuggestionFragment } as? XProjAutoSuggestionFragment

    override fun onKeyWordClicked(searchBarText: String) {
        // Setting the text fires the text watcher, so a tapped keyword updates the bar text and,
        // after the pause, loads its suggestions; the cursor then goes after the last character.
        binding.actionbar.searchViewEditText.setText(searchBarText)
        binding.actionbar.searchViewEditText.setSelection(searchBarText.length)
    }

    override fun showKeyboardOnResume() {
        // The field is focused first because the soft keyboard is shown for the focused field.
        binding.actionbar.searchViewEditText.requestFocus()
        imm?.showSoftInput(binding.actionbar.searchViewEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(tag, "onActivityResult requestCode : $requestCode , resultCode : $resultCode")
        // 520 is the search page the fragment opens; 401 is its back result.
        if (requestCode == Constants.FLAG_INTENT_TO_SEARCH_RESULT && resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
            // A result without the extra is sent as an empty string.
            getAutoSuggestionFragment()?.sendViewSearchBar(data?.getStringExtra("search_result_back_to_suggest") ?: "")
        }
    }
}
