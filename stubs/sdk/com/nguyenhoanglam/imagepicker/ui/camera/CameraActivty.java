// Stand-in for ImagePicker's camera screen (com.nguyenhoanglam.imagepicker.ui.camera): there is no camera to take a
// picture with, so it closes at once with RESULT_CANCELED and no images.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
