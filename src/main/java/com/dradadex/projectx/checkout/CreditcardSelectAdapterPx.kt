/*
 * A RecyclerView adapter lists verified credit cards as single-choice rows and reports the
 * selected card through callback. Rows without last four digits are treated as a new card; when
 * userInfo has term wording, that row shows an agreement checkbox. The agreement state lives in
 * is_first_verified_creditcard and is pushed to isFirstVerifiedCreditCard. The bind code and click
 * handlers share checkedPosition, termWordingChosenAt and that flag. Taps and toggles also send
 * CheckOutTrackingManager events.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.imageResource

class CreditcardSelectAdapterPx(
    val coroutineScope: CoroutineScope,
    private val userInfo: UserInfo?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "CreditcardSelectAdapterPx"

    /**
     * Replacing the list redraws every row but keeps checkedPosition as is, so a stale index can
     * survive a new list.
     */
    var creditcardList: List<VerifiedCreditcard> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * -1 means no row is selected.
     */
    internal var checkedPosition: Int = -1

    /**
     * The index is stored even when out of range, but the card is reported only for a valid one:
     * with 3 cards, 2 fires callback and 3 does not. Rows are not redrawn here, so the checkmark
     * appears on the next bind.
     */
    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
        if (checkedPosition >= 0 && creditcardList.count() > checkedPosition) {
            callback?.getValue(creditcardList[checkedPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_creditcard_px, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        try {
            holder.creditcard_bank_name.text = creditcardList[position].bankName
            // A card4No of "1234" shows "**** **** **** 1234"; a null or blank value leaves the
            // text empty.
            holder.creditcard_no.text =
                if (creditcardList[position].card4No?.isNotBlank() == true) "**** **** **** ${creditcardList[position].card4No}" else ""
            setPath(
                holder.creditcard_icon,
                creditcardList[position].bankCardImg,
                holder.itemView.context
            )

            // adapterPosition is compared here rather than the bind position, so the row still
            // matches after items shift.
            if (checkedPosition == holder.adapterPosition && checkedPosition != -1) {
                holder.method_checkbox.imageResource = R.drawable.ic_checkbox_xproj
                //已存在信用卡

                if (creditcardList[checkedPosition].card4No?.isNotBlank() == true || userInfo?.creditTermWording.isNullOrBlank()) {
                    // For a saved card, or when there is no wording, agreement is hidden and
                    // forced to false so the listener never keeps a stale true.
                    holder.method_creditcard_term_wording_layout.setVisibility(View.GONE)
                    is_first_verified_creditcard = false
                    isFirstVerifiedCreditCard?.getValue(false)
                } else {
                    holder.method_creditcard_term_wording_layout.setVisibility(View.VISIBLE)
                    // A null userInfo or flag defaults to agreed (true), unless the user already chose on this row.
                    if (termWordingChosenAt != checkedPosition) {
                        is_first_verified_creditcard = userInfo?.isFirstVerifiedCreditCard ?: true
                    }
                    // Every bind of the checked new-card row re-sends the flag, so the listener
                    // can receive the same value repeatedly.
                    isFirstVerifiedCreditCard?.getValue(is_first_verified_creditcard)
                }

                // The checkbox image always mirrors the shared flag after the branch above has
                // settled it.
                if (is_first_verified_creditcard) {
                    holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_checkbox_xproj)
                } else {
                    holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_uncheckbox)

                }


            } else {
                // Unchecked rows never show the agreement section.
                holder.method_checkbox.setImageResource(R.drawable.ic_uncheckbox)
                holder.method_creditcard_term_wording_layout.setVisibility(View.GONE)
            }

            holder.method_creditcard_term_wording.text = userInfo?.creditTermWording
            // Recording the row in termWordingChosenAt stops later binds from resetting the toggle
            // to the userInfo default. Each tap flips the flag, reports it, swaps the image and
            // sends the matching agree or disagree event.
            holder.method_creditcard_term_wording_layout.setOnClickListener {
                termWordingChosenAt = holder.adapterPosition
                if (is_first_verified_creditcard) {
                    is_first_verified_creditcard = false
                    isFirstVerifiedCreditCard?.getValue(false)
                    holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_uncheckbox)
                    CheckOutTrackingManager.sendDisagreeVerification(
                        "a_verifiedCreditcards_new",
                        "verifiedCreditcards"
                    )
                } else {
                    is_first_verified_creditcard = true
                    isFirstVerifiedCreditCard?.getValue(true)
                    holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_checkbox_xproj)
                    CheckOutTrackingManager.sendAgreeVerification(
                        "a_verifiedCreditcards_new",
                        "verifiedCreditcards"
                    )
                }
            }

            holder.convertView.setOnClickListener(object : OnSingleClickListener(coroutineScope) {
                override fun onSingleClick(v: View) {
                    // position is the value captured at bind time, while the selection checks
                    // below use adapterPosition.
                    if (creditcardList[position].card4No?.isNotBlank() == true) {
                        CheckOutTrackingManager.sendSelectVerifiedCreditcard(
                            position,
                            "a_verifiedCreditcards_${position}"
                        )
                    } else {
                        CheckOutTrackingManager.sendSelectNewCreditcard("a_verifiedCreditcards_new")
                    }

                    // Re-tapping the checked row does not call callback. For a new card with
                    // wording, it re-shows agreement and resets it to true.
                    if (checkedPosition == holder.adapterPosition) {
                        if (creditcardList[position].card4No?.isNotBlank() != true && userInfo?.creditTermWording.isNullOrBlank().not()) {
                            holder.method_creditcard_term_wording_layout.setVisibility(View.VISIBLE)
                            is_first_verified_creditcard = true
                            isFirstVerifiedCreditCard?.getValue(true)
                            holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_checkbox_xproj)
                        }
                    } else if (checkedPosition != holder.adapterPosition) {
                        // The old row is redrawn so its checkmark and agreement section clear.
                        notifyItemChanged(checkedPosition)
                        checkedPosition = holder.adapterPosition
                        // Clearing the marker makes the newly selected row start from the default
                        // agreement on its next bind.
                        termWordingChosenAt = -1
                        // This row is updated in place rather than through a rebind.
                        holder.method_checkbox.imageResource = R.drawable.ic_checkbox_xproj
                        if (creditcardList[position].card4No?.isNotBlank() != true && userInfo?.creditTermWording.isNullOrBlank()
                                .not()
                        ) {
                            // Selecting a new card with wording counts as an agree event, since
                            // the flag starts true.
                            CheckOutTrackingManager.sendAgreeVerification(
                                "a_verifiedCreditcards_new",
                                "verifiedCreditcards"
                            )//新卡回傳
                            holder.method_creditcard_term_wording_layout.setVisibility(View.VISIBLE)
                            is_first_verified_creditcard = true
                            isFirstVerifiedCreditCard?.getValue(true)
                            holder.method_creditcard_term_wording_checkbox.setImageResource(R.drawable.ic_checkbox_xproj)
                        } else {
                            is_first_verified_creditcard = false
                            isFirstVerifiedCreditCard?.getValue(false)
                            holder.method_creditcard_term_wording_layout.setVisibility(View.GONE)
                        }
                        // The card is reported only when the selection actually changes.
                        callback?.getValue(creditcardList[position])
                    }
                }
            })

        } catch (e: Exception) {
            // An exception during binding is only printed, which can leave the row partly filled.
            e.printStackTrace()
        }
    }

    /**
     * One flag is shared by all rows, and it only has meaning for the checked row.
     */
    internal var is_first_verified_creditcard: Boolean = false

    /**
     * The adapter position where the user last toggled agreement; -1 means no toggle since the
     * last selection change.
     */
    private var termWordingChosenAt: Int = -1

    /**
     * Called from setCheckedPosition with a valid index, and on a tap that moves the selection.
     */
    var callback: OnValueCallback<VerifiedCreditcard>? = null

    /**
     * Receives the current agreement state whenever a bind or click settles it.
     */
    var isFirstVerifiedCreditCard: OnValueCallback<Boolean>? = null


    override fun getItemCount(): Int {
        return creditcardList.count()
    }

    /**
     * Looks up the row views from row_creditcard_px once per holder, so binding reuses them.
     */
    class ViewHolder(var convertView: View) : RecyclerView.ViewHolder(convertView) {
        var creditcard_icon: ImageView = convertView.findViewById(R.id.creditcard_icon)
        var creditcard_bank_name: TextView = convertView.findViewById(R.id.creditcard_bank_name)
        var creditcard_no: TextView = convertView.findViewById(R.id.creditcard_no)
        var method_creditcard_term_wording_layout: RelativeLayout =
            convertView.findViewById(R.id.method_creditcard_term_wording_layout)
        var method_creditcard_term_wording_checkbox: ImageView =
            convertView.findViewById(R.id.method_creditcard_term_wording_checkbox)
        var method_creditcard_term_wording: TextView =
            convertView.findViewById(R.id.method_creditcard_term_wording)
        var method_checkbox: ImageView = convertView.findViewById(R.id.method_checkbox)
    }
}
