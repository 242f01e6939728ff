// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout merchant_products_fragment that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.merchant_products_fragment

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fensavel.pinecone.R
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

/**
 * Every read needs the Fragment's view to exist and runs a fresh findViewById, so calling these
 * before onCreateView returns or once the view is destroyed throws, where the plugin would give
 * null.
 */
val Fragment.merchantProductFragMoveTopFab: FloatingActionButton
    get() = view!!.findViewById<FloatingActionButton>(R.id.merchantProductFragMoveTopFab)!!

val Fragment.merchantProductFragRv: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.merchantProductFragRv)!!

val Fragment.merchantProductFragTabLayout: TabLayout
    get() = view!!.findViewById<TabLayout>(R.id.merchantProductFragTabLayout)!!

val Fragment.merchantProductPageBackBtn: Chip
    get() = view!!.findViewById<Chip>(R.id.merchantProductPageBackBtn)!!

val Fragment.merchantProductPageEmptyIconIv: AppCompatImageView
    get() = view!!.findViewById<AppCompatImageView>(R.id.merchantProductPageEmptyIconIv)!!

val Fragment.merchantProductPageEmptyPrimaryTextTv: TextView
    get() = view!!.findViewById<TextView>(R.id.merchantProductPageEmptyPrimaryTextTv)!!

val Fragment.merchantProductPageEmptySecondaryTextTv: TextView
    get() = view!!.findViewById<TextView>(R.id.merchantProductPageEmptySecondaryTextTv)!!

val Fragment.merchantProductPageEmptyView: ConstraintLayout
    get() = view!!.findViewById<ConstraintLayout>(R.id.merchantProductPageEmptyView)!!

val Fragment.merchantProductPageLoadingLayout: ConstraintLayout
    get() = view!!.findViewById<ConstraintLayout>(R.id.merchantProductPageLoadingLayout)!!

val Fragment.merchantProductSwipeRefresh: SwipeRefreshLayout
    get() = view!!.findViewById<SwipeRefreshLayout>(R.id.merchantProductSwipeRefresh)!!
