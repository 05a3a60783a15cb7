/*
 * Shows the music list held by MusicViewModel, opens the selection and editing screens, and
 * toggles a delete mode across the rows. onCreate builds the adapter over the view model's
 * contactsList, so row state reaches the screen by changing flags on MusicBean items and then
 * calling notifyDataSetChanged. Two LiveData streams, state and installState, drive a wait dialog
 * and a result tip. Each observer resets its stream to null after success or failure, so each
 * result is shown once. onResume refreshes the data and the count text every time the screen
 * becomes visible again.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMusicBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class MusicActivity extends MyBaseActivity<BMAC<ActivityMusicBinding, MusicViewModel>> {
    private MusicAdapter mAdapter;
    /**
     * Request code used when starting both the selection screen and the contact editor.
     */
    public final static int REQUEST_CODE_MUSIC = 1691;

    @Override
    protected BMAC<ActivityMusicBinding, MusicViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_music, null, this,
                () -> new MusicViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicViewModel vm = getAc().getViewModel();
        // initData runs before contactsList is handed to the adapter and to the child screens
        // below.
        vm.initData();

        ActivityMusicBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.addContacts.setOnClickListener(new ThrottledClickListener(v -> {
            // The current list travels to the selection screen as a parcelable list extra, which
            // requires contactsList to be an ArrayList of Parcelable items.
            startActivityForResult(new Intent(this, MusicSelectActivity.class)
                    .putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", vm.contactsList), REQUEST_CODE_MUSIC);
        }));
        // The adapter keeps this same list object, so changes made through vm.contactsList show
        // after a notify call.
        mAdapter = new MusicAdapter(vm.contactsList);
        binding.rvContacts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {
            // Delete mode is switched on only while more than one item remains. With one or no
            // items, showDelete is turned off and showEdit keeps its current value.
            @Override
            public void onItemDeleteClick() {
                //滑动delete
                if(vm.contactsList.size()>1){
                    vm.showEdit.set(true);
                    vm.showDelete.set(true);
                }else{
                    vm.showDelete.set(false);
                }
            }

            @Override
            public void onAddClick() {
                startActivityForResult(new Intent(MusicActivity.this, EditContactsActivity.class)
                        .putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", vm.contactsList), REQUEST_CODE_MUSIC);
            }
        });
        binding.rvContacts.setItemAnimator(new DefaultItemAnimator());
        // Each tap flips every row's own showDelete flag, then copies the first row's flag into
        // vm.showDelete. The dialog check reads vm.showDelete before that copy, so the
        // confirmation appears only on the tap that leaves delete mode. Starting with all rows
        // off, the first tap turns them on and sets showDelete true, with no dialog. The second
        // tap turns them off, shows the dialog, and then sets showDelete false.
        binding.appBar.setOnAction1ClickListeners(v -> {
            // The early return keeps get(0) below from running on an empty list.
            if(vm.contactsList.size()<1){
                vm.showDelete.set(false);
                return;
            }
            vm.showComplete.set(true);
             for(MusicBean musicBean : vm.contactsList){
                 musicBean.setShowDelete( !musicBean.isShowDelete());
             }

            if (vm.showDelete.get()) {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setMessageResource(R.string.device_ui_module_music_delete_ps)
                        .setNegativeButtonTextResource(R.string.scaffold_user_data_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_music_delete, dialog -> {
                            // Confirming only resets the flags and redraws; no item is removed
                            // from contactsList here.
                            vm.showComplete.set(true);
                            vm.showDelete.set(false);
                             mAdapter.notifyDataSetChanged();
                            return Unit.INSTANCE;
                        })
                        .show();
            }
            boolean iseDelete= vm.contactsList.get(0).isShowDelete();
            vm.showDelete.set(iseDelete);

            mAdapter.notifyDataSetChanged();

        });

        // The running step shows the wait dialog unless it reports isMayFast. Success and fail
        // close the dialog and show a tip with the matching icon.
        getAc().getViewModel().state.observe(this, s -> {
            if (s == null) {
                return;
            }
            switch (s.step) {
                case running: {
                    if (!s.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    // Resetting to null makes the null check above skip the value, so the tip is
                    // not shown again when the observer re-attaches and receives the latest value.
                    vm.state.setValue(null);
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(s.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    vm.state.setValue(null);
                    break;
                }
            }
        });

        // Follows the same pattern as state, except that every running step shows the wait dialog,
        // and success also leaves delete mode before redrawing.
        getAc().getViewModel().installState.observe(this, s -> {
            if (s == null) {
                return;
            }

            switch (s.step) {
                case running: {
                    defaultWaitDialog.resetMetadata().show();
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()

                            .setMessageResource(R.string.device_ui_module_contacts_sync_success)
                            .show();
                    vm.showDelete.set(false);
                    mAdapter.notifyDataSetChanged();
                    getAc().getViewModel().installState.setValue(null);
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(s.error, R.string.device_ui_module_notification_app_edit_save_fail))
                            .show();
                    getAc().getViewModel().installState.setValue(null);
                    break;
                }
            }
        });
    }


        /**
         * refreshData is called before the count is read, so the text uses the list size after the
         * refresh; the adapter is then redrawn if onCreate has created it.
         */
        @Override
    protected void onResume() { // 从其他页面返回此页面时需要刷新
        super.onResume();
        getAc().getViewModel().refreshData();
        ActivityMusicBinding binding = getAc().getBinding();
        // The string resource takes the item count as its format argument.
        binding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, getAc().getViewModel().contactsList.size()));
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
