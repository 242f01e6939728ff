// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktreview_photo that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktreview_photo

import android.app.Activity
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.view.ExpandableLayout

/**
 * Each getter here searches again on every read and throws on a missing view, where the plugin
 * caches per Activity and gives null; closeBtn and comment_layout read ids spelled otherwise.
 */
val Activity.avatar: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.avatar)!!

val Activity.closeBtn: ImageView
    get() = findViewById<ImageView>(R.id.close_btn)!!

val Activity.comment_layout: ExpandableLayout
    get() = findViewById<ExpandableLayout>(R.id.commentLayout)!!

val Activity.expandableText: TextView
    get() = findViewById<TextView>(R.id.expandableText)!!

val Activity.info_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.info_layout)!!

val Activity.like_count: TextView
    get() = findViewById<TextView>(R.id.like_count)!!

val Activity.like_layout: MotionLayout
    get() = findViewById<MotionLayout>(R.id.like_layout)!!

val Activity.photoCountIndicator: TextView
    get() = findViewById<TextView>(R.id.photoCountIndicator)!!

val Activity.ratingBar: RatingBar
    get() = findViewById<RatingBar>(R.id.ratingBar)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val Activity.username_tv: TextView
    get() = findViewById<TextView>(R.id.username_tv)!!
