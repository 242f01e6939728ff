package com.dradadex.projectx.camera.camera2utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * The camera preview surface of fragment_camera2.
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle)
