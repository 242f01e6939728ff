// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktsearch_hot that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktsearch_hot

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Activity.appbarLayout: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.appbar_layout)!!

val Activity.hot_search_keyword: TextView
    get() = findViewById<TextView>(R.id.hot_search_keyword)!!

val Activity.loading: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.loading)!!

val Activity.moveTop: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.moveTop)!!

val Activity.recyclerView: IRecyclerView
    get() = findViewById<IRecyclerView>(R.id.recyclerView)!!

val Activity.swipe_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
