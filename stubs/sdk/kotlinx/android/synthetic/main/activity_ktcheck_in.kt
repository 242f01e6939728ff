// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (Activity/Fragment receivers)
// of layout activity_ktcheck_in that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.activity_ktcheck_in

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.view.GlideBannerLayout
import com.google.android.material.card.MaterialCardView

/**
 * All properties here look the view up afresh on each access and throw NullPointerException via !!
 * if the layout lacks the id, unlike Kotlin Android Extensions, which caches views found in a
 * Kotlin Activity and yields null when none matches.
 */
val Activity.avatar: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.avatar)!!

val Activity.backgroundImg: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.backgroundImg)!!

val Activity.backgroundImgMask: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.backgroundImgMask)!!

val Activity.check_gift_list: TextView
    get() = findViewById<TextView>(R.id.check_gift_list)!!

val Activity.check_in_btn: TextView
    get() = findViewById<TextView>(R.id.check_in_btn)!!

val Activity.check_in_label: TextView
    get() = findViewById<TextView>(R.id.check_in_label)!!

val Activity.consecutive_days: TextView
    get() = findViewById<TextView>(R.id.consecutive_days)!!

val Activity.day1_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day1_check)!!

val Activity.day1_divider: View
    get() = findViewById<View>(R.id.day1_divider)!!

val Activity.day1_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day1_gift)!!

val Activity.day1_text: TextView
    get() = findViewById<TextView>(R.id.day1_text)!!

val Activity.day2_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day2_check)!!

val Activity.day2_divider: View
    get() = findViewById<View>(R.id.day2_divider)!!

val Activity.day2_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day2_gift)!!

val Activity.day2_text: TextView
    get() = findViewById<TextView>(R.id.day2_text)!!

val Activity.day3_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day3_check)!!

val Activity.day3_divider: View
    get() = findViewById<View>(R.id.day3_divider)!!

val Activity.day3_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day3_gift)!!

val Activity.day3_text: TextView
    get() = findViewById<TextView>(R.id.day3_text)!!

val Activity.day4_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day4_check)!!

val Activity.day4_divider: View
    get() = findViewById<View>(R.id.day4_divider)!!

val Activity.day4_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day4_gift)!!

val Activity.day4_text: TextView
    get() = findViewById<TextView>(R.id.day4_text)!!

val Activity.day5_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day5_check)!!

val Activity.day5_divider: View
    get() = findViewById<View>(R.id.day5_divider)!!

val Activity.day5_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day5_gift)!!

val Activity.day5_text: TextView
    get() = findViewById<TextView>(R.id.day5_text)!!

val Activity.day6_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day6_check)!!

val Activity.day6_divider: View
    get() = findViewById<View>(R.id.day6_divider)!!

val Activity.day6_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day6_gift)!!

val Activity.day6_text: TextView
    get() = findViewById<TextView>(R.id.day6_text)!!

val Activity.day7_check: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day7_check)!!

val Activity.day7_divider: View
    get() = findViewById<View>(R.id.day7_divider)!!

val Activity.day7_gift: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.day7_gift)!!

val Activity.day7_text: TextView
    get() = findViewById<TextView>(R.id.day7_text)!!

val Activity.day8_divider: View
    get() = findViewById<View>(R.id.day8_divider)!!

val Activity.fakeBanner: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.fakeBanner)!!

val Activity.history_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.history_rv)!!

val Activity.label_consecutive_days: TextView
    get() = findViewById<TextView>(R.id.label_consecutive_days)!!

val Activity.label_day: TextView
    get() = findViewById<TextView>(R.id.label_day)!!

val Activity.label_history: TextView
    get() = findViewById<TextView>(R.id.label_history)!!

val Activity.label_suggest: TextView
    get() = findViewById<TextView>(R.id.label_suggest)!!

val Activity.login_reg_tv: TextView
    get() = findViewById<TextView>(R.id.login_reg_tv)!!

val Activity.loopingBanner: GlideBannerLayout
    get() = findViewById<GlideBannerLayout>(R.id.loopingBanner)!!

val Activity.recyclerview: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerview)!!

val Activity.rule_cardview: MaterialCardView
    get() = findViewById<MaterialCardView>(R.id.rule_cardview)!!

val Activity.rule_more_btn: TextView
    get() = findViewById<TextView>(R.id.rule_more_btn)!!

val Activity.rule_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rule_rv)!!

val Activity.suggest_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.suggest_rv)!!

val Activity.swipe_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)!!

val Activity.username_tv: TextView
    get() = findViewById<TextView>(R.id.username_tv)!!
