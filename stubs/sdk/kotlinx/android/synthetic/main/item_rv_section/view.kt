// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_rv_section that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_rv_section.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R

val View.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
