// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktcheck_in_gifts that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktcheck_in_gifts

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R

val Activity.coupon_rv: IRecyclerView
    get() = findViewById<IRecyclerView>(R.id.coupon_rv)!!

val Activity.empty_tv: TextView
    get() = findViewById<TextView>(R.id.empty_tv)!!

val Activity.gift_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.gift_rv)!!

val Activity.swipe_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)!!
