/*
 * Fills a RecyclerView with daily-task rows from a nullable list of UserDashBoardTask, keeping one
 * inflated row binding per view holder. onCreateViewHolder only inflates the row. onBindViewHolder
 * sets the text, image, button style, up to two tag views and a click listener that reports the
 * task's CTA link and row position to the optional UserDashBoardActionListener. getItemCount and
 * onBindViewHolder both read the list when they are called.
 */
package com.dradadex.projectx.user_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementBinding
import com.dradadex.projectx.model.UserDashBoardTask
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class UserDashBoardRowDailyTaskAdapter(
    var userDashBoardTasks: ArrayList<UserDashBoardTask>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    internal val userDashBoardActionListener: UserDashBoardActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RowTaskViewHolder(val binding: RowUserDashboardDailyTaskListElementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        val binding = RowUserDashboardDailyTaskListElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RowTaskViewHolder).apply {
            // If the list is null or the position is past its end, getOrNull returns null and the
            // row is left unbound instead of throwing.
            userDashBoardTasks?.let { tasks ->
                tasks.getOrNull(position)?.let { userDashBoardTask ->
                    binding.dailyTaskTitle.text = userDashBoardTask.title
                    binding.dailyTaskImg.setPath(userDashBoardTask.image_url, itemView.context)
                    binding.dailyTaskGoButton.text = userDashBoardTask.cta?.wording
                    // The listener is replaced on every bind, so a recycled row reports the task
                    // and position of its latest bind; it is built with the adapter's lifecycle
                    // scope.
                    binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                        override fun onSingleClick(v: View) {
                            // When the task has no CTA, a null link is sent along with the
                            // position.
                            userDashBoardActionListener?.onUserDashBoardAction(UserDashBoardClickAction.DailyTaskGoButtonClickAction(userDashBoardTask.cta?.link, position))
                        }
                    })
                    binding.dailyTaskDescription.text = userDashBoardTask.desc
                    XLog.d("UserDashBoardRowDailyTaskAdapter", "userDashBoardTask=$userDashBoardTask")
                    // is_finished is nullable, so null counts as unfinished. Both branches set the
                    // background and the compound drawable, so a recycled row never keeps the
                    // other state's look: finished shows a check on the left, unfinished an arrow
                    // on the right.
                    if (userDashBoardTask.is_finished == true) {
                        binding.dailyTaskGoButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_20_color_green_28c500)
                        binding.dailyTaskGoButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.ic_check), null, null, null)
                    } else {
                        // The unfinished background is chosen by
                        // ProjectXInitializedManager.isFromBuy123().
                        binding.dailyTaskGoButton.background = if (ProjectXInitializedManager.isFromBuy123()) {
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_20_color_ff6b00)
                        } else {
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_20_color_0a5f8b)
                        }
                        binding.dailyTaskGoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_right), null)
                    }
                    // The container must be cleared first because a recycled holder still holds
                    // tag views added for an earlier task.
                    binding.dailyTaskTags.removeAllViews()
                    // Only indexes 0 and 1 get a tag view, so a task with three labels shows two;
                    // null labels leave the container empty.
                    userDashBoardTask.labels?.forEachIndexed { index, userDashBoardTaskTag ->
                        if (index < 2) {
                            val inflater: LayoutInflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val taskTag = inflater.inflate(R.layout.row_user_dashboard_daily_task_list_element_tags, null)
                            taskTag.findViewById<ImageView>(R.id.tagImage).setPath(userDashBoardTaskTag.image_url, itemView.context)
                            taskTag.findViewById<TextView>(R.id.tagTitle).text = userDashBoardTaskTag.text
                            binding.dailyTaskTags.addView(taskTag)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return userDashBoardTasks?.size ?: 0
    }
}
