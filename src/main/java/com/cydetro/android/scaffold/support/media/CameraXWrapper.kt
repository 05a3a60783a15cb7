/*
 * Binds CameraX use cases for one lifecycle owner. Callers register a preview and/or image-capture
 * builder, then bind() gets the process camera provider once and binds fresh use cases built from
 * those builders. Every rebind, from bind() or from a new camera selector, first unbinds
 * everything from the provider and replaces the ImageCapture that useImageCapture hands out.
 * Builders registered after binding take effect only at the next rebind.
 */
package com.cydetro.android.scaffold.support.media

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Binds the enabled CameraX use cases to [lifecycleOwner]. Use cases are built when bind() runs;
 * changing the camera selector afterwards rebinds them to the new camera.
 */
class CameraXWrapper(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Back camera until setCameraSelectorBuilder changes it.
     */
    private var cameraSelectorBuilder = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
    private var previewView: PreviewView? = null
    private var previewBuilder: Preview.Builder? = null
    private var imageCaptureBuilder: ImageCapture.Builder? = null

    /**
     * Null until the first bind. After that it is cached, so later binds and selector changes do
     * not wait for the provider again.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null

    fun enablePreview(previewView: PreviewView, builder: Preview.Builder) {
        this.previewView = previewView
        this.previewBuilder = builder
    }

    fun enableImageCapture(builder: ImageCapture.Builder) {
        this.imageCaptureBuilder = builder
    }

    /**
     * Waits for the camera provider, then binds the enabled use cases.
     */
    suspend fun bind() {
        val provider = cameraProvider ?: suspendCancellableCoroutine { continuation ->
            val future = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main thread once the future has completed, so future.get()
            // there does not block.
            future.addListener({
                try {
                    continuation.resume(future.get())
                } catch (e: Exception) {
                    // Unwraps the cause of the exception thrown by get(), so the caller sees the
                    // provider's own failure.
                    continuation.resumeWithException(e.cause ?: e)
                }
            }, ContextCompat.getMainExecutor(context))
        }
        cameraProvider = provider
        bindUseCases(provider)
    }

    fun setCameraSelectorBuilder(builder: CameraSelector.Builder) {
        cameraSelectorBuilder = builder
        // Before the first bind there is no provider, so the new selector is only stored until
        // bind() uses it.
        cameraProvider?.let { bindUseCases(it) }
    }

    /**
     * Passes the bound ImageCapture, or null while nothing is bound.
     */
    fun useImageCapture(block: (ImageCapture?) -> Unit) {
        block(imageCapture)
    }

    private fun bindUseCases(provider: ProcessCameraProvider) {
        // Both use cases are optional; with neither enabled, the provider is bound with no use
        // cases.
        val useCases = ArrayList<UseCase>(2)
        previewBuilder?.let { builder ->
            useCases.add(builder.build().also { it.setSurfaceProvider(previewView?.surfaceProvider) })
        }
        imageCapture = imageCaptureBuilder?.build()?.also { useCases.add(it) }
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, cameraSelectorBuilder.build(), *useCases.toTypedArray())
    }

}
