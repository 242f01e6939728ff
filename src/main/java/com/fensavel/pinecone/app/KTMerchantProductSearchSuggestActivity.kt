/*
 * Lets the user search within one merchant. The screen pre-fills the keyword from the intent and
 * shows autocomplete suggestions as the text changes. The chosen keyword goes to the search
 * activity, scoped either to this store or to all products, and then this screen closes. The
 * adapter reports choices back through the two InteractionListener callbacks. Pressing the
 * keyboard action also searches this store directly, and each search path records an analytics
 * event.
 */
package com.fensavel.pinecone.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTMerchantProductSearchAutoCompleteAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.util.IntentUtil

class KTMerchantProductSearchSuggestActivity: KTBaseActivity(), KTMerchantProductSearchAutoCompleteAdapter.InteractionListener {
    private val tag = KTMerchantProductSearchSuggestActivity::class.java.simpleName
    /**
     * Built during construction, receiving this activity twice in its constructor call.
     */
    private val merchantSearchAutoCompleteAdapter = KTMerchantProductSearchAutoCompleteAdapter(this, this)
    private var mMerchantId = ""
    private var mKeyword = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_merchant_product_search_suggest)
        mMerchantId = intent.getStringExtra("merchant_id") ?: ""
        mKeyword = intent.getStringExtra("key_word") ?: ""
        // Commas become spaces, so "red,shoes" is pre-filled as "red shoes".
        mKeyword = mKeyword.replace(",", " ")
        /*
            View
         */
        findViewById<RecyclerView>(R.id.merchantSearchAutoCompleteRv).adapter = merchantSearchAutoCompleteAdapter
        findViewById<EditText>(R.id.merchantSearchView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            // Non-empty text shows the suggestion list and the clear button and passes the text to
            // the adapter. Empty text hides the list and makes the button INVISIBLE, so it keeps
            // its layout space.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.merchantSearchAutoCompleteRv).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.merchantSearchClearBtn).visibility = View.VISIBLE
                    merchantSearchAutoCompleteAdapter.setKeyword(s.toString())
                } else {
                    findViewById<RecyclerView>(R.id.merchantSearchAutoCompleteRv).visibility = View.GONE
                    findViewById<ImageView>(R.id.merchantSearchClearBtn).visibility = View.INVISIBLE
                }

            }

            // Sets the clear button from the text before the change. onTextChanged runs afterwards
            // with the new text, so its setting is the one that remains.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        findViewById<ImageView>(R.id.merchantSearchClearBtn).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.merchantSearchClearBtn).visibility = View.INVISIBLE
                    }
                }

            }
        })
        findViewById<TextView>(R.id.merchantSearchCancelBtn).setOnClickListener {
            hideKeypad()
            finish()
        }
        findViewById<ImageView>(R.id.merchantSearchClearBtn).setOnClickListener {
            // Clearing fires onTextChanged with empty text, which hides the suggestion list.
            findViewById<EditText>(R.id.merchantSearchView).text.clear()
        }
        // Any editor action, regardless of action id or key event, searches this store with the
        // current text. Returning true marks the action as handled.
        findViewById<EditText>(R.id.merchantSearchView).setOnEditorActionListener { v, _, _ ->
            onSearchThisStoreByKeyword(v.text.toString())
            AnalyticsControl.onMerchantSearchThisStoreProductClicked()
            true
        }
        /*
            focus
         */
        findViewById<EditText>(R.id.merchantSearchView).setText(mKeyword)
        findViewById<EditText>(R.id.merchantSearchView).setSelection(mKeyword.length)
        findViewById<EditText>(R.id.merchantSearchView).requestFocus()
        findViewById<EditText>(R.id.merchantSearchView).onFocusChangeListener
        showKeypad()

    }

    override fun onSearchFromThisStoreClicked(keyword: String) {
        onSearchThisStoreByKeyword(keyword)
        AnalyticsControl.onMerchantSearchThisStoreProductClicked()
    }

    override fun onSearchFromAllProductClicked(keyword: String) {
        onSearchAllProductByKeyword(keyword)
        AnalyticsControl.onMerchantSearchAllProductClicked()
    }

    /**
     * Both search paths hide the keypad, pass the merchant id and a source tag that differs
     * between the two paths, then finish. This removes the suggestion screen from the back stack.
     */
    private fun onSearchThisStoreByKeyword(keyword: String) {
        hideKeypad()
        XLog.d(tag, "onSearchThisStoreByKeyword: keyword=$keyword")
        IntentUtil.launchOldSearchActivity(
            this,
            null,
            keyword,
            mMerchantId,
            "merchant_srp_sug_store",
            "",
            "",
            0,
            0
        )
        finish()
    }

    /**
     * Differs from the store search only in its source tag; the merchant id is still passed.
     */
    private fun onSearchAllProductByKeyword(keyword: String) {
        hideKeypad()
        IntentUtil.launchOldSearchActivity(
            this,
            null,
            keyword,
            mMerchantId,
            "merchant_srp_sug_all",
            "",
            "",
            0,
            0
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        XLog.i(tag, "onResume: mMerchantId=$mMerchantId")
    }
}
