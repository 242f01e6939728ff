// Stand-in for ImagePicker's toolbar (com.nguyenhoanglam.imagepicker.widget): a title, a camera button
// (id image_toolbar_camera) and a done button.
package com.nguyenhoanglam.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fensavel.pinecone.R;

public class ImagePickerToolbar extends LinearLayout {

    private final TextView titleText;
    private final AppCompatImageView cameraButton;
    private final TextView doneButton;

    public ImagePickerToolbar(Context context) {
        this(context, null);
    }

    public ImagePickerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        titleText = new TextView(context);
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        cameraButton = new AppCompatImageView(context);
        cameraButton.setId(R.id.image_toolbar_camera);
        addView(cameraButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        doneButton = new TextView(context);
        doneButton.setPadding(padding, 0, 0, 0);
        addView(doneButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnCameraClickListener(OnClickListener listener) {
        cameraButton.setOnClickListener(listener);
    }

    public void setDoneTitle(String title) {
        doneButton.setText(title);
    }

    public void setOnDoneClickListener(OnClickListener listener) {
        doneButton.setOnClickListener(listener);
    }

    public void setShowCamera(boolean show) {
        cameraButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowDone(boolean show) {
        doneButton.setVisibility(show ? VISIBLE : GONE);
    }
}
