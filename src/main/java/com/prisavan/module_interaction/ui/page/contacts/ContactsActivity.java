/*
 * Lets the user review, reorder, delete and add watch contacts, then sync them to the device. The
 * view model's contactsList is the one list shared by the adapter, the item-touch callback and the
 * hand-off to the edit screen, so every change happens in place on that ArrayList. Adding opens
 * EditContactsActivity for a result once the contacts permission request completes, and
 * onActivityResult copies the returned list back in. The app bar action toggles delete mode, and
 * two LiveData observers turn the view model's progress states into wait and tip dialogs. onPause
 * lets the view model add a placeholder entry and save when the list is empty.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityContactsBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;

import kotlin.Unit;

public class ContactsActivity extends MyBaseActivity<BMAC<ActivityContactsBinding, ContactsViewModel>> {
    /**
     * Request code matched in onActivityResult to pick up the list returned by
     * EditContactsActivity.
     */
    public static final int REQUEST_CODE_CONTACT = 1681;
    private ContactsAdapter mAdapter;

    @Override
    protected BMAC<ActivityContactsBinding, ContactsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_contacts, null, this, () -> new ContactsViewModel(getApplication()), BR.vm);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactsViewModel viewModel = getAc().getViewModel();
        // Loads the cached list before the adapter is created below, so the adapter wraps an
        // already filled list.
        viewModel.initData();
        ActivityContactsBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.addContacts.setOnClickListener(new ThrottledClickListener(view -> {
            // The edit screen opens only after the permission request completes; its error path
            // only logs.
            NewPermissionUtils.requestForContacts(this)
                    .subscribe(() -> {
                        Intent intent = new Intent(this, EditContactsActivity.class);
                        ArrayList<ContactsBean> contacts =viewModel.contactsList;
                        // The current list goes with the intent so the edit screen starts from it.
                        intent.putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, contacts);
                        startActivityForResult(intent, REQUEST_CODE_CONTACT);
                    }, e -> Logger.Companion.error(null, e));
        }));
        binding.completeContacts.setOnClickListener(new ThrottledClickListener(view -> {
            // With at most one entry, which may be the name-less placeholder row, the sync is
            // confirmed first in a danger dialog; otherwise it uploads at once.
            if (viewModel.contactsList.size() <= 1) {
                AlertDialog alertDialog = DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setMessageResource(R.string.device_ui_module_contacts_dialog_sync_msg)
                        .setPositiveButtonTextResource(R.string.device_ui_module_contacts_dialog_sync_yes, dialog -> {
                            dialog.dismiss();
                            viewModel.uploadContacts();
                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.device_ui_module_contacts_dialog_sync_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER);
                alertDialog.show();
            } else {
                viewModel.uploadContacts();
            }

        }));
        // The adapter keeps a reference to contactsList, so notifyDataSetChanged after in-place
        // edits is enough to refresh it.
        mAdapter = new ContactsAdapter(viewModel.contactsList);
        binding.rvContacts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick() {
                // Called after a delete tap; delete mode stays on while more than one entry
                // remains, otherwise the flag is cleared.
                if (viewModel.contactsList.size() > 1) {
                    viewModel.showEdit.set(true);
                    viewModel.showDelete.set(true);
                } else {
                    viewModel.showDelete.set(false);
                }
            }

            @Override
            public void onAddClick() {
                NewPermissionUtils.requestForContacts(ContactsActivity.this)
                        .subscribe(() -> {
                            Intent intent = new Intent(ContactsActivity.this, EditContactsActivity.class);
                            ArrayList<ContactsBean> contacts =viewModel.contactsList;
                            intent.putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, contacts);
                            startActivityForResult(intent, REQUEST_CODE_CONTACT);
                        }, e -> Logger.Companion.error(null, e));
            }
        });
        binding.rvContacts.setItemAnimator(new DefaultItemAnimator());
        // The callback works on the same contactsList; its listener, set below, marks the list as
        // changed.
        MyItemTouchCallback myItemTouchCallback = new MyItemTouchCallback(mAdapter, viewModel.contactsList);
        ItemTouchHelper touchHelper = new ItemTouchHelper(myItemTouchCallback);
        binding.appBar.setOnAction1ClickListeners(view -> {
            // While the callback reports a swipe in progress, the toggle does nothing.
            if (myItemTouchCallback.isSwiped) {
                return;
            }
            // One entry or none cannot enter delete mode.
            if (viewModel.contactsList.size() < 2) {
                viewModel.showDelete.set(false);
                return;
            }
            viewModel.showComplete.set(true);
            // Every entry's flag is flipped together, so the first entry's flag is read as the new
            // mode for the whole list.
            for (ContactsBean item : viewModel.contactsList) {
                item.setShowDelete(!item.isShowDelete());
            }
            boolean showDelete = viewModel.contactsList.get(0).isShowDelete();
            viewModel.showDelete.set(showDelete);
            // Drag and swipe work only in delete mode: the helper is attached then and detached
            // with null otherwise.
            if (showDelete) {
                touchHelper.attachToRecyclerView(binding.rvContacts);
            } else {
                touchHelper.attachToRecyclerView(null);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Any touch-driven change shows the complete button, which also lets updateContacts save
        // the list.
        myItemTouchCallback.setOnItemClickListener(() -> viewModel.showComplete.set(true));
        viewModel.state.observe(this, it -> {
            if (it == null) {
                return;
            }
            switch (it.step) {
                case running:
                    // When the view model flags the work as possibly fast, no wait dialog is
                    // shown.
                    if (!it.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(it.error, R.string.base_wait_tip_dialog_error)).show();
                    // Resetting to null after a result stops LiveData from replaying the same
                    // dialog to a new observer, such as after a configuration change.
                    viewModel.state.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS()).setMessageResource(R.string.base_wait_tip_dialog_success).show();
                    viewModel.state.setValue(null);
                    break;
            }
        });
        viewModel.installState.observe(this, it -> {
            if (it == null) {
                return;
            }
            switch (it.step) {
                case running:
                    // Unlike state, installState always shows the wait dialog while running,
                    // whatever the mayFast flag.
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(it.error, R.string.device_ui_module_notification_app_edit_save_fail)).show();
                    getAc().getViewModel().installState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_contacts_sync_success).show();
                    // After a successful sync delete mode is left; the view model already cleared
                    // each entry's delete flag while building the upload list.
                    viewModel.showDelete.set(false);
                    mAdapter.notifyDataSetChanged();
                    getAc().getViewModel().installState.setValue(null);
                    break;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        ContactsViewModel viewModel = getAc().getViewModel();
        // Gives the view model a chance to add and save the placeholder entry when the list has
        // become empty.
        viewModel.checkedContacts();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_CONTACT == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                ContactsViewModel viewModel = getAc().getViewModel();
                ArrayList<ContactsBean> contacts = data.getParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT);
                ContactsViewModel vm = getAc().getViewModel();
                // The list is refilled in place rather than replaced, because the adapter and
                // touch callback hold this same ArrayList.
                vm.contactsList.clear();
                vm.contactsList.addAll(contacts);
                viewModel.showEdit.set(contacts.size() > 0);
                // A returned list counts as a change, so the complete button shows and
                // updateContacts will save it.
                viewModel.showComplete.set(true);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
