/*
 * Shows a convenience-store picker web page inside a WebView during checkout and hands the chosen
 * store back through the activity-scoped CheckOutViewModel. onViewCreated picks the page from the
 * view model's delivery checks: the two map pages get a GET URL carrying hashkey, while the frozen
 * page is POSTed the JSON built by fmeFrozen from the checkout items. MyOwnWebViewClient reports a
 * store through callback, after which the fragment stores it in receiveWebCvsStore and pops
 * itself; a null store instead shows a dialog whose only button pops back.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.FragmentCvsselectWebviewBinding
import com.dradadex.projectx.model.CheckoutFamiFrozen
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class CvsSelectWebViewFragment : BaseFragment<CheckOutActivity,
        CheckOutViewModel,
        FragmentCvsselectWebviewBinding>() {
    /**
     * Shared with the activity, so the store written into receiveWebCvsStore is still readable by
     * the screen left on the back stack after this fragment pops.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()
    /**
     * Throws whenever _binding is null, so only use it while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set once in onViewCreated from the delivery type.
     */
    private var url: String = ""
    /**
     * Comes from the HASHKEY argument and is appended after product-m-checkout- in every request's
     * temp field.
     */
    private var hashkey: String = ""

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCvsselectWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the WebView loads anything below.
        RetrofitManager.syncCookies(requireContext())
        hashkey = arguments?.getString("HASHKEY") ?: ""
        XLog.i("CvsSelect", "onViewCreated: HASHKEY: $hashkey")
        // The checks are tried in order and the first true one picks the page, so a view model
        // matching several only gets the first.
        if (fViewModel.isCvsFme()) {
            // cvsname switches host on RetrofitManager.isTest; for example, with SITE abc and
            // isTest false it becomes mx.abc.com.tw.
            url = "https://mfme.map.com.tw/default.asp?" +
                    "cvsname=${if (RetrofitManager.isTest) "mx-fe-test.${ProjectXInitializedManager.SITE}.com.tw"
                    else "mx.${ProjectXInitializedManager.SITE}.com.tw"}&" +
                    "cvsid=${this.famiCvsId}&exchange=true&cvstemp=product-m-checkout-${hashkey}"
        } else if (fViewModel.isCvsSeven()) {
            // The url parameter is the return address under domain/checkout/sevenReturn, with site
            // and tempvar after it.
            url = "https://emap.presco.com.tw/iemapu8m.ashx?" +
                    "eshopid=${this.sevenEshopId}&servicetype=${this.sevenServiceType}" +
                    "&url=${this.domain}/checkout/sevenReturn?" +
                    "site=${ProjectXInitializedManager.SITE}&tempvar=product-m-checkout-${hashkey}"
        } else if (fViewModel.isFmeFrozen()) {
            // No query string here; the order data travels in the POST body built by fmeFrozen.
            url = "https://ecmfme.map.com.tw/ReceiveOrderInfo.aspx"
        }

        this.setActionBar()
        val webView = binding.content
        binding.content.settings.run {
            javaScriptEnabled = true //允许使用js

            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON          // 开启插件支持

            useWideViewPort = true

            loadWithOverviewMode = true                       // 缩放至屏幕的大小

            setSupportZoom(true)                              // 是否支持缩放

            builtInZoomControls = true                        // 使用内置的缩放控制

            displayZoomControls = false                       // 隐藏原生的缩放控件

            defaultZoom = WebSettings.ZoomDensity.FAR         // 设置缩放比例

            // 开启DOM存储API
            domStorageEnabled = true

        }

        // The client calls callback with the selected store, or with null.
        val webViewClient = MyOwnWebViewClient(fViewModel).apply {
            checkoutViewModel = fViewModel
            callback = object : OnValueCallback<CvsStore?> {
                override fun getValue(value: CvsStore?) {
                    val cvsStore = value
                    // Null leads to a dialog saying outlying-island pickup is not offered and a
                    // main-island Taiwan store must be chosen.
                    if (cvsStore == null) {
                        val dialog: AlertDialog =
                            AlertDialog.Builder(requireContext())
                                .setCustomTitle(null)
                                .setMessage("目前尚未開放離島地區店取配送服務，請重新選擇台灣本島取貨門市，感謝您的訂購，造成不便敬請見諒。")
                                .setPositiveButton("確定") { dialog, _ ->
                                    lifecycleScope.launch {
                                        webView.findNavController().popBackStack()
                                        dialog.dismiss()
                                    }
                                }.create()
                        // Both calls make the button the only way out, so the pop back always
                        // follows.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        // Set before popping, so the previous screen sees the store once it is
                        // shown again.
                        fViewModel.receiveWebCvsStore.value = cvsStore
                        webView.findNavController().popBackStack()
                    }
                }
            }
        }

        binding.content.let { webView ->
            webView.webViewClient = webViewClient
            try {
                // The body is the JSON text of fmeFrozen encoded with Kotlin's default UTF-8.
                if (fViewModel.isFmeFrozen()) {
                    binding.content.postUrl(url, fmeFrozen.toString().toByteArray())
                } else {
                    binding.content.loadUrl(url)
                }
                // Reached only if the load call did not throw; an exception skips straight to the
                // catch.
                fViewModel.showLoading()
                XLog.i("CvsSelect", "onViewCreated: url: $url , fmeFrozen: $fmeFrozen")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one entry of the Items array; Qty is always 1 and EshopType comes from a string
     * resource.
     */
    private fun getFamiFrozenJsonObject(checkoutFamiFrozen: CheckoutFamiFrozen) : JSONObject {
        return JSONObject().apply {
            put("ParentId", checkoutFamiFrozen.frozenParentId)
            put("EshopId", checkoutFamiFrozen.eshopId)
            put("ChanItem", checkoutFamiFrozen.id)
            put("EshopType", getString(R.string.frozen_eshop_type))
            put("Length", checkoutFamiFrozen.length)
            put("Wide", checkoutFamiFrozen.length)
            put("High", checkoutFamiFrozen.length)
            put("Qty", 1)
            put("StartDate", checkoutFamiFrozen.storeStartDate)
            put("EndDate", checkoutFamiFrozen.storeEndDate)
        }
    }

    private fun setActionBar() {
        rootActivity?.apply {
            setActionBarTitle("選擇門市")
        }
    }

    /**
     * Both this and the two getters below choose their value from isFromBuy123 on every access.
     */
    private val sevenEshopId: String get() {
        return if (ProjectXInitializedManager.isFromBuy123()) "001" else "000"

    }

    private val sevenServiceType: String get() {
        return if (ProjectXInitializedManager.isFromBuy123()) "1" else "000"
    }

    private val famiCvsId: String get() {
        return if (ProjectXInitializedManager.isFromBuy123()) "YOUR_FAMI_CVS_ID" else "000"
    }

    /**
     * Null when applicationContext is null; read from the api_base_domain resource each time.
     */
    private val domain: String? get() {
        return ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_domain)
    }

    private val cvsLink: String? get() {
        return this.domain
    }

    // Order payload posted to the frozen-delivery store selection page
    private val fmeFrozen: JSONObject get() =  run {
        // Evaluated on each access, so the payload reflects checkoutInfo at the moment it is read,
        // including at the log line.
        var checkoutInfo = fViewModel.checkoutInfo.value as CheckoutInfo?
        val payload = JSONObject()
        payload.apply {
            put("CvsName", ".${ProjectXInitializedManager.SITE}.com.tw")
            put("Cvslink", "${this@CvsSelectWebViewFragment.cvsLink}/checkout/famiFrozenReturn?" +
                    "site=${ProjectXInitializedManager.SITE}")
            put("CvSid", "123456")
            put("CvsTemp", "product-m-checkout-${hashkey}")
            // With org.json, putting null removes the key, so the payload carries no RcvOldStoreID
            // entry.
            put("RcvOldStoreID", null)
            put("Exchange", true)
        }
        val jsonArray = JSONArray()
        // Items is added only when at least one item has checkoutFamiFrozen; otherwise the key is
        // absent.
        checkoutInfo?.checkoutItems?.forEach {
            val checkoutFamiFrozen = it.checkoutFamiFrozen
            if (checkoutFamiFrozen != null) {
                jsonArray.put(this.getFamiFrozenJsonObject(checkoutFamiFrozen))
                payload.put("Items", jsonArray)
            }
        }
        return@run payload
    }
}
