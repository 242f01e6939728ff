// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_star_store that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_star_store.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fensavel.pinecone.R

val View.effectBox1: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.effectBox1)!!

val View.effectBox2: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.effectBox2)!!

val View.effectBox3: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.effectBox3)!!

val View.merchantImg: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.merchantImg)!!

val View.merchantName: TextView
    get() = findViewById<TextView>(R.id.merchantName)!!

val View.productImg1: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.productImg1)!!

val View.productImg2: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.productImg2)!!

val View.productImg3: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.productImg3)!!

val View.slogan: TextView
    get() = findViewById<TextView>(R.id.slogan)!!
