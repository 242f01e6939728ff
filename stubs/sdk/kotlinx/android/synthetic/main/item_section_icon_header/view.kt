// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_section_icon_header that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_section_icon_header.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fensavel.pinecone.R

val View.label: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.label)!!
