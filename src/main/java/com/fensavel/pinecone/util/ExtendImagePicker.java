/*
 * Opens the image-picker library's screens from a Fragment, using a Config built with a fluent
 * builder. with(fragment) returns a FragmentBuilder. The BaseBuilder constructor fills the Config
 * with defaults, each Builder setter overwrites one field and returns the same builder for
 * chaining, and start() ends the chain by putting the Config into an Intent. The camera-only flag
 * decides whether the gallery screen or the camera screen opens. Both are started for a result
 * from the fragment with request code 100.
 */
package com.fensavel.pinecone.util;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.fensavel.pinecone.R;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

/**
 * ImagePicker lets you selecting single/multiple images from your device storage
 */

public class ExtendImagePicker extends ImagePicker {

    protected Config config;

    public ExtendImagePicker(ImagePicker.Builder builder) {
        super(builder);
    }

    /**
     * Call only while the fragment is attached, because the builder reads string resources through
     * the fragment's activity during construction.
     */
    public static Builder with(Fragment fragment) {
        return new FragmentBuilder(fragment);
    }

    static class FragmentBuilder extends Builder {

        /**
         * Kept so that start() launches through the fragment, and the result then comes back to
         * the fragment's onActivityResult.
         */
        private final Fragment fragment;

        public FragmentBuilder(Fragment fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        public void start() {
            // Here config is the builder's own Config from BaseBuilder. Both branches pass it
            // under the same extra key with request code 100, so the caller matches results on
            // that code.
            if (!config.isCameraOnly()) {
                Intent intent = new Intent(fragment.getActivity(), ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", config);
                fragment.startActivityForResult(intent, 100);
            } else {
                Intent intent = new Intent(fragment.getActivity(), CameraActivty.class);
                intent.putExtra("ImagePickerConfig", config);
                // The camera-only launch turns off the transition both on the Intent and on the
                // hosting activity, so the camera opens without animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                fragment.getActivity().overridePendingTransition(0, 0);
                fragment.startActivityForResult(intent, 100);
            }
        }

    }

    /**
     * Owns the Config that every setter changes. Each builder creates its own Config, so two
     * chains never share settings.
     */
    public static abstract class BaseBuilder {

        protected Config config = new Config();

        /**
         * The defaults are: gallery mode with multiple selection, folder view and a camera tile,
         * an effectively unlimited selection count (Integer.MAX_VALUE), localized titles, the
         * default save path and an empty preselection list.
         */
        public BaseBuilder(Context context) {
            Resources res = context.getResources();
            config.setCameraOnly(false);
            config.setMultipleMode(true);
            config.setFolderMode(true);
            config.setShowCamera(true);
            config.setMaxSize(Integer.MAX_VALUE);
            config.setDoneTitle(res.getString(R.string.imagepicker_action_done));
            config.setFolderTitle(res.getString(R.string.imagepicker_title_folder));
            config.setImageTitle(res.getString(R.string.imagepicker_title_image));
            config.setSavePath(SavePath.DEFAULT);
            config.setSelectedImages(new ArrayList<Image>());
        }
    }

    public static abstract class Builder extends BaseBuilder {

        public Builder(Activity activity) {
            super(activity);
        }

        /**
         * getActivity() is null for a detached fragment, and BaseBuilder would then fail on
         * context.getResources().
         */
        public Builder(Fragment fragment) {
            super(fragment.getActivity());
        }

        public Builder setToolbarColor(String hexColor) {
            config.setToolbarColor(hexColor);
            return this;
        }

        public Builder setStatusBarColor(String hexColor) {
            config.setStatusBarColor(hexColor);
            return this;
        }

        public Builder setToolbarTextColor(String hexColor) {
            config.setToolbarTextColor(hexColor);
            return this;
        }

        public Builder setToolbarIconColor(String hexColor) {
            config.setToolbarIconColor(hexColor);
            return this;
        }

        public Builder setProgressBarColor(String hexColor) {
            config.setProgressBarColor(hexColor);
            return this;
        }

        public Builder setBackgroundColor(String hexColor) {
            config.setBackgroundColor(hexColor);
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

        public Builder setMaxSize(int maxSize) {
            config.setMaxSize(maxSize);
            return this;
        }

        public Builder setDoneTitle(String doneTitle) {
            config.setDoneTitle(doneTitle);
            return this;
        }

        public Builder setFolderTitle(String folderTitle) {
            config.setFolderTitle(folderTitle);
            return this;
        }

        public Builder setImageTitle(String imageTitle) {
            config.setImageTitle(imageTitle);
            return this;
        }

        /**
         * Replaces SavePath.DEFAULT with a new SavePath built from the given path and false.
         */
        public Builder setSavePath(String path) {
            config.setSavePath(new SavePath(path, false));
            return this;
        }

        public Builder setSelectedImages(ArrayList<Image> selectedImages) {
            config.setSelectedImages(selectedImages);
            return this;
        }

        /**
         * This is the last call of a chain. Implementations read the config as it stands at this
         * moment.
         */
        public abstract void start();
    }
}
