// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_payment_promote that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_payment_promote.view

import android.view.View
import android.widget.TextView
import com.fensavel.pinecone.R

val View.text: TextView
    get() = findViewById<TextView>(R.id.text)!!
