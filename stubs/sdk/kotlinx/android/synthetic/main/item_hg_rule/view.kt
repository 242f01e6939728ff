// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_hg_rule that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_hg_rule.view

import android.view.View
import android.widget.TextView
import com.fensavel.pinecone.R

val View.rule: TextView
    get() = findViewById<TextView>(R.id.rule)!!

val View.rule_index: TextView
    get() = findViewById<TextView>(R.id.rule_index)!!
