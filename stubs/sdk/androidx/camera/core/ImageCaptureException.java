// Stand-in for CameraX's ImageCaptureException (androidx.camera.core): why a picture was not taken.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message) {
        super(message);
    }
}
