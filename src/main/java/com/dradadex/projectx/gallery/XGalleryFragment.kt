/*
 * Shows a swipeable pager of full images above a strip of thumbnails, both filled once from the
 * image list in the activity-scoped view model. The view model's visible position drives the
 * selection. Thumbnail taps, center-image flings and page swipes all call
 * setVisiblePositionLiveData. Its observer moves the pager, scrolls the strip and sets the
 * "n/total" text. The page-change callback then highlights the matching thumbnail, refreshes the
 * center row and shows that page's description.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.XprojGalleryFragmentBinding
import com.dradadex.projectx.generic_adapter.GalleryBottomImageAdapter
import com.dradadex.projectx.generic_adapter.GalleryCenterImageAdapter
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.generic_adapter.row_item.XGalleryBottomImageRowItem
import com.dradadex.projectx.generic_adapter.row_item.XGalleryCenterImageRowItem
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.XGestureImageView

/**
 * Image gallery fragment
 */
class XGalleryFragment : BaseFragment<BaseActivity<BaseViewModel>, XGalleryViewModel, XprojGalleryFragmentBinding>(),
    XGestureImageView.OnLongPressListener, GenericRowItemInterface.Callback {
    companion object {
        fun newInstance() = XGalleryFragment()
    }

    /**
     * Throws if _binding is null, so use it only while the fragment's view exists.
     */
    val binding: XprojGalleryFragmentBinding
        get() = _binding!!

    /**
     * Shared with the hosting activity, so the image list, description list and position outlive
     * this fragment's view.
     */
    override val fViewModel: XGalleryViewModel by activityViewModels()

    /**
     * Created once per fragment instance and kept across view recreation; passing this routes row
     * actions to onRowItemClicked.
     */
    private val viewPager2Adapter: GalleryCenterImageAdapter
        by lazy { GalleryCenterImageAdapter(arrayListOf(), this, lifecycleScope) }

    private val bottomImagesAdapter: GalleryBottomImageAdapter
        by lazy { GalleryBottomImageAdapter(arrayListOf(), this, lifecycleScope) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = XprojGalleryFragmentBinding.inflate(inflater, container, false)
        return binding.root.rootView
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initObservers()
        initListeners()
    }

    private fun initView() {
        binding.galleryImagesViewPager2.adapter = viewPager2Adapter

        binding.galleryBottomImagesRv
            .also { it.setHasFixedSize(true) }
            .also { it.adapter = bottomImagesAdapter }

        prepareImageData()
    }

    /**
     * Both lists are built from the same source in the same order, so index i names the same image
     * in the pager and the strip; a null list leaves both adapters empty.
     */
    private fun prepareImageData() {
        val viewPagerImagesDataSet = arrayListOf<XGalleryCenterImageRowItem>()
        val bottomImageDataset = arrayListOf<XGalleryBottomImageRowItem>()
        fViewModel.xGalleryFragmentImageList?.run {
            this.forEach { viewPagerImagesDataSet.add(XGalleryCenterImageRowItem(it)) }
            this.forEach { bottomImageDataset.add(XGalleryBottomImageRowItem(it)) }
        }

        XLog.d("prepareImageData", "bottomImageDataset.size=${bottomImageDataset.size}")
        viewPager2Adapter.setData(viewPagerImagesDataSet)
        bottomImagesAdapter.setData(bottomImageDataset)

        // With zero or one image the strip is gone, since there is nothing to pick between.
        binding.galleryBottomImagesRv.setVisibleOrGone(bottomImageDataset.size > 1)
        // Marks the first thumbnail before any page-selected event arrives.
        bottomImagesAdapter.updateRowItem(0)
    }

    private fun initListeners() {
        binding.galleryImagesViewPager2.apply {
            // page selected and change current item
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With a null list the total is blank, so page 3 shows "3/".
                    val size = fViewModel.xGalleryFragmentImageList?.size ?: ""
                    // Position is zero-based, so position 0 of 5 images reads "1/5".
                    fViewModel.setPositionTextLiveData("${position + 1}/${size}")

                    bottomImagesAdapter.updateRowItem(position)
                    updateCenterImageRowItem(position)

                    val descSize = fViewModel.xGalleryFragmentDescList?.size
                    val desc = fViewModel.xGalleryFragmentDescList?.getOrNull(position)
                    XLog.d("XGalleryFragment", "fViewModel.xGalleryFragmentDescList.size=${descSize}, desc=${desc}")
                    // The description list may be shorter than the image list or null; any index
                    // without a description clears the text.
                    binding.galleryImageDescTextView.text = fViewModel.xGalleryFragmentDescList?.getOrNull(position) ?: ""

                    // Pushes the swipe into the shared position so the observer scrolls the strip.
                    // Setting the pager to the page it already shows does not select it again, so
                    // this does not loop.
                    fViewModel.setVisiblePositionLiveData(position)
                }
            })
        }
    }

    // Refreshes the selected center image on the next frame
    private fun updateCenterImageRowItem(selectedIndex: Int) {
        binding.galleryImagesViewPager2.post {
            viewPager2Adapter.notifyItemChanged(selectedIndex)
        }
    }

    private fun initObservers() {
        fViewModel.visiblePositionLiveData.observe(viewLifecycleOwner) {
            val index = "${it + 1}/${fViewModel.xGalleryFragmentImageList?.size ?: ""}"
            fViewModel.setPositionTextLiveData(index)

            // This assignment is how thumbnail taps and flings actually turn the page. The strip
            // then places the item 66 dp from its start, and it is not scrolled if its layout
            // manager is not a LinearLayoutManager.
            binding.galleryImagesViewPager2.currentItem = it
            (binding.galleryBottomImagesRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                it, Utils.dpToPx(66)
            )
        }
        fViewModel.positionTextLiveData.observe(viewLifecycleOwner) {
            binding.galleryIndexTextView.text = it
        }
    }

    override fun onRowItemClicked(rowAction: GenericRowAction) {
        if (rowAction is GenericRowAction.OnGalleryBottomImageRowClicked) {
            fViewModel.setVisiblePositionLiveData(rowAction.position)
        } else if (rowAction is GenericRowAction.OnGalleryCenterImageRowZoomed) {
            XLog.i("XGalleryFragment", "onRowItemClicked, isZoom=${rowAction.isZoom}")
            // While an image is zoomed, pager swiping is off so horizontal drags reach the image
            // instead of changing pages.
            binding.galleryImagesViewPager2.isUserInputEnabled = !rowAction.isZoom
        } else if (rowAction is GenericRowAction.OnGalleryCenterImageHorizontalFling) {
            XLog.i("XGalleryFragment", "OnGalleryCenterImageFling, isScrollToLeft=${rowAction.isUserSwipeToRight}")
            // If no position has been set yet, the fling is ignored.
            fViewModel.visiblePositionLiveData.value?.run {
                val viewPagerCurrentItem = this
                // Moves one page and stops at the ends: with 4 images, a right swipe at index 0 or
                // a left swipe at index 3 does nothing, while a left swipe at index 1 goes to 2.
                if ((rowAction.isUserSwipeToRight && viewPagerCurrentItem > 0) // left swipe to right(last page), viewPagerCurrentItem > 0
                    || (!rowAction.isUserSwipeToRight && viewPagerCurrentItem < viewPager2Adapter.itemCount - 1 ) // right swipe to left(next page)
                ) {
                    fViewModel.setVisiblePositionLiveData(
                        if (rowAction.isUserSwipeToRight) viewPagerCurrentItem - 1
                        else viewPagerCurrentItem + 1
                    )
                }
            }
        } else if (rowAction is GenericRowAction.OnGalleryCenterImageVerticalFling) {
            // A downward fling closes the whole hosting activity; an upward fling does nothing.
            if (rowAction.isUserSwipeDown) requireActivity().finish()
        }
    }

    /**
     * Long presses on the image are received but cause no action.
     */
    override fun onLongPress() {
    }
}
