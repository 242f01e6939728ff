// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktemail_notify that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktemail_notify

import android.app.Activity
import androidx.appcompat.widget.SwitchCompat
import com.fensavel.pinecone.R

val Activity.switchBtn: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchBtn)!!
