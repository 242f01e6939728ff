/*
 * Shows onboarding pages: one image page for each drawable resource id in `dataset`, plus, on
 * Android 13 and above, one extra final page that asks for notification permission. `getItemCount`
 * adds that extra slot. `getItemViewType` marks the last position as the notification type.
 * `onCreateViewHolder` inflates the matching layout for each type. `onBindViewHolder` either loads
 * the image with Glide, or starts the page's animation and sends taps to the `requestPermission`
 * callback.
 */
package com.fensavel.pinecone.app

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ViewOnboardingNotificationBinding

/**
 * `dataset` holds resource ids passed to Glide. When `onBoardingPageAction` is null, tapping the
 * notification page does nothing.
 */
class OnBoardingPagerAdapter(
    private val dataset: ArrayList<Int>,
    val lifecycleScope: LifecycleCoroutineScope,
    val onBoardingPageAction: OnBoardingPageAction?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `value` is what `getItemViewType` returns and what `onCreateViewHolder` compares against, so
     * the two must stay in sync.
     */
    enum class OnBoardingType(val value: Int) {
        ONBOARDING_NORMAL(0),
        ONBOARDING_NOTIFICATION(1)
    }

    class OnBoardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class OnBoardingNotificationViewHolder(val binding: ViewOnboardingNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnBoardingPageAction {
        fun requestPermission()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than `ONBOARDING_NOTIFICATION` falls through to the image layout.
        return if (viewType == OnBoardingType.ONBOARDING_NOTIFICATION.value) {
            val binding = ViewOnboardingNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OnBoardingNotificationViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_on_boarding, parent, false)
            OnBoardingViewHolder(view)
        }
    }

    // On Android 13+ the last page asks for the notification permission
    override fun getItemViewType(position: Int): Int {
        // Example: with three images on Android 13+, `itemCount` is 4, so position 3 is the
        // notification page and positions 0 to 2 are images.
        if (Utils.isAboveOrEqualAndroid13() && position == itemCount - 1) {
            return OnBoardingType.ONBOARDING_NOTIFICATION.value
        }
        return OnBoardingType.ONBOARDING_NORMAL.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OnBoardingViewHolder) {
            // `getOrNull` skips binding for a position outside `dataset`, leaving the image
            // untouched instead of throwing.
            dataset.getOrNull(position)?.let {
                val image = holder.itemView.findViewById<AppCompatImageView>(R.id.image)
                Glide.with(image)
                    .load(it)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .override(Target.SIZE_ORIGINAL)
                    .dontTransform()
                    .into(image)
            }
        } else if (holder is OnBoardingNotificationViewHolder) {
            with(holder.binding) {

                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                (viewNotificationAlert.allowAnimationImg.drawable as? AnimationDrawable)?.start()

                // The whole page is the tap target, and each bind replaces the previous listener.
                root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        onBoardingPageAction?.requestPermission()
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot exists only on Android 13+, matching the last-position check in
        // `getItemViewType`.
        return if (Utils.isAboveOrEqualAndroid13()) {
            dataset.size + 1
        } else dataset.size
    }
}
