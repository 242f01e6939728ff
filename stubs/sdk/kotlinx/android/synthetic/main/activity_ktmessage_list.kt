// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktmessage_list that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktmessage_list

import android.app.Activity
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Activity.loading: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.loading)!!

val Activity.moveTop: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.moveTop)!!

val Activity.recyclerView: IRecyclerView
    get() = findViewById<IRecyclerView>(R.id.recyclerView)!!

val Activity.swipeLayout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
