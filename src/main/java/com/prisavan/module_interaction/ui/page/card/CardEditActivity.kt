/*
 * An Android screen for creating or editing a card. It wires view clicks to CardEditViewModel's
 * loadData, saveData and deleteData, and answers the ViewModel's processUiState LiveData with
 * wait, success and error dialogs. An optional integer id from newIntent means an existing card is
 * loaded; without it the screen starts empty. The QR container first requests scan permission,
 * then launches CardScanActivity for a result. The returned scan's original value is
 * length-checked before it is written into the ViewModel's value field.
 */
package com.prisavan.module_interaction.ui.page.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.huawei.hms.ml.scan.HmsScan
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityCardEditBinding
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.PermissionUtils
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.util.ByteSizeInputFilter
import com.prisavan.module_service.util.EmojiInputFilter
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener
import io.reactivex.android.schedulers.AndroidSchedulers

class CardEditActivity : MyBaseActivity<BMAC<ActivityCardEditBinding, CardEditViewModel>>() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise results coming back from
         * CardScanActivity.
         */
        private const val REQUEST_CODE_SCAN_ONE = 1212
        private const val BUNDLE_KEY_ID = "id"
        fun newIntent(context: Context, id: Int? = null): Intent {
            val intent = Intent(context, CardEditActivity::class.java)
            // The extra is put only for a non-null id, so onCreate otherwise reads the default -1
            // and skips loading.
            if (id != null) {
                intent.putExtra(BUNDLE_KEY_ID, id.toInt())
            }
            return intent
        }
    }

    /**
     * Supplies the layout, a lambda that obtains CardEditViewModel from a ViewModelProvider scoped
     * to this activity, and BR.vm as the binding variable that receives it.
     */
    override fun newAC(): BMAC<ActivityCardEditBinding, CardEditViewModel> {
        return BMAC(
            this,
            R.layout.activity_card_edit,
            null,
            this,
            { ViewModelProvider(this).get(CardEditViewModel::class.java) },
            BR.vm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ac.binding.appBar.setOnBackClickListener { finish() }
        // Deletion runs only from the positive button of a dangerous-style confirmation, after
        // that dialog is dismissed.
        ac.binding.appBar.setOnAction1ClickListener {
            DialogSupport.alertDialog(
                this,
                DialogSupport.AlertDialogType.DANGEROUS
            )
                .setMessageResource(R.string.device_ui_module_list_container_dialog_delete_title)
                .setNegativeButtonTextResource(
                    R.string.device_ui_module_list_container_dialog_delete_no,
                    DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER
                )
                .setPositiveButtonTextResource(
                    R.string.device_ui_module_list_container_dialog_delete_yes,
                    { dialog ->
                        dialog.dismiss()
                        ac.viewModel.deleteData()
                    }
                ).show()
        }

        // Tapping the name row only swaps the text for the edit field; nameIcon below also focuses
        // it and opens the keyboard.
        ac.binding.nameFl.setOnClickListener {
            ac.binding.nameEditText.visibility = View.VISIBLE
            ac.binding.nameText.visibility = View.GONE
        }
        // Assigning filters replaces any filters set on the view earlier, so both the 63 byte
        // limit and the emoji filter must stay in this array.
        ac.binding.nameEditText.filters = arrayOf(
            ByteSizeInputFilter(63),
            EmojiInputFilter()
        )
        ac.binding.nameIcon.setOnClickListener {
            ac.binding.nameEditText.visibility = View.VISIBLE
            ac.binding.nameText.visibility = View.GONE
            // The cursor moves to the end and the keyboard is requested only if the field actually
            // gained focus.
            if (ac.binding.nameEditText.requestFocus()) {
                ac.binding.nameEditText.setSelection(ac.binding.nameEditText.text.length)
                ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    ?.showSoftInput(ac.binding.nameEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // The permission result is moved to the main thread before the scanner is started for a
        // result; a permission failure is only logged.
        ac.binding.qrcodeContainer.setOnClickListener(ThrottledClickListener {
            PermissionUtils.requestForScanQRCode(this, permissionRequester)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startActivityForResult(Intent(this, CardScanActivity::class.java), REQUEST_CODE_SCAN_ONE)
                }, { e ->
                    Logger.error("【CardEditActivity】 请求权限失败", e)
                })
        })
        ac.binding.save.setOnClickListener(ThrottledClickListener {
            ac.viewModel.saveData()
        })

        // Success and fail reset the state to null, so a finished state is not replayed to a later
        // observer; the resulting null callback returns early here.
        ac.viewModel.processUiState.observe(this, Observer<ProcessUiState<Any>?> { state ->
            if (state == null) return@Observer
            when (state.step) {
                // Running states flagged as possibly fast show no wait dialog.
                ProcessUiState.Step.running -> if (!state.isMayFast) {
                    defaultWaitDialog.resetMetadata().show()
                }

                ProcessUiState.Step.success -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                    // Only a result of true shows the success tip, and dismissing it closes the
                    // screen; any other result just hides the wait dialog.
                    if (state.result == true) {
                        defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.ICON_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener { finish() }
                            .show()
                    }
                }

                ProcessUiState.Step.fail -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                    defaultTipDialog.resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_ERROR)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                        .show()
                }

                else -> {}
            }
        })

        // Only positive ids load data, so a missing extra (-1), zero or a negative id leaves the
        // form blank for a new card.
        val id = intent.getIntExtra(BUNDLE_KEY_ID, -1)
        if (id > 0) {
            ac.viewModel.loadData(id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_SCAN_ONE -> {
                val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                if (obj != null) {
                    val originalQRCodeValue = obj.originalValue
                    // The limit counts bytes, not characters: Kotlin's toByteArray defaults to
                    // UTF-8, so 60 three-byte characters give 180 bytes and are rejected, while
                    // 159 ASCII characters pass.
                    val originalQRCodeValueBytes = originalQRCodeValue?.toByteArray()
                    if (originalQRCodeValueBytes == null
                        || originalQRCodeValueBytes.isEmpty()
                        || originalQRCodeValueBytes.size > 159
                    ) {
                        DialogSupport.alertDialog(
                            this,
                            DialogSupport.AlertDialogType.NORMAL
                        )
                            .setTitleResource(R.string.interaction_card_code_not_support)
                            .setPositiveButtonTextResource(
                                R.string.app_main_notification_dialog_ok,
                                { dialog -> dialog.dismiss() }
                            )
                            .show()
                    } else {
                        // The original string is stored, not its bytes; saving it is left to
                        // saveData.
                        ac.viewModel.value.set(originalQRCodeValue)
                    }
                }
            }
        }
    }

}
