// Stand-in for CameraX's Preview (androidx.camera.core): the camera preview use case. With no camera bound it shows
// nothing.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Where preview frames would be drawn. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Builder() {
        }

        public Preview build() {
            return new Preview();
        }
    }
}
