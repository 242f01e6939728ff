/*
 * Shows a back-camera preview, captures a still JPEG into app-specific external storage, and hands
 * the photo's file URI back to the previous navigation destination. onActivityCreated reads the
 * photo type argument, starts the camera and wires the capture button. startCamera asynchronously
 * binds preview and capture use cases to this fragment's lifecycle and stores the capture use
 * case. takePhoto needs that use case and the output directory; on success it writes the URI under
 * a key chosen by photo type and pops the back stack. The activity-scoped KycViewModel is shared
 * with the hosting activity.
 */
package com.dradadex.projectx.kyc

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCameraxBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraXFragment : BaseFragment<KycActivity, KycViewModel, FragmentCameraxBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment and the activity work on the same
     * KycViewModel instance.
     */
    override val fViewModel: KycViewModel by activityViewModels()

    /**
     * Throws if read while _binding is null, so use it only after onCreateView has inflated the
     * layout.
     */
    val binding: FragmentCameraxBinding get() = _binding!!

    /**
     * Assigned inside startCamera's provider callback and null until then, so takePhoto does
     * nothing before the camera provider is ready.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File

    /**
     * Decides which result key onImageSaved writes to; it starts as PERSON and is replaced from
     * the arguments in onActivityCreated.
     */
    var PHOTO_TYPE : SourceChooserBottomSheet.PhotoType = SourceChooserBottomSheet.PhotoType.PERSON


    companion object {
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        fun newInstance(): CameraXFragment =
            CameraXFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCameraxBinding.inflate(inflater, container, false)
        return binding.root.rootView

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument, or a value of another type, falls back to PERSON.
        PHOTO_TYPE = arguments?.get("PHOTO_TYPE") as? SourceChooserBottomSheet.PhotoType ?: SourceChooserBottomSheet.PhotoType.PERSON

        startCamera()
        binding.cameraCaptureButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                takePhoto()
                XLog.d("CameraFragment", "cameraCaptureButton clicked")
            }
        })

        // Set up the output directory
        outputDirectory = getOutputDirectory()
    }

    private fun getOutputDirectory(): File {
        val fileDir = File("${requireActivity().applicationContext?.getExternalFilesDir(null)}${File.separator}")

        val path = ("${requireActivity().applicationContext?.getExternalFilesDir(null)}${File.separator}")

        XLog.i("CameraFragment", "path=${path}")

        return fileDir
    }


    private fun startCamera() {


        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())

        // Runs on the main thread once the provider future has completed, so get() returns without
        // blocking and the view finder is touched on the UI thread.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }

            imageCapture = ImageCapture.Builder().build()

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll clears any earlier binding before preview and capture are rebound to this
            // lifecycle; a failure is only logged, so no preview appears.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture)

            } catch(exc: Exception) {
                XLog.e("CameraFragment", "Use case binding failed exc=$exc")
            }

        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        XLog.e("CameraFragment", "takePhoto")

        // Create time stamped name.
        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US
        ).format(System.currentTimeMillis())
        // The name follows yyyy-MM-dd-HH-mm-ss-SSS plus .jpg; Locale.US keeps the digits ASCII,
        // and two shots taken in the same millisecond would get the same name.
        val photoFile = File(outputDirectory, name + ".jpg")
        XLog.w("CameraFragment", "takePhoto, photoFile.path=${photoFile.path}, photoFile=${photoFile}")
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    XLog.e("CameraFragment", "Photo capture failed: ${exc.message}, exc=$exc")

                }

                // Called on the main executor, so the navigation calls below run on the UI thread.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = Uri.fromFile(photoFile)
                    XLog.d("CameraFragment", "Photo capture succeeded: ${savedUri}")

                    // The when is exhaustive over the two PhotoType values: PERSON maps to
                    // "PersonPhotoUri" and ID_CARD maps to "IdCardPhotoUri".
                    val key = when(PHOTO_TYPE) {
                        SourceChooserBottomSheet.PhotoType.PERSON -> "PersonPhotoUri"
                        SourceChooserBottomSheet.PhotoType.ID_CARD -> "IdCardPhotoUri"
                    }

                    // Stored on the previous back-stack entry's SavedStateHandle so the
                    // destination returned to can read it; if there is no previous entry nothing
                    // is stored, but the pop still runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        key,
                        savedUri)
                    findNavController().popBackStack()
                }
            })
    }

    /**
     * inJustDecodeBounds reads only the header without allocating pixels, and the height and width
     * are logged; BitmapFactory leaves both at -1 if decoding fails.
     */
    private fun getImageSizeFromUri(uri: Uri) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        val path = uri.getPath()
        if (path != null) {
            BitmapFactory.decodeFile(File(path).getAbsolutePath(), options)
            val imageHeight = options.outHeight
            val imageWidth = options.outWidth
            XLog.e("CameraFragment000"," imageHeight=${imageHeight}, imageWidth=${imageWidth}")
        }

    }
}
