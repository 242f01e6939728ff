/*
 * Chooses the starting and alternate camera for a capture screen and passes the choice on through
 * the activity's intent. onCreate asks getCameraIdBy for a lens of each facing. It stores the two
 * IDs and a JPEG pixel format as intent extras, then inflates the layout, so those extras are in
 * place before setContentView. When a required camera is missing, the activity is finished.
 */
package com.dradadex.projectx.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityCamera2Binding
import com.dradadex.projectx.utils.XLog

class Camera2Activity : BaseActivity<Camera2ViewModel>() {

    lateinit var binding: ActivityCamera2Binding

    override fun getAViewModel(): Camera2ViewModel {
        return ViewModelProvider(this)[Camera2ViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val manager = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A missing isSelfie extra defaults to true, so the front camera starts unless the caller
        // passes false.
        if(intent?.getBooleanExtra("isSelfie", true) == true) {
            val startCameraId = getCameraIdBy(LensFacingType.FRONT, manager)
            val anotherCameraId = getCameraIdBy(LensFacingType.BACK, manager)
            // Selfie mode needs both a front and a back camera; the back-first branch below needs
            // only the back one, so there anotherCameraId may be stored as an empty string.
            if(startCameraId.isNotBlank() && anotherCameraId.isNotBlank()) {
                intent?.putExtra("startCameraId", startCameraId)
                intent?.putExtra("anotherCameraId", anotherCameraId)
            } else {
                // finish only schedules closing; onCreate keeps going and still writes pixelFormat
                // and inflates the layout.
                finish()
            }
        } else {
            val startCameraId = getCameraIdBy(LensFacingType.BACK, manager)
            val anotherCameraId = getCameraIdBy(LensFacingType.FRONT, manager)
            if(startCameraId.isNotBlank()) {
                intent?.putExtra("startCameraId", startCameraId)
                intent?.putExtra("anotherCameraId", anotherCameraId)
            } else {
                finish()
            }
        }

        intent?.putExtra("pixelFormat", ImageFormat.JPEG)
        binding = ActivityCamera2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        enum class LensFacingType {
            BACK,
            FRONT
        }

        /**
         * Returns the first qualifying ID in cameraIdList order, or an empty string that onCreate
         * tests with isNotBlank. Example: IDs "0" (back, AF auto) and "1" (front), both passing
         * the capability filter, give "0" for BACK and "1" for FRONT.
         */
        private fun getCameraIdBy(lensFacingType: LensFacingType, cameraManager: CameraManager) : String {
            val cameraIds = cameraManager.cameraIdList
            // cameras that report the backward-compatible capability
            var newRequestAvailableCapabilities = ArrayList<String>()
            cameraIds.forEach { cameraId ->
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                val requestAvailableCapabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                if(requestAvailableCapabilities?.contains(0) == true) {
                    newRequestAvailableCapabilities.add(cameraId)
                }
            }
            // Only IDs kept by the first pass are checked, so a camera without that capability is
            // never returned, even when its facing matches.
            newRequestAvailableCapabilities.forEach { cameraId ->
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                val CONTROL_AF_AVAILABLE_MODES = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                XLog.w("getCameraIdBy999", "CONTROL_AF_AVAILABLE_MODES, cameraId=${cameraId}")
                when(lensFacingType) {
                    LensFacingType.BACK -> {
                        val lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        // Back cameras must also list CONTROL_AF_MODE_AUTO; a back camera without
                        // it is skipped and the search moves on.
                        if(lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK && (CONTROL_AF_AVAILABLE_MODES?.contains(CameraMetadata.CONTROL_AF_MODE_AUTO) == true)) {
                            XLog.e("getCameraIdBy9990", "符合條件的鏡頭=$cameraId")
                            return cameraId
                        }
                    }
                    LensFacingType.FRONT -> {
                        val lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        // Front cameras are accepted on facing alone, with no auto-focus check.
                        if(lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                            return cameraId
                        }
                    }
                }
            }
            return ""
        }
    }

}
