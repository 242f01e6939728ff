package com.dradadex.projectx.camera

import com.dradadex.projectx.base.BaseViewModel

/**
 * Camera2Activity's view model; the capture state lives in the activity's intent extras.
 */
class Camera2ViewModel : BaseViewModel()
