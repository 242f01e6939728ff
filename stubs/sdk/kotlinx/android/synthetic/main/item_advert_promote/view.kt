// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_advert_promote that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_advert_promote.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fensavel.pinecone.R
import com.google.android.material.button.MaterialButton

val View.desc: TextView
    get() = findViewById<TextView>(R.id.desc)!!

val View.divider: LinearLayout
    get() = findViewById<LinearLayout>(R.id.divider)!!

val View.tagBtn: MaterialButton
    get() = findViewById<MaterialButton>(R.id.tagBtn)!!
