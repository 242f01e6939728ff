// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_merchant_page_main_product_list that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_merchant_page_main_product_list.view

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.fensavel.pinecone.R

/**
 * Each getter throws NullPointerException when the id is missing under this view; the plugin's
 * View properties give null there, so a null check in callers never sees null.
 */
val View.best_discount: TextView
    get() = findViewById<TextView>(R.id.best_discount)!!

val View.best_price: TextView
    get() = findViewById<TextView>(R.id.best_price)!!

val View.buyableLayout: Group
    get() = findViewById<Group>(R.id.buyableLayout)!!

val View.discount: TextView
    get() = findViewById<TextView>(R.id.discount)!!

val View.discount_price: TextView
    get() = findViewById<TextView>(R.id.discount_price)!!

val View.mainProductFavBtn: AppCompatCheckBox
    get() = findViewById<AppCompatCheckBox>(R.id.mainProductFavBtn)!!

val View.mainProductFavCount: TextView
    get() = findViewById<TextView>(R.id.mainProductFavCount)!!

val View.mainProductHotSale: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.mainProductHotSale)!!

val View.mainProductImageIv: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.mainProductImageIv)!!

val View.mainProductRatingBar: RatingBar
    get() = findViewById<RatingBar>(R.id.mainProductRatingBar)!!

val View.mainProductRatingCount: TextView
    get() = findViewById<TextView>(R.id.mainProductRatingCount)!!

val View.mainProductSpecialEffectView: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.mainProductSpecialEffectView)!!

val View.orderCount: TextView
    get() = findViewById<TextView>(R.id.orderCount)!!

val View.original_price: TextView
    get() = findViewById<TextView>(R.id.original_price)!!

val View.product_name: TextView
    get() = findViewById<TextView>(R.id.product_name)!!
