// Stand-in for ImagePicker's entry point (com.nguyenhoanglam.imagepicker.ui.imagepicker), which no registry serves:
// a builder of picker options that starts the picker activity for request code 100.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.fensavel.pinecone.R;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;

import java.util.ArrayList;

/**
 * Unlike ImagePicker's builder, this one has no setters for max size, titles, limit message, save
 * path, selected images or request code. The defaults set in the Builder constructor therefore
 * always apply: multiple, folder and camera modes on, no limit on picks, SavePath.DEFAULT, and an
 * empty selection. The result always comes back under request code 100.
 */
public class ImagePicker {

    static final String EXTRA_CONFIG = "ImagePickerConfig";
    static final String EXTRA_IMAGES = "ImagePickerImages";
    static final int RC_PICK_IMAGES = 100;

    protected final Builder builder;

    public ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Activity activity) {
        return new ActivityBuilder(activity);
    }

    public abstract static class Builder {

        protected final Config config = new Config();

        protected Builder(Activity activity) {
            config.setMultipleMode(true);
            config.setFolderMode(true);
            config.setShowCamera(true);
            config.setMaxSize(Integer.MAX_VALUE);
            if (activity != null) {
                config.setDoneTitle(activity.getString(R.string.imagepicker_action_done));
                config.setFolderTitle(activity.getString(R.string.imagepicker_title_folder));
                config.setImageTitle(activity.getString(R.string.imagepicker_title_image));
                config.setLimitMessage(activity.getString(R.string.imagepicker_msg_limit_images));
            }
            config.setSavePath(SavePath.DEFAULT);
            config.setSelectedImages(new ArrayList<Image>());
        }

        public Builder setToolbarColor(String hexColor) {
            config.setToolbarColor(hexColor);
            return this;
        }

        public Builder setStatusBarColor(String hexColor) {
            config.setStatusBarColor(hexColor);
            return this;
        }

        public Builder setCameraOnly(boolean isCameraOnly) {
            config.setCameraOnly(isCameraOnly);
            return this;
        }

        public Builder setMultipleMode(boolean isMultipleMode) {
            config.setMultipleMode(isMultipleMode);
            return this;
        }

        public Builder setFolderMode(boolean isFolderMode) {
            config.setFolderMode(isFolderMode);
            return this;
        }

        public Builder setShowCamera(boolean isShowCamera) {
            config.setShowCamera(isShowCamera);
            return this;
        }

        public abstract void start();
    }

    static class ActivityBuilder extends Builder {

        private final Activity activity;

        ActivityBuilder(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        /** Opens the gallery picker, or the camera alone in camera-only mode. */
        @Override
        public void start() {
            Class<?> screen = config.isCameraOnly() ? CameraActivty.class : ImagePickerActivity.class;
            Intent intent = new Intent(activity, screen);
            intent.putExtra(EXTRA_CONFIG, config);
            activity.startActivityForResult(intent, RC_PICK_IMAGES);
        }
    }
}
