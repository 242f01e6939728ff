// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktaccount_setting that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktaccount_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensavel.pinecone.R
import com.google.android.material.button.MaterialButton

/**
 * Every read calls findViewById again and fails with NullPointerException through !! if no view
 * has the id, unlike Kotlin Android Extensions, which caches views found in a Kotlin Activity and
 * gives null for a missing one.
 */
val Activity.avatar: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.avatar)!!

val Activity.background: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.background)!!

val Activity.birthday_arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.birthday_arrow_iv)!!

val Activity.birthday_label_tv: TextView
    get() = findViewById<TextView>(R.id.birthday_label_tv)!!

val Activity.birthday_tv: TextView
    get() = findViewById<TextView>(R.id.birthday_tv)!!

val Activity.cardBindingInfo: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cardBindingInfo)!!

val Activity.divider_3: LinearLayout
    get() = findViewById<LinearLayout>(R.id.divider_3)!!

val Activity.edit_tv: TextView
    get() = findViewById<TextView>(R.id.edit_tv)!!

val Activity.email_arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.email_arrow_iv)!!

val Activity.email_label_tv: TextView
    get() = findViewById<TextView>(R.id.email_label_tv)!!

val Activity.email_tv: TextView
    get() = findViewById<TextView>(R.id.email_tv)!!

val Activity.gender_arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.gender_arrow_iv)!!

val Activity.gender_label_tv: TextView
    get() = findViewById<TextView>(R.id.gender_label_tv)!!

val Activity.gender_tv: TextView
    get() = findViewById<TextView>(R.id.gender_tv)!!

val Activity.hg_iv: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.hg_iv)!!

val Activity.hg_point: TextView
    get() = findViewById<TextView>(R.id.hg_point)!!

val Activity.hg_tv: TextView
    get() = findViewById<TextView>(R.id.hg_tv)!!

val Activity.hg_warming: TextView
    get() = findViewById<TextView>(R.id.hg_warming)!!

val Activity.labelBinding: TextView
    get() = findViewById<TextView>(R.id.labelBinding)!!

val Activity.label_hg_tv: TextView
    get() = findViewById<TextView>(R.id.label_hg_tv)!!

val Activity.login_method_tv: TextView
    get() = findViewById<TextView>(R.id.login_method_tv)!!

val Activity.logout_btn: MaterialButton
    get() = findViewById<MaterialButton>(R.id.logout_btn)!!

val Activity.name_arrow_gone_view: View
    get() = findViewById<View>(R.id.name_arrow_gone_view)!!

val Activity.name_arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.name_arrow_iv)!!

val Activity.name_label_tv: TextView
    get() = findViewById<TextView>(R.id.name_label_tv)!!

val Activity.name_tv: TextView
    get() = findViewById<TextView>(R.id.name_tv)!!

val Activity.pwd_arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.pwd_arrow_iv)!!

val Activity.pwd_label_tv: TextView
    get() = findViewById<TextView>(R.id.pwd_label_tv)!!

val Activity.pwd_tv: TextView
    get() = findViewById<TextView>(R.id.pwd_tv)!!
