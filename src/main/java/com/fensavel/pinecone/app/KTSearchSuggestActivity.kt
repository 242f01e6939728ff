/*
 * Runs a search-entry screen where a typed keyword, an autocomplete suggestion, a history chip, a
 * hot-search tag or labels for a picked photo each end in launching the search screen and closing
 * this one. On every resume the view model loads history, hot tags and the camera setting, and
 * LiveData observers registered in setupView push those results into adapters and view visibility.
 * The text watcher and the observers share the search box, clear button, camera button and
 * autocomplete list, so several paths set the same visibilities. Extras are read into mKeyword
 * before setupView copies them into the box, and onNewIntent repeats that step for a reused
 * instance. mPlaceHolder, filled from the view model, becomes the query when the user submits an
 * empty box.
 */
package com.fensavel.pinecone.app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.SearchAutoCompleteAdapter
import com.fensavel.pinecone.adapter.SearchHistoryAdapter
import com.fensavel.pinecone.adapter.SearchSuggestKeywordAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.model.KTSearchSuggestViewModel
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.view.ExpandableLayout
import com.nguyenhoanglam.imagepicker.model.Config
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.SavePath
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar

import kotlinx.android.synthetic.main.activity_ktsearch_suggest.*

class KTSearchSuggestActivity : KTBaseActivity(),
    SearchHistoryAdapter.OnAdapterInteractionListener,
    SearchAutoCompleteAdapter.OnAdapterInteractionListener,
    View.OnClickListener, DialogInterface.OnClickListener {

    // Log tag passed to XLog; onClick(View) declares a local of the same name that hides it there.
    private val tag = "KTSearchSuggestActivity"

    // Prefill for the search box, read from the intent with commas turned into spaces; empty
    // unless the search type is 1.
    private var mKeyword    : String = ""
    // Hint text from the view model; submitting an empty box searches for this value when it is
    // not empty.
    private var mPlaceHolder: String = ""

    // Created in setupView; the observers reach it with safe calls, so it is null only before
    // setup.
    private var mSearchAutoCompleteAdapter: SearchAutoCompleteAdapter? = null
    private var mSearchHistoryAdapter: SearchHistoryAdapter? = null

    // Read from the "search_type" extra, defaulting to 1; only type 1 takes a prefilled keyword.
    private var mSearchType = 1

    // Fetched lazily on first use, after the activity exists, through ViewModelProviders scoped to
    // this activity.
    private val viewModel: KTSearchSuggestViewModel by lazy {
        ViewModelProviders.of(this).get(KTSearchSuggestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktsearch_suggest)
        // Must run before setupView, which writes mKeyword into the search box.
        getBundleData()

        XLog.d(tag, "KTSearchSuggestActivity, onCreate:")

        val trackingTag = getString(R.string.ga_search_suggestion)
        setTrackingTag(trackingTag)

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // These loads run on each resume, so returning to the screen fetches history, tags and the
        // camera setting again.
        viewModel.loadSearchHistory()
        viewModel.loadSearchTag()
        viewModel.loadCameraEnableConfig()
        // The box may already hold text when the screen resumes. Here, unlike in the watcher,
        // whitespace-only text counts as empty and shows the camera button unless it is disabled.
        val text = searchView.text
        if (text != null) {
            if (text.trim().isNotEmpty()) {
                clearBtn.visibility   = View.VISIBLE
                cameraBtn.visibility  = View.INVISIBLE
            } else {
                clearBtn.visibility   = View.INVISIBLE
                // A null value, meaning the setting has not arrived yet, counts as enabled; only
                // an explicit false hides the button.
                cameraBtn.visibility  = if (viewModel.isCameraEnable.value == false) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroy() {

        // Both adapters hold this activity as their listener, so the lists are detached before the
        // activity is destroyed.
        expandable_rv.adapter = null
        tag_flow_layout.adapter = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getBundleData reads the activity's intent, so the new intent must be stored first or the
        // old extras would be read again.
        setIntent(intent)
        getBundleData()
        // Setting the text fires the text watcher, so a non-empty keyword also requests
        // autocomplete results.
        searchView.setText(mKeyword)
        searchView.setSelection(mKeyword.length)
        searchView.requestFocus()
        viewModel.loadSearchHistory()
    }

    //  history tag search click implement
    override fun onClickSearch(keyword: String?) {
        // A null keyword is turned into an empty string and still launches a search.
        onSearchKeyword(keyword ?: "", "a_header_search_history")
    }

    //  search auto complete click implement.
    override fun onClickAutoCompleteSearch(searchKeyword: String?, suggestKeyword: String?, position: Int) {

        // The list is hidden before the check, so an empty or null suggestion just closes the list
        // without searching.
        auto_complete_rv.visibility = View.GONE
        if (suggestKeyword?.isNotEmpty() == true) {
            searchView.setText(suggestKeyword)
            searchView.setSelection(suggestKeyword.length)
            onSearchKeyword(suggestKeyword, "a_header_search_auto")
            // The label joins the typed text and the picked suggestion, and the value is the
            // 1-based position: tapping position 0 after typing "sh" for "shoes" logs "sh->shoes"
            // with 1.
            AnalyticsControl.logEvent(getString(R.string.ga_click_search),
                getString(R.string.ga_click_search_suggestion),
                "$searchKeyword->$suggestKeyword",
                (position + 1).toLong())
        }
    }

    //  history tag clear implement.
    override fun onClick(v: View?) {
        val btn = v ?: return
        val tag = btn.tag ?: return
        // The tag checked here is the id stored on the button at setup; the dialog is shown only
        // while isDestroy() returns false.
        if (tag == R.id.clear_history_btn && !isDestroy()) {
            //  clear search history
            DialogUtil.showCustomAlertDialog(supportFragmentManager, "",
                    getString(R.string.warming_clear_search_history),
                    getString(R.string.action_confirm), this,
                    getString(R.string.action_cancel), null)
        }
    }

    //  clear history dialog action.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // This activity is passed beside the confirm label; the handler ignores which and always
        // clears the stored history.
        viewModel.removeSearchHistory()
    }

    private fun getBundleData() {
        mSearchType = intent.getIntExtra("search_type", 1)
        if (mSearchType == 1) {
            mKeyword = intent?.getStringExtra("key_word") ?: ""
            // Commas become spaces, so "red,shoes" shows as "red shoes".
            mKeyword = mKeyword.replace(Regex(","), " ")
        } else {
            // Other search types open with an empty box.
            mKeyword = ""
        }
    }

    private fun setupView() {

        cancelBtn.visibility = View.VISIBLE
        cancelBtn.setOnClickListener {
            // The keypad is hidden before finish so it does not stay open over the previous
            // screen.
            hideKeypad()
            finish()
        }

        cameraBtn.setOnClickListener {
            pickPhoto()
        }

        // beforeTextChanged sees the old text and onTextChanged the new text; onTextChanged runs
        // later and sets the visibilities that remain.
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s != null) {
                    if (s.isNotEmpty())  {
                        clearBtn.visibility    = View.VISIBLE
                        cameraBtn.visibility   = View.INVISIBLE
                    } else {
                        clearBtn.visibility    = View.INVISIBLE
                        cameraBtn.visibility   = View.VISIBLE
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    auto_complete_rv.visibility = View.VISIBLE
                    clearBtn.visibility        = View.VISIBLE
                    cameraBtn.visibility       = View.INVISIBLE

                    // Each change requests suggestions for the whole current text; results arrive
                    // through the searchAutoComplete observer.
                    viewModel.loadSearchAutoComplete(s.toString())

                } else {
                    auto_complete_rv.visibility = View.GONE
                    clearBtn.visibility        = View.INVISIBLE
                    // Same rule as in onResume: an unloaded camera setting shows the button.
                    cameraBtn.visibility       = if (viewModel.isCameraEnable.value == false) View.GONE else View.VISIBLE

                }
            }

        })

        clearBtn.setOnClickListener {
            // Clearing fires the watcher's empty branch, which hides the list and brings back the
            // camera button.
            searchView.text.clear()
        }

        //  the OnExpandListener to receive expand events
        expandable_layout.setOnExpandListener(object: ExpandableLayout.OnExpandListener {
            override fun onExpand(handle: View, content: View) {
                // The label and arrow change only when the handle is a LinearLayout; the text and
                // arrow flip between expand and collapse.
                if (handle is LinearLayout) {
                    expand_tv.setText(R.string.label_collapse)
                    expand_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_keyboard_arrow_up_24dp), null)
                }
            }

            override fun onCollapse(handle: View, content: View) {
                if (handle is LinearLayout) {
                    expand_tv.setText(R.string.label_expand_more)
                    expand_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_keyboard_arrow_down_24dp), null)
                }
            }
        })

        //  search view
        searchView.setText(mKeyword)
        // Puts the cursor after the prefilled keyword.
        searchView.setSelection(mKeyword.length)
        searchView.requestFocus()
        // Any editor action is handled and consumed by returning true. Typed text wins, then the
        // placeholder, otherwise a warning toast; whitespace-only text counts as typed here.
        searchView.setOnEditorActionListener { _, _, _ ->
            val searchKeyword = searchView?.text.toString()

            if (searchKeyword.isNotEmpty()) {
                onSearchKeyword(searchKeyword, "a_header_search_userinput")

            } else if (mPlaceHolder.isNotEmpty()) {
                onSearchKeyword(mPlaceHolder, "a_header_search_userinput")

            } else {
                ToastUtil.showWarningToast(this@KTSearchSuggestActivity, getString(R.string.warming_not_input_search_keyword))
            }

            true
        }

        //  init auto complete searching adapter
        mSearchAutoCompleteAdapter = SearchAutoCompleteAdapter(this@KTSearchSuggestActivity, this@KTSearchSuggestActivity)
        // Starting to drag the suggestion list hides the keypad so more rows are visible.
        auto_complete_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeypad()
                }
            }
        })
        auto_complete_rv.layoutManager = LinearLayoutManager(this@KTSearchSuggestActivity, RecyclerView.VERTICAL, false)
        auto_complete_rv.adapter       = mSearchAutoCompleteAdapter

        auto_complete_rv.setOnClickListener {
            hideKeypad()
        }

        //  hot search tags
        tag_flow_layout.setOnClickListener {
            hideKeypad()
        }

        //  searching histroy label action.
        history_label_tv.setOnClickListener {
            hideKeypad()
        }

        //  history tags
        expandable_layout.setOnClickListener {
            hideKeypad()
        }

        hot_search_label_tv.setOnClickListener {
            hideKeypad()
        }

        //  scrollView action
        nest_scrollView.setOnClickListener {
            hideKeypad()
        }

        // Any scroll of the outer scroll view hides the keypad.
        nest_scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            hideKeypad()
        })

        //  init history search label.
        mSearchHistoryAdapter = SearchHistoryAdapter(null, false, this@KTSearchSuggestActivity)
        val flexboxLayoutManager = FlexboxLayoutManager(this@KTSearchSuggestActivity)
        expandable_rv.layoutManager = flexboxLayoutManager
        expandable_rv.adapter = mSearchHistoryAdapter
        // The history list does not scroll on its own, so it moves with nest_scrollView.
        expandable_rv.isNestedScrollingEnabled = false

        // The button's tag is its own id, which onClick(View) compares to recognize this button.
        clear_history_btn.setTag(R.id.clear_history_btn)
        clear_history_btn.setOnClickListener(this)

        viewModel.searchTagList.observe(this) {
            // An empty tag list is ignored and the previous adapter stays; each non-empty list
            // builds a new adapter.
            if (it.isNotEmpty()) {
                updateSearchSuggestKeywordAdapter(ArrayList(it))
            }
        }

        viewModel.searchHistory.observe(this) {

            // The label, clear button and history block are shown or hidden together.
            if (it.isNotEmpty()) {
                history_label_tv.visibility = View.VISIBLE
                clear_history_btn.visibility = View.VISIBLE
                expandable_layout.visibility = View.VISIBLE

                mSearchHistoryAdapter?.updateData(it)
                // Forces the expandable layout to redraw and measure again after the chip count
                // changes.
                expandable_layout.invalidate()
                expandable_layout.requestLayout()

            } else {
                history_label_tv.visibility = View.GONE
                clear_history_btn.visibility = View.GONE
                expandable_layout.visibility = View.GONE
            }
        }

        viewModel.searchAutoComplete.observe(this) {
            // The map is keyed by query text and only its first key is used: {"sh": ["shoes",
            // "shirt"]} gives setData("sh", [shoes, shirt]).
            if (it.keys.isNotEmpty()) {

                mSearchAutoCompleteAdapter?.setData(it.keys.first(), ArrayList(it.getValue(it.keys.first())))
                auto_complete_rv.visibility = View.VISIBLE

            } else {
                auto_complete_rv.visibility = View.GONE
            }
        }

        viewModel.searchPlaceHolder.observe(this) {
            if (it.isNotEmpty()) {
                // An empty placeholder is ignored, so the previous hint and fallback stay.
                mPlaceHolder = it
                searchView.hint = mPlaceHolder
            }
        }

        viewModel.imageLabelList.observe(this) {
            // The progress dialog is hidden whenever labels arrive, even when the list is empty
            // and no search starts.
            DialogUtil.hideProgressDialog(supportFragmentManager)
            if (it.isNotEmpty()) {
                onSearchKeyword(ArrayList(it), "a_header_search_photo")
            }
        }

        viewModel.isCameraEnable.observe(this) {
            // Only false acts here; the watcher and onResume show the button again when the
            // setting is not false.
            if (it == false) {
                cameraBtn.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the fallback request code that pickPhoto uses when the config supplies none.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val images : ArrayList<Image> = data.getParcelableArrayListExtra("ImagePickerImages")!!
                    if (images.size > 0) {
                        val imageId = images[0].id
                        val imagePath = images[0].path
                        if (imageId <= 0) {
                            if (imagePath.startsWith("file:/")) {
                                imagePath.replace("file:", "")
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    // Launched by pickPhoto; after the library builds its views it swaps the toolbar camera icon
    // for this app's white camera drawable.
    class PCImagePickerActivity : ImagePickerActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val toolbar = findViewById<View>(R.id.toolbar) as ImagePickerToolbar
            val cameraIcon = toolbar.findViewById<View>(R.id.image_toolbar_camera) as AppCompatImageView
            cameraIcon.setImageResource(R.drawable.ic_action_camera_white)
        }

        companion object {
            /**
             * Fills the picker's titles and limit message from app resources and starts with no
             * selected images; pickPhoto then narrows it to single picking.
             */
            fun defaultConfig(resources: Resources): Config {
                val config = Config()
                config.setDoneTitle(resources.getString(R.string.imagepicker_action_done))
                config.setFolderTitle(resources.getString(R.string.imagepicker_title_folder))
                config.setImageTitle(resources.getString(R.string.imagepicker_title_image))
                config.setLimitMessage(resources.getString(R.string.imagepicker_msg_limit_images))
                config.setSavePath(SavePath.DEFAULT)
                config.setAlwaysShowDoneButton(false)
                config.setKeepScreenOn(false)
                config.setSelectedImages(ArrayList())
                return config
            }
        }
    }

    private fun pickPhoto() {
        val config = PCImagePickerActivity.defaultConfig(getResources())

        config.setToolbarColor("#F7422F")
        config.setStatusBarColor("#F7422F")
        config.setFolderMode(false)
        // With multiple mode off and a max size of 1 the user picks exactly one image, with the
        // camera offered as a source.
        config.setMultipleMode(false)
        config.setShowCamera(true)
        config.setCameraOnly(false)
        config.setMaxSize(1)

        // A config request code of 0 falls back to 100, the value onActivityResult checks.
        val requestCode =
            if (config.getRequestCode() != 0) config.getRequestCode() else 100

        val intent = Intent(this, PCImagePickerActivity::class.java)
        intent.putExtra("ImagePickerConfig", config)
        startActivityForResult(intent, requestCode)
    }

    private fun updateSearchSuggestKeywordAdapter(keywordList: ArrayList<String>) {

        // Every keyword is passed as selected; the listener searches for the first entry of the
        // list it receives and ignores null or empty lists.
        val adapter = SearchSuggestKeywordAdapter(this, keywordList)
        adapter.setSelectItems(keywordList)
        adapter.setOnSubscribeListener {
            if (it != null && it.size > 0) {
                val keyword = it[0]
                onSearchKeyword(keyword, "a_header_search_hotsearch")
            }
        }
        tag_flow_layout.adapter       = adapter
    }

    // Maps a search source ref to an analytics event name; any unlisted ref leaves the name empty
    // and logs nothing.
    private fun firebaeLog(ref: String) {
        var eventName = ""
        when(ref) {
            "a_header_search_photo" -> eventName = "search_by_photo"
            "a_header_search_hotsearch" -> eventName = "search_by_hot_search"
            "a_header_search_userinput" -> eventName = "search_by_user_input"
            "a_header_search_auto" -> eventName = "search_by_auto_complete"
            "a_header_search_history" -> eventName = "search_by_history"
            "a_index_search_photo" -> eventName = "index_search_by_photo"
        }

        if (eventName.isNotEmpty()) {
            FirebaseAnalyticsManager.getInstance().logEvent(eventName)
        }
    }

    // Shared by each single-keyword path: hide the keypad, log the source, open the search screen
    // with type 1, then finish so back does not return here.
    private fun onSearchKeyword(keyword: String, ref: String) {
        hideKeypad()
        firebaeLog(ref)
        IntentUtil.launchSearchActivity(this@KTSearchSuggestActivity, keyword, "", ref, 1, 0, 0)
        finish()
    }

    // Photo labels are joined with a trailing space, so ["cat", "sofa"] becomes "cat sofa ", and
    // the search opens with type 2.
    private fun onSearchKeyword(keywords: ArrayList<String>, ref: String) {
        hideKeypad()
        firebaeLog(ref)
        val builder = StringBuilder()
        keywords.forEach {
            builder.append(it).append(" ")
        }
        IntentUtil.launchSearchActivity(this@KTSearchSuggestActivity, builder.toString(), "", ref, 2, 0, 0)
        finish()
    }
}
