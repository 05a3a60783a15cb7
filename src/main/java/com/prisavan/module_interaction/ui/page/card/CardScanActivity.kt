/*
 * Reads a QR code from either a live camera preview or a gallery image and returns the decoded
 * result to the caller. onCreate builds a single-shot RemoteView with a fixed square scan box,
 * adds it to the rim container and wires the gallery button. The activity's lifecycle callbacks
 * are then forwarded to that view. Both paths hand their first result, or null, to onHmsScan,
 * which either finishes with the result or shows an error dialog.
 */
package com.prisavan.module_interaction.ui.page.card

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout

import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityCardScanBinding
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.cydetro.android.scaffold.framework.BAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CardScanActivity : MyBaseActivity<BAC<ActivityCardScanBinding>>() {

    /**
     * Created in onCreate; every lifecycle override below dereferences it, so they rely on
     * onCreate having run first.
     */
    private lateinit var remoteView: RemoteView

    override fun newAC(): BAC<ActivityCardScanBinding> {
        return BAC(this, R.layout.activity_card_scan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置返回事件
        ac.binding.appBar.setOnBackClickListener {
            finish()
        }

        val density = resources.displayMetrics.density
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        // The scan box is a 240 dp square centred horizontally; its vertical position is taken
        // from the screen width plus 100 px. For density 3 and width 1080: size 720, left 180,
        // right 900, top 280, bottom 1000.
        val scanFrameSize = (240 * density).toInt()
        val rect = Rect()
        rect.left = width / 2 - scanFrameSize / 2
        rect.right = width / 2 + scanFrameSize / 2
        rect.top = width / 2 - scanFrameSize / 2 + 100
        rect.bottom = width / 2 + scanFrameSize / 2 + 100
        // Scanning is single-shot and limited to QR codes, so the callback reports one decode and
        // leaves its handling to onHmsScan.
        remoteView = RemoteView.Builder().setContext(this@CardScanActivity)
                .setContinuouslyScan(false)
                .setBoundingBox(rect)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE).build()
        remoteView.setOnResultCallback { result ->
            onHmsScan(result?.firstOrNull())
        }

        // Passes the saved state to the view and starts the lifecycle chain that the overrides
        // below continue.
        remoteView.onCreate(savedInstanceState)

        ac.binding.rim.addView(
                remoteView,
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        )

        ac.binding.image.setOnClickListener(ThrottledClickListener {
            ImagePicker.getInstance().startGallery(this@CardScanActivity, false, object : PickCallback() {
                override fun onPickImage(imageUri: Uri?) {
                    if (imageUri == null) {
                        return
                    }
                    @Suppress("BlockingMethodInNonBlockingContext")
                    try {
                        // The listener waits while the picked image is loaded and decoded on the
                        // IO dispatcher, with photo mode on for a still image. Any exception skips
                        // onHmsScan, so no dialog is shown; a null decode still reaches it.
                        val hmsScan: HmsScan? = runBlocking(Dispatchers.IO) {
                            val bitmap = MediaStore.Images.Media.getBitmap(this@CardScanActivity.contentResolver, imageUri)
                            val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).setPhotoMode(true).create()
                            ScanUtil.decodeWithBitmap(this@CardScanActivity, bitmap, options)?.firstOrNull()
                        }
                        onHmsScan(hmsScan)
                    } catch (e: Exception) {
                    }
                }
            })
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so ImagePicker can deliver the picked image to the PickCallback; any
        // exception it throws is discarded.
        runCatching {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
        }
    }

    fun onHmsScan(hmsScan: HmsScan?) {
        if (hmsScan != null) {
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", hmsScan)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // A null result, from the camera or from an undecodable gallery image, shows an error
            // tip and closes the screen when the tip is dismissed.
            defaultTipDialog.resetMetadata()
                    .setIconResource(TipDialog.ICON_RESOURCE_ERROR)
                    .setMessageResource(R.string.device_ui_module_connect_add_device_failed)
                    .setOnDismissListener { finish() }
                    .show()
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

}
