/*
 * Shows an onboarding pager whose pages are image resource ids loaded with Glide. When
 * Utils.isAboveOrEqualAndroid13() returns true, one extra page follows the images. getItemCount
 * adds one for it, getItemViewType gives the last position the notification type, and
 * onCreateViewHolder and onBindViewHolder inflate and bind the notification layout for it. A tap
 * on that page goes to OnBoardingPageAction.requestPermission through a single-click listener
 * built on lifecycleScope.
 */
package com.fensavel.pinecone.page.general

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.fensavel.pinecone.databinding.ItemOnBoardingBinding
import com.fensavel.pinecone.databinding.ViewOnboardingNotificationBinding

/**
 * lifecycleScope is only handed to OnSingleClickListener. If onBoardingPageAction is null, taps on
 * the notification page do nothing.
 */
class OnBoardingPagerAdapter(
    private val dataset: ArrayList<Int>,
    val lifecycleScope: LifecycleCoroutineScope,
    val onBoardingPageAction: OnBoardingPageAction?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * value is the raw view type int that getItemViewType returns and onCreateViewHolder compares
     * against.
     */
    enum class OnBoardingType(val value: Int) {
        ONBOARDING_NORMAL(0),
        ONBOARDING_NOTIFICATION(1)
    }

    class OnBoardingViewHolder(val binding: ItemOnBoardingBinding) : RecyclerView.ViewHolder(binding.root)
    class OnBoardingNotificationViewHolder(val binding: ViewOnboardingNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this; it is invoked only from a tap on the notification page.
     */
    interface OnBoardingPageAction {
        fun requestPermission()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the notification value gets the image layout.
        if (viewType == OnBoardingType.ONBOARDING_NOTIFICATION.value) {
            val binding = ViewOnboardingNotificationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OnBoardingNotificationViewHolder(binding)
        } else {
            val binding = ItemOnBoardingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OnBoardingViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 images and the check true, itemCount is 4, so positions 0 to 2 are
        // normal and position 3 is the notification page. This relies on itemCount already
        // including the extra page.
        return if (Utils.isAboveOrEqualAndroid13() && position == itemCount - 1) {
            OnBoardingType.ONBOARDING_NOTIFICATION.value
        } else {
            OnBoardingType.ONBOARDING_NORMAL.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OnBoardingViewHolder) {
            // getOrNull skips the load for a position past the list. Glide loads the resource at
            // its original size with no transformation.
            dataset.getOrNull(position)?.let { imageRes ->
                Glide.with(holder.binding.image)
                    .load(imageRes)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .override(SIZE_ORIGINAL)
                    .dontTransform()
                    .into(holder.binding.image)
            }
        } else if (holder is OnBoardingNotificationViewHolder) {
            holder.binding.apply {
                // The binding variable is refreshed from ProjectXInitializedManager on every bind.
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                val animationDrawable = viewNotificationAlert.allowAnimationImg.drawable
                // The frame animation starts only when the drawable really is an
                // AnimationDrawable; any other drawable is shown static.
                if (animationDrawable is AnimationDrawable)
                    animationDrawable.start()
                // The listener is set again on each bind, replacing the previous one on this root.
                root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        onBoardingPageAction?.requestPermission()
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // This +1 must stay in step with the last-position check in getItemViewType.
        return if (Utils.isAboveOrEqualAndroid13()) dataset.size + 1 else dataset.size
    }

}
