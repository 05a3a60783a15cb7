/*
 * Shows and edits the watch's single SOS emergency contact. On create it picks a watch
 * illustration by device model and fills the view model's name and phone from the local cache. It
 * then wires three ways to edit: picking from contacts through EditContactsActivity, with the
 * result handled in onActivityResult, and two dialogs that edit the name or the phone through
 * scratch fields. Any edit reveals the save button, which calls SosTelephoneViewModel.saveData.
 * The activity observes installState to show a wait dialog and then a success or error tip, and
 * resets the state to null after each outcome.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.contacts.ContactsBean;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsActivity;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class SosTelephoneActivity extends MyBaseActivity<BMAC<ActivitySosTelephoneBinding, SosTelephoneViewModel>> {
    /**
     * Extra key used both to send an empty ContactsBean to EditContactsActivity and to read the
     * chosen contact back in onActivityResult.
     */
    public static String BUNDLE_KEY_SOS_CONTACT = "BUNDLE_KEY_SOS_CONTACT";

    @Override
    protected BMAC<ActivitySosTelephoneBinding, SosTelephoneViewModel> newAC() {
        // Builds the binding and view-model holder for activity_sos_telephone; the view model is
        // created from the application and bound to the layout variable BR.vm, so the layout's
        // bindings read name and phone from it.
        return new BMAC<>(this, R.layout.activity_sos_telephone, null, this, () -> new SosTelephoneViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActivitySosTelephoneBinding binding = getAc().getBinding();
            SosTelephoneViewModel vm = getAc().getViewModel();

            binding.appBar.setOnBackClickListener(v -> finish());
            // The first matching model check wins, so the order of these branches matters; when
            // none matches, the layout's own image is kept, and the image is made visible in every
            // case.
            if(DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL() || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() || DeviceDifferenceManager.isHR04_KW256A_GV()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch_1);
            } else if(DeviceDifferenceManager.hasQJSFeature()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch_3);
            } else if(DeviceDifferenceManager.is317()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch);
            } else if(DeviceDifferenceManager.isHR02_ZS() || DeviceDifferenceManager.isHR02_ZS2() || DeviceDifferenceManager.isHR02_ZS3() || DeviceDifferenceManager.isHR02_ZS4()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch);
            } else if(DeviceDifferenceManager.isHR04_ZS_KrProLtd1() || DeviceDifferenceManager.isHR04_ZS_KrProLtd2()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch_2);
            } else if(DeviceDifferenceManager.is303()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch);
            } else if(DeviceDifferenceManager.isHR04_LM200PLUS() || DeviceDifferenceManager.isHR04_KW252A_GL()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch_2);
            } else if(DeviceDifferenceManager.isHR04_kw230_MI() || DeviceDifferenceManager.isHR04_kw230() || DeviceDifferenceManager.isHR04_KW230_GL() || DeviceDifferenceManager.isHR04_kw230_MI()){
                binding.sosTelephoneWatch.setImageResource(R.drawable.device_ui_module_sos_telephone_watch_3);
            }
            binding.sosTelephoneWatch.setVisibility(View.VISIBLE);
            //加本地缓存
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_SOS_TELEPHONE)) {
                // The callback receives the cached object and copies its name and phone strings
                // into the view model; returning null satisfies the callback's return type.
                DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, jsonObject -> {
                    vm.name.set(jsonObject.getString("name"));
                    vm.phone.set(jsonObject.getString("phone"));

                    return null;
                });
            }

            // Hands the cache a serializer for this key that wraps the current name and phone in a
            // ContactsBean and turns it into JSON with the view model's Gson, the same shape
            // saveData writes after a successful sync.
            DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SOS_TELEPHONE,jsonObject -> {
                ContactsBean bean = new ContactsBean();
                bean.setName(vm.name.get());
                bean.setPhone(vm.phone.get());
                return vm.gson.toJson(bean);

            });


            // 点击添加联系人
            binding.sosTelephoneEdit.setOnClickListener(new ThrottledClickListener(v -> NewPermissionUtils.requestForContacts(this).subscribe(() -> {
                // Runs only after the contacts permission is granted, and a refusal or error goes
                // to the logger. An empty ContactsBean is sent, and request code 0x691 must match
                // the check in onActivityResult.
                Intent intent = new Intent(this, EditContactsActivity.class);
                ContactsBean contacts = new ContactsBean();
                intent.putExtra(BUNDLE_KEY_SOS_CONTACT, contacts);
                startActivityForResult(intent, 0x691);

            }, throwable -> Logger.Companion.error(null, throwable))));
                // 姓名
            binding.sosTelephoneName.setOnClickListener(new ThrottledClickListener(v -> DialogSupport.customDialog(this).setViewLayoutResId(R.layout.layout_sos_telephone_dialog).setViewBinder((dialog, view) -> {
                ((TextView) view.findViewById(R.id.sos_telephone_dialog_title)).setText(R.string.device_ui_module_sos_telephone_edit_name);
                // The name and phone dialogs share one layout, so the phone field is hidden here.
                view.findViewById(R.id.sos_telephone_dialog_edit_phone).setVisibility(View.GONE);
                DefaultEditText editText = view.findViewById(R.id.sos_telephone_dialog_edit_name);
                // The dialog edits nameTemp rather than name, so Cancel leaves the committed name
                // untouched; name is copied in fresh each time the dialog opens.
                vm.nameTemp.set(vm.name.get());
                editText.setTextValue(vm.nameTemp);
                view.findViewById(R.id.sos_telephone_dialog_cancel).setOnClickListener(cancelButton -> {
                    dialog.dismiss();
                });
                view.findViewById(R.id.sos_telephone_dialog_yes).setOnClickListener(yesButton -> {

                    String name = vm.nameTemp.get();
                   // Confirming only reveals the save button; the new name reaches the watch when
                   // that button calls saveData.
                   binding.save.setVisibility(View.VISIBLE);
                    vm.name.set(name);
                    dialog.dismiss();


                });
                // Unit.INSTANCE is returned because the binder is a Kotlin function type; the
                // dialog is not cancelable, so only its two buttons close it.
                return Unit.INSTANCE;
            }).setCancelable(false).show()));

            // 电话
            binding.sosTelephonePhone.setOnClickListener(new ThrottledClickListener(v -> DialogSupport.customDialog(this).setViewLayoutResId(R.layout.layout_sos_telephone_dialog).setViewBinder((dialog, view) -> {
                ((TextView) view.findViewById(R.id.sos_telephone_dialog_title)).setText(R.string.device_ui_module_sos_telephone_edit_phone);
                view.findViewById(R.id.sos_telephone_dialog_edit_name).setVisibility(View.GONE);
                DefaultEditText editText = view.findViewById(R.id.sos_telephone_dialog_edit_phone);
                // Same scratch-field pattern as the name dialog, using phoneTemp and a phone
                // keypad input type.
                vm.phoneTemp.set(vm.phone.get());
                editText.setTextValue(vm.phoneTemp);
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                view.findViewById(R.id.sos_telephone_dialog_cancel).setOnClickListener(cancelButton -> {
                    dialog.dismiss();
                });
                view.findViewById(R.id.sos_telephone_dialog_yes).setOnClickListener(yesButton -> {
                    String phone = vm.phoneTemp.get();
                    binding.save.setVisibility(View.VISIBLE);
                    vm.phone.set(phone);
                    dialog.dismiss();
                });
                return Unit.INSTANCE;
            }).setCancelable(false).show()));
                    // 安装状态监听
                    vm.installState.observe(this, uiState -> {
                        // Null is skipped because each outcome below resets the state to null,
                        // which also keeps an observer that attaches again from replaying an old
                        // result.
                        if (uiState == null) return;

                        switch (uiState.step) {
                            case running:
                                defaultWaitDialog.resetMetadata().show();
                                break;
                            case fail:
                                // The message depends on the fields at the time of failure. If
                                // both are empty, it shows the select-contact hint. If only the
                                // phone is empty, which is the case saveData rejects locally (for
                                // example name "Ann" and phone ""), it shows the enter-phone hint.
                                // Otherwise it shows the generic save-failed text, and each
                                // message goes through GlobalTaskManager.getErrorMessage together
                                // with uiState.error.
                                defaultWaitDialog.dismiss();
                                //姓名和号码都为空，提示请选择联系人
                                if(TextUtils.isEmpty(vm.name.get()) && TextUtils.isEmpty(vm.phone.get())) {
                                    defaultTipDialog.setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error, (Integer) R.string.device_ui_module_sos_telephone_select_hint)).show();
                                }
                                //手机号为空，提示请输入手机号
                                else if(TextUtils.isEmpty(vm.phone.get())) {
                                    defaultTipDialog.setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error, (Integer) R.string.device_ui_module_sos_telephone_edit_phone_hint)).show();
                                }
                                else {
                                    defaultTipDialog.setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error, (Integer) R.string.device_ui_module_notification_app_edit_save_fail)).show();
                                }
                                // 空数据
                                getAc().getViewModel().installState.setValue(null);
                                break;
                            case success:
                                defaultWaitDialog.dismiss();

                                // resetMetadata is called before the success message, while the
                                // fail branch sets the error icon on this same shared tip dialog.
                                defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_contacts_sync_success).show();
                                // 空数据
                                getAc().getViewModel().installState.setValue(null);
                                break;
                        }
                    });

                    //保存
                    binding.save.setOnClickListener(new ThrottledClickListener(v -> vm.saveData()));

                } catch(Exception e){
                    // An exception anywhere in setup is printed, and the listeners after the
                    // failing step are not installed.
                    e.printStackTrace();

                }
            }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code, with a successful result and non-null data, is handled.
        if (0x691 == requestCode && RESULT_OK == resultCode && data != null) {
            ContactsBean contact = data.getParcelableExtra(BUNDLE_KEY_SOS_CONTACT);
            if (contact != null) {
                // Each field is overwritten only when the returned contact has it, so a null phone
                // keeps the existing phone; the save button is shown because the change is still
                // only local.
                if(contact.getName()!=null) {
                    getAc().getViewModel().name.set(contact.getName());
                }
                if(contact.getPhone()!=null) {
                 getAc().getViewModel().phone.set(contact.getPhone());
                }
          ((ActivitySosTelephoneBinding) this.getAc().getBinding()).save.setVisibility(View.VISIBLE);
            }
        }
    }
}
