// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_coupons_footer that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_coupons_footer.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fensavel.pinecone.R

val View.desc: TextView
    get() = findViewById<TextView>(R.id.desc)!!

val View.emptyText: TextView
    get() = findViewById<TextView>(R.id.emptyText)!!

val View.imgv_thumbnail: ImageView
    get() = findViewById<ImageView>(R.id.imgv_thumbnail)!!

val View.login_get_coupon: View
    get() = findViewById<View>(R.id.loginGetCouponLayout)!!

val View.noLoginLayout: View
    get() = findViewById<View>(R.id.noLoginText)!!

val View.show_discount_products: LinearLayout
    get() = findViewById<LinearLayout>(R.id.show_discount_products)!!
