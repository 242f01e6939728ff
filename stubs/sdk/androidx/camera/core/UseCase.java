// Stand-in for CameraX's UseCase (androidx.camera.core): CameraX is served only at versions whose resources need
// API 31+. Here no camera is ever opened (see ProcessCameraProvider).
package androidx.camera.core;

public abstract class UseCase {
}
