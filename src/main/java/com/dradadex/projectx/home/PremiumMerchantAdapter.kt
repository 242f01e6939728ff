/*
 * Shows premium merchants in a RecyclerView, one row per merchant, with up to three product
 * images, a name, a subtitle and a logo. Every lookup in onBindViewHolder reads the list by the
 * bound position, so a null list or an absent entry leaves views blank instead of throwing. Taps
 * go to the optional HomeViewActionListener as HomepageClickAction values. Each click passes
 * through OnSingleClickListener built on the given LifecycleCoroutineScope.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowXPremiumMerchantBinding
import com.dradadex.projectx.model.PremiumMerchant
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath

/**
 * A null premiumMerchantList counts as empty. When homeViewActionListener is null, taps still run
 * but report nothing.
 */
class PremiumMerchantAdapter(
    private val premiumMerchantList: List<PremiumMerchant>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<PremiumMerchantAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumMerchantAdapter.ViewHolder {
        val binding = RowXPremiumMerchantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumMerchantAdapter.ViewHolder(binding)
    }

    /**
     * Rows are recycled, so each branch below sets or clears every view it touches. Otherwise a
     * row would keep the images and listeners of the merchant bound before it.
     */
    override fun onBindViewHolder(holder: PremiumMerchantAdapter.ViewHolder, position: Int) {
        holder.binding.premiumMerchantLeftImageView.apply {
            // Products 0, 1 and 2 fill the left, top-right and bottom-right images. A missing
            // product clears that image and its click listener.
            premiumMerchantList?.getOrNull(position)?.products?.getOrNull(0)?.let {
                setPath(it.imageUrl, context)
                // Only the top-left corner is rounded (8) for the left image; the top-right image
                // below rounds only its top-right corner.
                setCornerRadius(8, 0, 0, 0)

                setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope) {
                    override fun onSingleClick(v: View) {
                        // The action carries the product link, the row position and a tracking
                        // label built from the position. For example, row 2 gives
                        // "a_main_premiumMerchantTop_2", and all three product images share that
                        // label.
                        homeViewActionListener?.onHomepageViewAction(
                                HomepageClickAction.PremiumMerchantClickAction(
                                        it.link,
                                        position,
                                        "a_main_premiumMerchantTop_${position}"
                                )
                        )
                    }
                })
            } ?: run {
                setImageDrawable(null)
                // In Android, setOnClickListener makes the view clickable even when given null.
                // That is why isClickable is reset to false after it, and the two lines must stay
                // in this order.
                setOnClickListener(null)
                isClickable = false
            }
        }

        holder.binding.premiumMerchantTopRightImageView.apply {
            premiumMerchantList?.getOrNull(position)?.products?.getOrNull(1)?.let {
                setPath(it.imageUrl, context)
                setCornerRadius(0, 8, 0, 0)

                setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope) {
                    override fun onSingleClick(v: View) {
                        homeViewActionListener?.onHomepageViewAction(
                                HomepageClickAction.PremiumMerchantClickAction(
                                        it.link,
                                        position,
                                        "a_main_premiumMerchantTop_${position}"
                                )
                        )
                    }
                })
            } ?: run {
                setImageDrawable(null)
                setOnClickListener(null)
                isClickable = false
            }

        }

        holder.binding.premiumMerchantBottomRightImageView.apply {
            premiumMerchantList?.getOrNull(position)?.products?.getOrNull(2)?.let {
                setPath(it.imageUrl, context)

                setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope) {
                    override fun onSingleClick(v: View) {
                        homeViewActionListener?.onHomepageViewAction(
                                HomepageClickAction.PremiumMerchantClickAction(
                                        it.link,
                                        position,
                                        "a_main_premiumMerchantTop_${position}"
                                )
                        )
                    }
                })
            } ?: run {
                setImageDrawable(null)
                setOnClickListener(null)
                isClickable = false
            }

        }

        // A missing merchant sets null text, which TextView shows as empty.
        holder.binding.shopNameTextView.text = premiumMerchantList?.getOrNull(position)?.name
        holder.binding.shopDescTextView.text = premiumMerchantList?.getOrNull(position)?.subtitle
        holder.binding.shopLogoImageView.setPath(premiumMerchantList?.getOrNull(position)?.merchantImageUrl, holder.binding.shopLogoImageView.context)

        // The whole row opens the merchant page. It uses the position captured at bind time and
        // the label "a_main_premiumMerchantBottom_<position>", for example
        // "a_main_premiumMerchantBottom_0" for the first row.
        holder.itemView.setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                // The list is read again at tap time; if no merchant is at that position, no
                // action is sent.
                premiumMerchantList?.getOrNull(position)?.let {
                    homeViewActionListener?.onHomepageViewAction(
                            HomepageClickAction.PremiumMerchantGoToStoreClickAction(
                                    it.merchantPageLink,
                                    "a_main_premiumMerchantBottom_${position}"
                            )
                    )
                }
            }
        })



    }

    override fun getItemCount(): Int {
        // Returns 0 for a null list, so a null list shows no rows and onBindViewHolder is never
        // called.
        return premiumMerchantList?.size ?: 0
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach each child view directly.
     */
    class ViewHolder(val binding: RowXPremiumMerchantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
