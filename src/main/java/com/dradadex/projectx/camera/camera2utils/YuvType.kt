/*
 * Marker annotation kept only in source code, absent at runtime.
 */
package com.dradadex.projectx.camera.camera2utils

@Retention(AnnotationRetention.SOURCE)
annotation class YuvType
