// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktaccount_name that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktaccount_name

import android.app.Activity
import android.widget.EditText
import com.fensavel.pinecone.R
import com.google.android.material.button.MaterialButton

val Activity.send_btn: MaterialButton
    get() = findViewById<MaterialButton>(R.id.send_btn)!!

val Activity.username_et: EditText
    get() = findViewById<EditText>(R.id.username_et)!!
