/*
 * Shows a numbered list of point-exchange rules and a summary sentence with two highlighted
 * values, both supplied by a view model. onCreate calls setupViews first, which attaches observers
 * for the loading overlay, the rule list and the product. It then passes the intent's display id
 * and amount to the view model's loaders. Each LiveData emission redraws its own part of the
 * screen: the overlay visibility, the rule rows or the coloured text.
 */
package com.fensavel.pinecone.app

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.HGProduct
import com.fensavel.pinecone.model.KTHGRuleViewModel
import com.fensavel.pinecone.util.ResUtil

class KTHGRuleActivity: KTBaseActivity() {

    /**
     * Created lazily, on its first use in setupViews. ViewModelProviders.of(this) scopes it to
     * this activity, so it survives configuration changes.
     */
    private val viewModel: KTHGRuleViewModel by lazy {
        ViewModelProviders.of(this).get(KTHGRuleViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kthg_rule)
        setupViews()
        // A missing display id falls back to an empty string and a missing amount to 0; both are
        // still passed to loadHGProduct.
        val displayId = intent.getStringExtra("display_id") ?: ""
        val amount = intent.getIntExtra("amount", 0)
        viewModel.loadHGRules()
        viewModel.loadHGProduct(displayId, amount)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_hg_point_exchange_rule)
        updateToolbar()

        viewModel.getIsShowLoading().observe(this, Observer {
            findViewById<RelativeLayout>(R.id.loadingLayout).run {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        })
        viewModel.getHGRules().observe(this, Observer {
            updateViews(it)
        })
        viewModel.getHGProduct().observe(this, Observer {
            updatePointViews(it)
        })
    }

    /**
     * Appends one row per rule to the table without removing existing rows. The shown index is
     * one-based, so the rule at index 0 is labelled "1.".
     */
    private fun updateViews(hgrules: List<String>) {
        for (index in hgrules.indices) {
            val ruleView = layoutInflater.inflate(R.layout.item_hg_rule, null).apply {
                findViewById<TextView>(R.id.rule_index).apply {
                    text = "${index + 1}."
                }
                findViewById<TextView>(R.id.rule).apply {
                    text = hgrules[index]
                }
            }
            findViewById<TableLayout>(R.id.tableLayout).addView(ruleView)
        }

    }

    /**
     * A null product leaves the point text as it is. Otherwise it fills the format string with the
     * user's points and a discount label, then colours each value where it first occurs in the
     * result.
     */
    private fun updatePointViews(hgProduct: HGProduct?) {
        hgProduct?.let {
            val point = "${it.user_happygo_point}"
            // The escaped "\$" is a literal dollar sign. For a discount point of 50 and a discount
            // amount of 10, this gives "$50(10" followed by the point label and ")".
            val discountPoint = "\$${it.product_discount_point}(${it.product_discount_amount}${getString(R.string.label_point)})"
            val string = getString(R.string.description_happygo_point_info)
            val format = String.format(string, it.user_happygo_point, discountPoint)

            // indexOf returns the first occurrence. If the same digits appear earlier in the
            // formatted sentence, that earlier text is coloured instead.
            with(format.indexOf(point)) {
                val pointIndexStart = this
                val pointIndexEnd = this + point.length
                format.indexOf(discountPoint).run {
                    val discountPointIndexStart = this
                    val discountPointIndexEnd = this + discountPoint.length

                    val spannableStringBuilder = SpannableString(format)
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(ResUtil.getColor(baseContext, R.color.colorPrimary)),
                        pointIndexStart,
                        pointIndexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(ResUtil.getColor(baseContext, R.color.colorPrimary)),
                        discountPointIndexStart,
                        discountPointIndexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findViewById<TextView>(R.id.pointText).apply {
                        text = spannableStringBuilder
                    }
                }

            }
        }
    }

}
