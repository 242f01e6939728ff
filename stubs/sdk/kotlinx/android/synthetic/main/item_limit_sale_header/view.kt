// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_limit_sale_header that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_limit_sale_header.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.fensavel.pinecone.R

val View.dailySaleHeaderBackground: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.daily_sale_header_background)!!

val View.daily_sneak_peek: TextView
    get() = findViewById<TextView>(R.id.dailySneakPeek)!!

val View.dsCountDownLayout: Group
    get() = findViewById<Group>(R.id.dsCountDownLayout)!!

val View.dsMargin: View
    get() = findViewById<View>(R.id.dsMargin)!!

val View.dshour: TextView
    get() = findViewById<TextView>(R.id.dshour)!!

val View.dsmin: TextView
    get() = findViewById<TextView>(R.id.dsmin)!!

val View.dsmsec: TextView
    get() = findViewById<TextView>(R.id.dsmsec)!!

val View.dssec: TextView
    get() = findViewById<TextView>(R.id.dssec)!!

val View.moreDailySale: TextView
    get() = findViewById<TextView>(R.id.more_daily_sale)!!
