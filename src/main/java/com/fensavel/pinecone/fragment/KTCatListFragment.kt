/*
 * Shows categories as expandable groups in a three-column grid. Each group has a header, one item
 * per sub-category and a final view-all item. When the view is created, the category string and id
 * are read from the arguments, the grid and the view-model observer are set up, and the view model
 * is asked to load that category string. Each emitted list rebuilds the adapter and records the
 * flat position of the group whose id matches the argument id. Selections go to the host's
 * CategorySelectListener, and the view-all and closing callbacks also log analytics events.
 */
package com.fensavel.pinecone.fragment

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
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ItemOffsetDecoration
import com.fensavel.pinecone.adapter.KTExpandableCatSectionItem
import com.fensavel.pinecone.adapter.KTExpandableCatViewAllSectionItem
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.listener.KTExpandableCatClickListener
import com.fensavel.pinecone.listener.KTExpandableCatClosingListener
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.KTCatListViewModel
import com.fensavel.pinecone.view.KTExpandableCatHeaderItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.groupiex.plusAssign

class KTCatListFragment : KTBaseFragment(), KTExpandableCatClickListener, KTExpandableCatClosingListener {
    private var mCategoryString: String = ""
    private var mCategoryId: Int = 0
    private var mPosition: Int = 0
    private var mCategoryListener: CategorySelectListener? = null
    /**
     * The adapter's spanSizeLookup is later attached to the grid, so each item chooses its own
     * width out of the 3 columns.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 3
    }
    private val TAG = "KTCatListFragment"
    /**
     * Scoped to this fragment and created on first use, which happens in setupViewModel.
     */
    private val viewModel: KTCatListViewModel by lazy {
        ViewModelProviders.of(this).get(KTCatListViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ktcat_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCategoryString = arguments?.getString("category_string") ?: ""
        // Missing arguments or a missing key both give -1.
        mCategoryId = arguments?.getInt("id", -1) ?: -1
        setupView()
        setupViewModel()

        // Called after the observer is registered, so the first list the view model emits reaches
        // updateView.
        viewModel.loadCategory(mCategoryString)
    }

    interface CategorySelectListener {
        fun onItemSelect(id: Int, title: String?)
    }

    private fun setupView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Keeps this RecyclerView to at most one offset decoration.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ItemOffsetDecoration(recyclerView.context, R.dimen.generic_margin))
        }
        recyclerView.adapter = groupAdapter
    }

    private fun setupViewModel() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. Each emission
        // is copied into an ArrayList.
        viewModel.catMenuList.observe(viewLifecycleOwner, Observer { cmArray ->
            updateView(ArrayList(cmArray))
        })
    }

    /**
     * Clears and rebuilds every group on each emission, so the first group is expanded again each
     * time.
     */
    private fun updateView(categoryMenuList: ArrayList<CategoryMenu>) {
        groupAdapter.clear()
        // Adds moreList.size + 1 per earlier category. Together with index, this gives the
        // header's flat position if every earlier group were expanded. With sub-list sizes 2 and
        // 3, the third category gets 2 + (3 + 4) = 9, which is 2 headers, 5 sub-items and 2
        // view-all items.
        var offset = 0
        categoryMenuList.forEachIndexed { index, catMenu ->
            if (catMenu.id == mCategoryId) {
                // If no id matches, mPosition keeps its previous value, which is 0 at first.
                mPosition = index + offset
            }

            ExpandableGroup(KTExpandableCatHeaderItem(catMenu.id, catMenu.name, this)).apply {
                catMenu.moreList?.forEach { cm ->
                    add(KTExpandableCatSectionItem(cm, this@KTCatListFragment))
                }

                // The view-all item carries the parent category's own id and name, so choosing it
                // selects the whole category.
                val viewAllCatMenu = CategoryMenu().apply {
                    id = catMenu.id
                    name = catMenu.name
                }
                add(KTExpandableCatViewAllSectionItem(viewAllCatMenu, this@KTCatListFragment, getString(R.string.expandable_category_page_view_all_text)))

                // Only the first category starts expanded.
                val expanded = index == 0
                isExpanded = expanded
                groupAdapter += this
            }
            // A null moreList counts only 1, which matches a group holding just a header and a
            // view-all item.
            offset += if (catMenu.moreList != null) {
                catMenu.moreList.size + 1
            } else {
                1
            }
        }
    }

    /**
     * super.onAttach runs the base class check first, so the host must implement both
     * InteractionListener and CategorySelectListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CategorySelectListener) {
            mCategoryListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is CategorySelectListener) {
            mCategoryListener = activity
        } else {
            throw RuntimeException(activity.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mCategoryListener = null
    }

    /**
     * Logs the view-all click to Firebase and AnalyticsControl, then forwards the selection to the
     * host.
     */
    override fun onViewAllSelect(id: Int, title: String?) {
        FirebaseAnalyticsManager.getInstance().logEvent("categorylist_all")

        AnalyticsControl.logEvent("分類列表", "點擊", "看全部")

        mCategoryListener?.onItemSelect(id, title)
    }

    /**
     * Sub-category taps are forwarded without logging.
     */
    override fun onItemSelect(id: Int, title: String?) {
        mCategoryListener?.onItemSelect(id, title)
    }

    /**
     * Only logs analytics; the group's expanded state is handled by the adapter.
     */
    override fun onExpandableCatClosing(id: Int, title: String?) {
        FirebaseAnalyticsManager.getInstance().logEvent("categorylist_tab")

        AnalyticsControl.logEvent("分類列表", "點擊", "收合")
    }

    private fun updatePosition() {
    }

    override fun onResume() {
        super.onResume()
        updatePosition()
    }

    companion object {
        /**
         * Creates a fragment with no arguments, so the category string is empty and the id is -1
         * unless arguments are set afterwards.
         */
        fun newInstance() =
            KTCatListFragment()
    }
}
