// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_merchant_category that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_merchant_category.view

import android.view.View
import android.widget.TextView
import com.fensavel.pinecone.R

val View.merchantCategoryQtyTv: TextView
    get() = findViewById<TextView>(R.id.merchantCategoryQtyTv)!!

val View.merchantCategoryTitleTv: TextView
    get() = findViewById<TextView>(R.id.merchantCategoryTitleTv)!!
