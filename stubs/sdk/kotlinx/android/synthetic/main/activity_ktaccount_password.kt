// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktaccount_password that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktaccount_password

import android.app.Activity
import android.widget.TextView
import com.fensavel.pinecone.R

val Activity.reset_tv: TextView
    get() = findViewById<TextView>(R.id.reset_tv)!!
