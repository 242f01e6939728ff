// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktaccount_notify that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktaccount_notify

import android.app.Activity
import android.widget.RelativeLayout
import com.fensavel.pinecone.R

val Activity.emailNotify: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.emailNotify)!!

val Activity.pushNotify: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.pushNotify)!!
