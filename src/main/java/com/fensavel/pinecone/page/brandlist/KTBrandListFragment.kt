/*
 * Shows a three-column grid of brand category entries, parsed from a JSON string in the fragment
 * arguments, with a banner image header above the grid. The host activity must implement
 * OnInteractionListener: onAttach stores it and throws otherwise. Banner clicks and brand clicks
 * from the adapter are passed on to that host. onViewCreated reads the arguments before it calls
 * setupView, because the header needs the image URL and the banner action values.
 */
package com.fensavel.pinecone.page.brandlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import org.json.JSONArray
import org.json.JSONException

class KTBrandListFragment : BaseFragment(), BrandCategoryMenuAdapter.OnAdapterInteractionListener {

    private lateinit var mContext: Context
    private var recyclerView: IRecyclerView? = null

    private var mCategoryString: String? = null

    private var mBannerHeader: View? = null
    private var mBanner: AppCompatImageView? = null
    private var mAction: String? = null
    private var mActionValue: String? = null
    private var mImgUrl: String? = null
    private var listener: OnInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brand_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached. The activity context is used for
        // the inflater, the layout manager and the adapter.
        mContext = requireActivity()
        // A missing key leaves its field null. A null image URL reaches loadBannerImage, and null
        // action values reach onClickBanner.
        arguments?.let {
            mCategoryString = it.getString("category_string")
            mAction = it.getString("action")
            mActionValue = it.getString("action_value")
            mImgUrl = it.getString("image_url")
        }
        setupView(view)
    }

    private fun setupView(view: View) {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        recyclerView = view.findViewById(R.id.iRecyclerView)
        recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        mBannerHeader = inflater.inflate(R.layout.item_banner, null)
        setupHeaderView(mBannerHeader)

        // The fragment passes itself as the adapter's listener, so brand taps come back through
        // onClickBrand below.
        val brandListAdapter = BrandCategoryMenuAdapter(mContext, this@KTBrandListFragment, true)
        recyclerView?.iAdapter = brandListAdapter
        recyclerView?.addHeaderView(mBannerHeader)

        // The adapter always gets a list. If the string is null, or is not a valid JSON array, the
        // JSONException is only printed and the grid stays empty.
        val categories: ArrayList<CategoryMenu> = ArrayList<CategoryMenu>()
        try {
            if (mCategoryString != null) {
                // The parser's result is cast to List<CategoryMenu> before it is added.
                categories.addAll(JsonParserUtil.parseCategoryMenu(JSONArray(mCategoryString)) as List<CategoryMenu>)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        brandListAdapter.setData(categories)
    }

    private fun setupHeaderView(headerBanner: View?) {
        headerBanner?.let {
            // If the inflated header has no banner view, no image is loaded and no click handler
            // is set.
            val banner: AppCompatImageView? = it.findViewById(R.id.banner)
            if (banner != null) {
                mBanner = banner
                ResUtil.loadBannerImage(banner, mImgUrl)
                mBanner?.run {
                    setOnClickListener {
                        // The values are read when the click happens, so they are the argument
                        // values from onViewCreated. If no listener is set, the click is dropped.
                        listener?.onClickBanner(mAction, mActionValue)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnInteractionListener) {
            listener = activity
        } else {
            throw RuntimeException("$activity must implement OnInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /*Click on brand item*/
    override fun onClickBrand(id: String) {
        listener?.run {
            onClickBrand(id)
        }
    }

    /**
     * Implemented by the host activity: banner taps pass the action pair, and brand taps pass the
     * brand id.
     */
    interface OnInteractionListener {
        fun onClickBanner(action: String?, actionValue: String?)
        fun onClickBrand(id: String)
    }


}
