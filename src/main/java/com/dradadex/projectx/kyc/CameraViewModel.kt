/*
 * Declares an empty ViewModel that has no state or methods of its own.
 */
package com.dradadex.projectx.kyc

import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {

}
