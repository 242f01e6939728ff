// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_section_advert_category_large that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_section_advert_category_large.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fensavel.pinecone.R

val View.category_subtitle: TextView
    get() = findViewById<TextView>(R.id.category_subtitle)!!

val View.category_title: TextView
    get() = findViewById<TextView>(R.id.category_title)!!

val View.imageView: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.imageView)!!
