// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout fragment_kt_favorites_list that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.fragment_kt_favorites_list

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Reading any of these throws when the Fragment has no view or lacks the id, where the plugin
 * would give null instead.
 */
val Fragment.backBtn: Chip
    get() = view!!.findViewById<Chip>(R.id.backBtn)!!

val Fragment.emptyIcon: AppCompatImageView
    get() = view!!.findViewById<AppCompatImageView>(R.id.emptyIcon)!!

val Fragment.emptyPrimaryText: TextView
    get() = view!!.findViewById<TextView>(R.id.emptyPrimaryText)!!

val Fragment.emptySecondaryText: TextView
    get() = view!!.findViewById<TextView>(R.id.emptySecondaryText)!!

val Fragment.favoriteEmptyView: ConstraintLayout
    get() = view!!.findViewById<ConstraintLayout>(R.id.favoriteEmptyView)!!

val Fragment.favoriteMoveTop: FloatingActionButton
    get() = view!!.findViewById<FloatingActionButton>(R.id.favoriteMoveTop)!!

val Fragment.favoriteRecyclerView: IRecyclerView
    get() = view!!.findViewById<IRecyclerView>(R.id.favoriteRecyclerView)!!

val Fragment.favoriteSwipeLayout: SwipeRefreshLayout
    get() = view!!.findViewById<SwipeRefreshLayout>(R.id.favoriteSwipeLayout)!!

val Fragment.loadingLayout: RelativeLayout
    get() = view!!.findViewById<RelativeLayout>(R.id.loadingLayout)!!
