/*
 * Shows a RecyclerView of dashboard entrance tiles, each with a title, an image loaded through
 * setPath and a click listener. When menuImgSize is given, the image view is scaled at bind time
 * so that its layout size maps onto that target size. A click reports the entrance link and
 * position to the optional listener. It sends MainEntranceClickAction when isPconeMainEntrance is
 * true, and EntranceClickAction when it is false or null.
 */
package com.dradadex.projectx.user_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowUserDashboardEntranceBinding
import com.dradadex.projectx.model.UserDashBoardEntrance
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class UserDashBoardRowEntranceAdapter(internal val isPconeMainEntrance: Boolean? = false,
                                      private var userDashBoardEntrances: ArrayList<UserDashBoardEntrance>?,
                                      private val lifecycleCoroutineScope: LifecycleCoroutineScope,
                                      internal val userDashBoardActionListener: UserDashBoardActionListener? = null,
                                      private val menuImgSize: Size? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RowEntranceViewHolder(val binding: RowUserDashboardEntranceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowUserDashboardEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowEntranceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RowEntranceViewHolder).apply {
            // If the list is null or the position is out of range, binding is skipped.
            userDashBoardEntrances?.let { entrances ->
                entrances.getOrNull(position)?.let { entrance ->
                    binding.menuNameTxt.text = entrance.title
                    menuImgSize?.let { size ->
                        XLog.d("UserDashBoardRowEntranceAdapter", "onBindViewHolder, menuImgSize=$menuImgSize, menuImg.h=${binding.menuImg.layoutParams.height}, menuImg.w=${binding.menuImg.layoutParams.width}")
                        // The float target size is divided by the layout-param pixel size to give
                        // a scale factor. A target width of 96f over a layout width of 48 gives
                        // scaleX 2.0, and 24f over 48 gives 0.5. Only the view's scale changes;
                        // the layout params keep their size.
                        val scaleX = size.width / binding.menuImg.layoutParams.width
                        val scaleY = size.height / binding.menuImg.layoutParams.height
                        binding.menuImg.scaleX = scaleX
                        binding.menuImg.scaleY = scaleY
                    }
                    binding.menuImg.setPath(entrance.image_url, holder.itemView.context)
                    // The listener is set anew on each bind, so the entrance and position it
                    // captures are those of the latest bind.
                    binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                        override fun onSingleClick(v: View) {
                            if (isPconeMainEntrance == true) {
                                userDashBoardActionListener?.onUserDashBoardAction(UserDashBoardClickAction.MainEntranceClickAction(entrance.link, position))
                            } else {
                                userDashBoardActionListener?.onUserDashBoardAction(UserDashBoardClickAction.EntranceClickAction(entrance.link, position))
                            }
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return userDashBoardEntrances?.size ?: 0
    }
}
