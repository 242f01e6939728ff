// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktcat_product_list that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktcat_product_list

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.view.GlideBannerLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

/**
 * Each property repeats the findViewById lookup on every read and throws through !! when the id is
 * absent, whereas Kotlin Android Extensions caches lookups made in a Kotlin Activity and returns
 * null for a missing view.
 */
val Activity.appbarLayout: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.appbarLayout)!!

val Activity.backBtn: Chip
    get() = findViewById<Chip>(R.id.backBtn)!!

val Activity.cat_pop_product: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cat_pop_product)!!

val Activity.categoryHeader: RecyclerView
    get() = findViewById<RecyclerView>(R.id.categoryHeader)!!

val Activity.categoryHeaderLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.categoryHeaderLayout)!!

val Activity.categoryIndicator: LinearLayout
    get() = findViewById<LinearLayout>(R.id.categoryIndicator)!!

val Activity.category_popular: RecyclerView
    get() = findViewById<RecyclerView>(R.id.category_popular)!!

val Activity.emptyIcon: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.emptyIcon)!!

val Activity.emptyPrimaryText: TextView
    get() = findViewById<TextView>(R.id.emptyPrimaryText)!!

val Activity.emptySecondaryText: TextView
    get() = findViewById<TextView>(R.id.emptySecondaryText)!!

val Activity.emptyView: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.emptyView)!!

val Activity.fakeBanner: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.fakeBanner)!!

val Activity.loading: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.loading)!!

val Activity.loopingBanner: GlideBannerLayout
    get() = findViewById<GlideBannerLayout>(R.id.loopingBanner)!!

val Activity.moveTop: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.moveTop)!!

val Activity.recyclerView: IRecyclerView
    get() = findViewById<IRecyclerView>(R.id.recyclerView)!!

val Activity.seasonal: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.seasonal)!!

val Activity.swipe_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)!!

val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!
