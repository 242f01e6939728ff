// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktsearch_suggest that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktsearch_suggest

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.view.ExpandableLayout
import com.fensavel.pinecone.view.TagFlowLayout

/**
 * Unlike the plugin, whose property names equal the ids, snake_case names here read camelCase ids
 * (auto_complete_rv reads R.id.autoCompleteRv); lookups are not cached, and a missing view throws
 * instead of giving null.
 */
val Activity.auto_complete_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.autoCompleteRv)!!

val Activity.cameraBtn: ImageView
    get() = findViewById<ImageView>(R.id.cameraBtn)!!

val Activity.cancelBtn: TextView
    get() = findViewById<TextView>(R.id.cancelBtn)!!

val Activity.clearBtn: ImageView
    get() = findViewById<ImageView>(R.id.clearBtn)!!

val Activity.clear_history_btn: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.clear_history_btn)!!

val Activity.expand_tv: TextView
    get() = findViewById<TextView>(R.id.expand_tv)!!

val Activity.expandable_layout: ExpandableLayout
    get() = findViewById<ExpandableLayout>(R.id.expandableLayout)!!

val Activity.expandable_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.expandableRv)!!

val Activity.history_label_tv: TextView
    get() = findViewById<TextView>(R.id.historyLabelTv)!!

val Activity.hot_search_label_tv: TextView
    get() = findViewById<TextView>(R.id.hotSearchLabelTv)!!

val Activity.nest_scrollView: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nestScrollView)!!

val Activity.searchView: EditText
    get() = findViewById<EditText>(R.id.searchView)!!

val Activity.tag_flow_layout: TagFlowLayout
    get() = findViewById<TagFlowLayout>(R.id.tagFlowLayout)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
