/*
 * Holds mutable display settings for a task view: View visibility constants, color and drawable
 * resource IDs, texts and finished/total counts. Every property is a var, so callers update one
 * instance in place.
 */
package com.dradadex.projectx.model

import android.view.View
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * By default the complete icon and progress view are hidden and both counts are 0. The content
 * background is picked from isFromBuy123() each time an instance is built.
 */
data class UserFloatingTaskState(
    var taskCompleteIconVisible: Int = View.GONE,
    var progressTitle: String = "立即完成每日任務",
    var progressTitleColor: Int = R.color.white,
    var progressCount: String = "",
    var progressCountColor: Int = R.color.white,
    var hunggiTaskContentBackground: Int = if (ProjectXInitializedManager.isFromBuy123())  R.drawable.ic_hunggi_task_bg else R.drawable.ic_asong_task_bg,
    var goBtnText: String = "立即參加",
    var goBtnTextColor: Int = R.color.white,
    var goBtnBackground: Int = R.drawable.bg_transparent_20dp_corner_white_stroke,
    var taskProgressViewVisible: Int = View.GONE,
    var taskFinishCount: Int = 0,
    var tasktTotalCount: Int = 0
)
