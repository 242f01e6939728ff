// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_coupons_note that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_coupons_note.view

import android.view.View
import android.widget.TextView
import com.fensavel.pinecone.R

val View.couponDesc: TextView
    get() = findViewById<TextView>(R.id.couponDesc)!!

val View.couponIndex: TextView
    get() = findViewById<TextView>(R.id.couponIndex)!!
