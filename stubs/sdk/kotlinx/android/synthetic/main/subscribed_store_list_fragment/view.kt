// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout subscribed_store_list_fragment that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.subscribed_store_list_fragment.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fensavel.pinecone.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * These are read on the inflated root view; a missing id throws NullPointerException at the
 * getter, where the plugin's View properties return null.
 */
val View.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val View.subscribedListAppbarLayout: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.subscribedListAppbarLayout)!!

val View.subscribedListBackBtn: Chip
    get() = findViewById<Chip>(R.id.subscribedListBackBtn)!!

val View.subscribedListEmptyIconIv: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.subscribedListEmptyIconIv)!!

val View.subscribedListEmptyPrimaryTextTv: TextView
    get() = findViewById<TextView>(R.id.subscribedListEmptyPrimaryTextTv)!!

val View.subscribedListEmptySecondaryTextTv: TextView
    get() = findViewById<TextView>(R.id.subscribedListEmptySecondaryTextTv)!!

val View.subscribedListEmptyView: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.subscribedListEmptyView)!!

val View.subscribedListMoveTop: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.subscribedListMoveTop)!!

val View.subscribedListSwipeRefresh: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.subscribedListSwipeRefresh)!!

val View.subscribedStoresRv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.subscribedStoresRv)!!
