// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_hot_search_tag that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_hot_search_tag.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R

val View.hotSearchLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.hotSearchLayout)!!

val View.hotSearchRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.hotSearchRecyclerView)!!
