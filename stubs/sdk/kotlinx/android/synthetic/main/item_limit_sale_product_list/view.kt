// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_limit_sale_product_list that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_limit_sale_product_list.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.fensavel.pinecone.R

val View.discount_price: TextView
    get() = findViewById<TextView>(R.id.discount_price)!!

val View.icon_lighting: ImageView
    get() = findViewById<ImageView>(R.id.iconLighting)!!

val View.imageView: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.imageView)!!

val View.limitProgressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.limitProgressBar)!!

val View.limitProgressLayout: Group
    get() = findViewById<Group>(R.id.limitProgressLayout)!!

val View.limit_percent: TextView
    get() = findViewById<TextView>(R.id.limit_percent)!!

val View.original_price: TextView
    get() = findViewById<TextView>(R.id.original_price)!!

val View.saleStatus: TextView
    get() = findViewById<TextView>(R.id.sale_status)!!
