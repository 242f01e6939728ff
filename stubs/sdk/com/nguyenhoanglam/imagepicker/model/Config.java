// Stand-in for ImagePicker's Config (com.nguyenhoanglam.imagepicker.model): the picker's options, passed to the
// picker activity under "ImagePickerConfig".
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Config implements Parcelable {

    private String toolbarColor;
    private String statusBarColor;
    private String toolbarTextColor;
    private String toolbarIconColor;
    private String progressBarColor;
    private String backgroundColor;
    private boolean isCameraOnly;
    private boolean isMultipleMode;
    private boolean isFolderMode;
    private boolean isShowCamera;
    private int maxSize;
    private String doneTitle;
    private String folderTitle;
    private String imageTitle;
    private String limitMessage;
    private SavePath savePath;
    private boolean isAlwaysShowDoneButton;
    private boolean isKeepScreenOn;
    private int requestCode;
    private ArrayList<Image> selectedImages = new ArrayList<>();

    public Config() {
    }

    public void setToolbarColor(String toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setToolbarTextColor(String toolbarTextColor) {
        this.toolbarTextColor = toolbarTextColor;
    }

    public void setToolbarIconColor(String toolbarIconColor) {
        this.toolbarIconColor = toolbarIconColor;
    }

    public void setProgressBarColor(String progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getToolbarColor() {
        return toolbarColor;
    }

    public String getToolbarTextColor() {
        return toolbarTextColor;
    }

    public boolean isCameraOnly() {
        return isCameraOnly;
    }

    public void setCameraOnly(boolean cameraOnly) {
        isCameraOnly = cameraOnly;
    }

    public boolean isMultipleMode() {
        return isMultipleMode;
    }

    public void setMultipleMode(boolean multipleMode) {
        isMultipleMode = multipleMode;
    }

    public boolean isFolderMode() {
        return isFolderMode;
    }

    public void setFolderMode(boolean folderMode) {
        isFolderMode = folderMode;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public String getDoneTitle() {
        return doneTitle;
    }

    public void setDoneTitle(String doneTitle) {
        this.doneTitle = doneTitle;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setSavePath(SavePath savePath) {
        this.savePath = savePath;
    }

    public void setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
        isAlwaysShowDoneButton = alwaysShowDoneButton;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        isKeepScreenOn = keepScreenOn;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<Image> selectedImages) {
        this.selectedImages = selectedImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toolbarColor);
        dest.writeString(statusBarColor);
        dest.writeString(toolbarTextColor);
        dest.writeString(toolbarIconColor);
        dest.writeString(progressBarColor);
        dest.writeString(backgroundColor);
        dest.writeInt(isCameraOnly ? 1 : 0);
        dest.writeInt(isMultipleMode ? 1 : 0);
        dest.writeInt(isFolderMode ? 1 : 0);
        dest.writeInt(isShowCamera ? 1 : 0);
        dest.writeInt(maxSize);
        dest.writeString(doneTitle);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(limitMessage);
        dest.writeParcelable(savePath, flags);
        dest.writeInt(isAlwaysShowDoneButton ? 1 : 0);
        dest.writeInt(isKeepScreenOn ? 1 : 0);
        dest.writeInt(requestCode);
        dest.writeTypedList(selectedImages);
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            Config config = new Config();
            config.toolbarColor = in.readString();
            config.statusBarColor = in.readString();
            config.toolbarTextColor = in.readString();
            config.toolbarIconColor = in.readString();
            config.progressBarColor = in.readString();
            config.backgroundColor = in.readString();
            config.isCameraOnly = in.readInt() == 1;
            config.isMultipleMode = in.readInt() == 1;
            config.isFolderMode = in.readInt() == 1;
            config.isShowCamera = in.readInt() == 1;
            config.maxSize = in.readInt();
            config.doneTitle = in.readString();
            config.folderTitle = in.readString();
            config.imageTitle = in.readString();
            config.limitMessage = in.readString();
            config.savePath = in.readParcelable(SavePath.class.getClassLoader());
            config.isAlwaysShowDoneButton = in.readInt() == 1;
            config.isKeepScreenOn = in.readInt() == 1;
            config.requestCode = in.readInt();
            config.selectedImages = in.createTypedArrayList(Image.CREATOR);
            return config;
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
