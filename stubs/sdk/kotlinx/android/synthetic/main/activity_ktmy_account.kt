// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktmy_account that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktmy_account

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensavel.pinecone.R

/**
 * Each read repeats findViewById and throws through !! on a missing id, where Kotlin Android
 * Extensions caches and gives null.
 */
val Activity.account_hot_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.account_hot_layout)!!

val Activity.account_kvc_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.account_kvc_layout)!!

val Activity.account_line_point_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.account_line_point_layout)!!

val Activity.account_setting_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.account_setting_layout)!!

val Activity.avatar: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.avatar)!!

val Activity.background: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.background)!!

val Activity.bottom_bar: LinearLayout
    get() = findViewById<LinearLayout>(R.id.bottom_bar)!!

val Activity.check_in_btn: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.check_in_btn)!!

val Activity.contact_service_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.contact_service_layout)!!

val Activity.coupon_tv: TextView
    get() = findViewById<TextView>(R.id.coupon_tv)!!

val Activity.favorite_tv: TextView
    get() = findViewById<TextView>(R.id.favorite_tv)!!

/**
 * Kotlin Android Extensions names properties after the id itself, floating_banner_img here, so
 * this and the other camelCase names belong to this stub only.
 */
val Activity.floatingBannerImg: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.floating_banner_img)!!

val Activity.floatingBannerLayout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.floating_banner_layout)!!

val Activity.history_tv: TextView
    get() = findViewById<TextView>(R.id.history_tv)!!

val Activity.login_tv: TextView
    get() = findViewById<TextView>(R.id.login_tv)!!

val Activity.my_order_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.my_order_layout)!!

val Activity.notify_setting_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.notify_setting_layout)!!

val Activity.register_tv: TextView
    get() = findViewById<TextView>(R.id.register_tv)!!

val Activity.secretChannelEntranceBtn: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.secret_channel_entrance_btn)!!

val Activity.subscribedStore_tv: TextView
    get() = findViewById<TextView>(R.id.subscribed_store_tv)!!

val Activity.username_tv: TextView
    get() = findViewById<TextView>(R.id.username_tv)!!
