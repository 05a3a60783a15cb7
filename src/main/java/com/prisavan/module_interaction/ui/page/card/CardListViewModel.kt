/*
 * Loads electronic cards from DeviceManager for the card list screen, reporting progress to
 * processUiState and results to electronicCardList. The blocking Rx calls run on Dispatchers.IO,
 * and the LiveData values are set back in viewModelScope.
 */
package com.prisavan.module_interaction.ui.page.card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_service.device_manager.DeviceManager
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardListViewModel(application: Application) : MyBaseViewModel(application) {

    val processUiState = MutableLiveData<ProcessUiState<Any>?>()

    val electronicCardList = MutableLiveData<List<ElectronicCard>?>()

    fun loadData() = viewModelScope.launch {
        try {
            processUiState.value = ProcessUiState.running()
            // Show the cached cards first, then refresh the cache from the device
            electronicCardList.value = withContext(Dispatchers.IO) {
                // onErrorComplete turns a failed or empty read into a null list, which the
                // activity shows as no cards.
                DeviceManager.getCachedElectronicCard().toMaybe().onErrorComplete().blockingGet()
            }
            electronicCardList.value = withContext(Dispatchers.IO) {
                // A failed refresh is swallowed here, so the second read still runs and publishes
                // whatever the cache holds.
                DeviceManager.refreshElectronicCardCache().onErrorComplete().blockingAwait()
                DeviceManager.getCachedElectronicCard().toMaybe().onErrorComplete().blockingGet()
            }
            // Success is set only after both reads, so the activity's wait dialog stays up through
            // the device refresh.
            processUiState.value = ProcessUiState.success()
        } catch (e: Exception) {
            Logger.error("【CardListViewModel】 加载数据出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

}
