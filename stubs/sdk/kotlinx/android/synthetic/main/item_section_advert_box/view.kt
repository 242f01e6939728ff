// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_section_advert_box that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_section_advert_box.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fensavel.pinecone.R

val View.box1Img: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.box1Img)!!

val View.box2Img: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.box2Img)!!

val View.box3Img: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.box3Img)!!

val View.box4Img: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.box4Img)!!

val View.boxLayout1PrimaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout1PrimaryText)!!

val View.boxLayout1SecondaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout1SecondaryText)!!

val View.boxLayout2PrimaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout2PrimaryText)!!

val View.boxLayout2SecondaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout2SecondaryText)!!

val View.boxLayout3PrimaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout3PrimaryText)!!

val View.boxLayout3SecondaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout3SecondaryText)!!

val View.boxLayout4PrimaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout4PrimaryText)!!

val View.boxLayout4SecondaryText: TextView
    get() = findViewById<TextView>(R.id.boxLayout4SecondaryText)!!

/**
 * viewGroup1 through viewGroup4 read ids spelled view_group1 to view_group4, whereas the plugin
 * names each property exactly after its id; a missing id throws here rather than giving null.
 */
val View.viewGroup1: View
    get() = findViewById<View>(R.id.view_group1)!!

val View.viewGroup2: View
    get() = findViewById<View>(R.id.view_group2)!!

val View.viewGroup3: View
    get() = findViewById<View>(R.id.view_group3)!!

val View.viewGroup4: View
    get() = findViewById<View>(R.id.view_group4)!!
