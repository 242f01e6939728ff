// Stand-in for CameraX's ImageCapture (androidx.camera.core): the take-a-picture use case. It is never bound to a
// camera here, so every takePicture reports an error to the callback, on the given executor.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What onImageSaved receives. */
    public static final class OutputFileResults {
        private OutputFileResults() {
        }
    }

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
                            final OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(
                "Not bound to a camera: no camera is available to save " + outputFileOptions.getFile())));
    }

    public static final class Builder {
        public Builder() {
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
