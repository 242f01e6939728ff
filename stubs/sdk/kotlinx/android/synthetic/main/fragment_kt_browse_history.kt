// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout fragment_kt_browse_history that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.fragment_kt_browse_history

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fensavel.pinecone.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Before the Fragment has a view, or once it is gone, view!! throws here, where the plugin gives
 * null; a found view is looked up again on each read, not cached.
 */
val Fragment.backBtn: Chip
    get() = view!!.findViewById<Chip>(R.id.backBtn)!!

val Fragment.clearBtn: AppCompatImageView
    get() = view!!.findViewById<AppCompatImageView>(R.id.clearBtn)!!

val Fragment.collectCount: TextView
    get() = view!!.findViewById<TextView>(R.id.collectCount)!!

val Fragment.emptyIcon: AppCompatImageView
    get() = view!!.findViewById<AppCompatImageView>(R.id.emptyIcon)!!

val Fragment.emptyPrimaryText: TextView
    get() = view!!.findViewById<TextView>(R.id.emptyPrimaryText)!!

val Fragment.emptySecondaryText: TextView
    get() = view!!.findViewById<TextView>(R.id.emptySecondaryText)!!

val Fragment.emptyView: ConstraintLayout
    get() = view!!.findViewById<ConstraintLayout>(R.id.emptyView)!!

val Fragment.ktHistoryAppbarLayout: AppBarLayout
    get() = view!!.findViewById<AppBarLayout>(R.id.ktHistoryAppbarLayout)!!

val Fragment.ktHistoryMoveTop: FloatingActionButton
    get() = view!!.findViewById<FloatingActionButton>(R.id.ktHistoryMoveTop)!!

val Fragment.ktHistoryRecyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.ktHistoryRecyclerView)!!

val Fragment.ktHistorySwipeLayout: SwipeRefreshLayout
    get() = view!!.findViewById<SwipeRefreshLayout>(R.id.ktHistorySwipeLayout)!!

val Fragment.loadingLayout: RelativeLayout
    get() = view!!.findViewById<RelativeLayout>(R.id.loadingLayout)!!
