/*
 * Edits one electronic card on the connected watch, with id, name and value held as
 * ObservableFields and progress reported through processUiState. loadData, saveData and deleteData
 * each run on viewModelScope and move the blocking Rx calls to Dispatchers.IO. Each sets running
 * first, then success or fail on the main thread. sendCard is the shared write path: it sends the
 * card to the watch and then refreshes the cached list. formatValue turns the value text into a QR
 * image.
 */
package com.prisavan.module_interaction.ui.page.card

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_service.device_manager.DeviceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One card of the watch: its id (null for a new card), name and QR code text. Saving and deleting
 * go to the watch and then refresh the cached card list; a true result means the screen is done.
 */
class CardEditViewModel(application: Application) : MyBaseViewModel(application) {

    companion object {
        /**
         * The QR code of the text, or null without text.
         */
        @JvmStatic
        fun formatValue(value: String?): Drawable? {
            // An empty string also returns null, so the encoder never gets empty content.
            if (value.isNullOrEmpty()) return null
            val size = 512
            // Encodes a 512 by 512 matrix with a one-module quiet zone, and the UTF-8 hint allows
            // non-ASCII text. A text too long for a QR code makes encode throw, and this method
            // does not catch it.
            val matrix = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
            // Fills the pixels row by row: index it maps to x = it % size and y = it / size, so
            // index 513 is x 1, y 1. Set modules become black.
            val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
            return BitmapDrawable(null as Resources?, Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
        }
    }

    /**
     * Starts as null. Save and delete report success(true), while load reports success with no
     * data.
     */
    val processUiState = MutableLiveData<ProcessUiState<Any>?>()

    val id = ObservableField<Int>()
    val name = ObservableField<String>()
    val value = ObservableField<String>()

    /**
     * The name comes from the cached list, the value from the watch.
     */
    fun loadData(id: Int) = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running()
            // Both reads must finish before any field is set, so a failure in either leaves id,
            // name and value unchanged.
            val card = withContext(Dispatchers.IO) {
                // A card missing from the cache only leaves name null; its value is still fetched.
                DeviceManager.getCachedElectronicCard().blockingGet().firstOrNull { it.id == id }
            }
            val cardValue = withContext(Dispatchers.IO) {
                DeviceSDKProxy.getElectronicCardValue(id).blockingGet()
            }
            // this@CardEditViewModel is needed because the parameter id shadows the property.
            this@CardEditViewModel.id.set(id)
            name.set(card?.name)
            value.set(cardValue)
            processUiState.value = ProcessUiState.success()
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 加载数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    /**
     * A new card takes the first free id.
     */
    fun saveData() = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running()
            withContext(Dispatchers.IO) {
                // A null id marks a new card. The id is stored only after sendCard succeeds, so a
                // failed save leaves id null and a retry asks for a free id again.
                val cardId = id.get() ?: DeviceManager.getNextAvailableId().blockingGet()
                sendCard(cardId, name.get(), value.get())
                id.set(cardId)
            }
            processUiState.value = ProcessUiState.success(true)
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 保存数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    /**
     * A card sent with no name and no value clears its slot on the watch.
     */
    fun deleteData() = viewModelScope.launch {
        // Without an id there is nothing on the watch to clear, so it returns without touching
        // processUiState.
        val cardId = id.get() ?: return@launch
        try {
            processUiState.value = ProcessUiState.running()
            withContext(Dispatchers.IO) {
                sendCard(cardId, null, null)
            }
            processUiState.value = ProcessUiState.success(true)
        } catch (e: Exception) {
            Logger.error("【CardEditViewModel】 删除数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    private fun sendCard(cardId: Int, cardName: String?, cardValue: String?) {
        val param = SetElectronicCard.SetElectronicCardParam()
        param.setId(cardId)
        param.setName(cardName)
        param.setValue(cardValue)
        // The cache refresh runs only after the write completes; an error from either call reaches
        // the caller's catch.
        DeviceSDKProxy.setElectronicCard(param).blockingAwait()
        DeviceManager.refreshElectronicCardCache().blockingAwait()
    }
}
