/*
 * Shows category menus as a grid of expandable sections, each with a header, one row per
 * sub-category and a trailing view-all row. After the view is created, the fragment reads its
 * arguments, configures the RecyclerView and starts observing the view model, then asks it to load
 * menus. Each emitted list rebuilds the whole adapter. Clicks from header, row and view-all items
 * come back through the listener methods, which log analytics where relevant and forward the
 * selection to the hosting activity.
 */
package com.fensavel.pinecone.page.category

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.fensavel.pinecone.adapter.KTExpandableCatSectionItem
import com.fensavel.pinecone.adapter.KTExpandableCatViewAllSectionItem
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.databinding.FragmentKtcatListBinding
import com.fensavel.pinecone.itemdecoration.ItemOffsetDecoration
import com.fensavel.pinecone.listener.KTExpandableCatClickListener
import com.fensavel.pinecone.listener.KTExpandableCatClosingListener
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.page.general.KTBaseFragment
import com.fensavel.pinecone.view.KTExpandableCatHeaderItem
import com.fensavel.pinecone.viewmodel.KTCatListViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class KTCatListFragment : KTBaseFragment(), KTExpandableCatClickListener,
    KTExpandableCatClosingListener {
    private lateinit var binding: FragmentKtcatListBinding
    /**
     * Set from the "id" argument and defaults to -1 when arguments or the key are absent, so then
     * no header matches unless a menu carries that id.
     */
    private var mCategoryId: Int = 0
    private var mCategoryListener: CategorySelectListener? = null
    /**
     * Adapter position of the header whose id equals mCategoryId, set in updateView; it keeps its
     * previous value when no header matches.
     */
    private var mPosition: Int = 0
    private var mCategoryString = ""
    /**
     * Three spans, with the adapter's spanSizeLookup installed on the grid in setupView so each
     * item decides how many of the three columns it fills.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 3
    }
    private val TAG = "KTCatListFragment"
    private val viewModel: KTCatListViewModel by lazy {
        ViewModelProviders.of(this).get(KTCatListViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentKtcatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here rather than in onCreate, so they are in place before
        // loadCategory below uses mCategoryString.
        mCategoryString = arguments?.getString("category_string") ?: ""
        mCategoryId = arguments?.getInt("id", -1) ?: -1
        setupView()
        setupViewModel()
        viewModel.loadCategory(mCategoryString)
    }

    private fun setupView() {
        binding.recyclerView.run {
            layoutManager =
                GridLayoutManager(activity, groupAdapter.spanCount).apply {
                    spanSizeLookup = groupAdapter.spanSizeLookup
                }
            itemAnimator = DefaultItemAnimator()
            // Adds the offset decoration only while none exists, so configuring the same
            // RecyclerView again does not stack margins.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemOffsetDecoration(
                        context,
                        com.fensavel.pinecone.R.dimen.generic_margin
                    )
                )
            }
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        // Bound to the view lifecycle so the observer is dropped with the view. Each emission
        // replaces all sections; groupAdapter is cleared first.
        viewModel.getCatMenuList().observe(viewLifecycleOwner,
            Observer { menuList ->
                groupAdapter.clear()
                updateView(ArrayList(menuList))
            })
    }

    private fun updateView(categoryMenuList: ArrayList<CategoryMenu>) {
        for ((index, categoryMenu) in categoryMenuList.withIndex()) {
            // Adapter position of this header: earlier headers plus their child rows
            val childCount = index + ((0 until index).sumBy { i ->
                categoryMenuList[i].moreList?.size?.let { it + 1 } ?: 1
            })
            // With earlier sections holding 2 and 3 sub-items, the third header gets 2 + (3 + 4) =
            // 9. The sum counts every earlier section as header plus sub-items plus view-all row,
            // whether or not it is expanded.
            if (categoryMenu.id == mCategoryId) {
                mPosition = childCount
            }
            val section =
                ExpandableGroup(
                    KTExpandableCatHeaderItem(
                        categoryMenu.id,
                        categoryMenu.name,
                        this
                    )
                )
            categoryMenu.moreList?.forEach { category ->
                section.add(KTExpandableCatSectionItem(category, this))
            }
            // The view-all row gets a fresh CategoryMenu carrying only the parent's id and name,
            // so selecting it reports the parent category.
            val viewAllCategoryMenu = CategoryMenu().apply {
                id = categoryMenu.id
                name = categoryMenu.name
            }
            section.add(
                KTExpandableCatViewAllSectionItem(
                    viewAllCategoryMenu,
                    this,
                    getString(com.fensavel.pinecone.R.string.expandable_category_page_view_all_text)
                )
            )
            // Only the first section starts expanded, and the others start collapsed.
            section.isExpanded = index == 0
            groupAdapter.add(section)
        }
    }

    /**
     * Logs two analytics events before forwarding, unlike onItemSelect, which forwards without
     * logging.
     */
    override fun onViewAllSelect(id: Int, title: String?) {
        FirebaseAnalyticsManager.getInstance().logEvent("categorylist_all")
        AnalyticsControl.logEvent("分類列表", "點擊", "看全部")
        mCategoryListener?.onItemSelect(id, title)
    }

    override fun onItemSelect(id: Int, title: String?) {
        mCategoryListener?.onItemSelect(id, title)
    }

    /**
     * Closing a section is only logged. Nothing is forwarded to the host.
     */
    override fun onExpandableCatClosing(id: Int, title: String?) {
        FirebaseAnalyticsManager.getInstance().logEvent("categorylist_tab")
        AnalyticsControl.logEvent("分類列表", "點擊", "收合")
    }

    override fun onResume() {
        super.onResume()
        updatePosition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement CategorySelectListener throws, so selection
        // callbacks always have a receiver while attached.
        if (context is CategorySelectListener) {
            mCategoryListener = context as CategorySelectListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is CategorySelectListener) {
            mCategoryListener = activity as CategorySelectListener
        } else {
            throw RuntimeException("$activity must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so callbacks arriving after detach are dropped by the safe calls instead of
        // reaching the old host.
        mCategoryListener = null
    }

    private fun updatePosition() {

    }

    interface CategorySelectListener {
        fun onItemSelect(id: Int, title: String?)
    }


    companion object {

        /**
         * Sets no arguments, so onViewCreated falls back to an empty category string and an id of
         * -1.
         */
        fun newInstance() = KTCatListFragment()
    }
}
