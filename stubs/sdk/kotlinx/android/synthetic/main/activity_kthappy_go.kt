// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_kthappy_go that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_kthappy_go

import android.app.Activity
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fensavel.pinecone.R
import com.google.android.material.button.MaterialButton

/**
 * Each read looks the view up again and throws through !! on a missing id, where Kotlin Android
 * Extensions caches lookups and gives null.
 */
val Activity.button_next: MaterialButton
    get() = findViewById<MaterialButton>(R.id.button_next)!!

val Activity.error_tv: TextView
    get() = findViewById<TextView>(R.id.error_tv)!!

val Activity.happygo_iv: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.happygo_iv)!!

val Activity.ic_box: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.ic_box)!!

val Activity.ic_ok: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.ic_ok)!!

val Activity.phone: EditText
    get() = findViewById<EditText>(R.id.phone)!!

val Activity.progress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.rule_title: TextView
    get() = findViewById<TextView>(R.id.rule_title)!!

val Activity.tableLayout: TableLayout
    get() = findViewById<TableLayout>(R.id.tableLayout)!!

val Activity.twid: EditText
    get() = findViewById<EditText>(R.id.twid)!!

val Activity.verify_fail_tv: TextView
    get() = findViewById<TextView>(R.id.verify_fail_tv)!!
