/*
 * Lets the user pick phone-book contacts for the device, either as a list capped at a
 * device-dependent limit or as a single SOS contact, and hands the selection back to the caller as
 * an activity result. onCreate copies the incoming contacts into the view model's contactsList,
 * loads the phone's contacts with getAllContacts into an indexed list and a search fragment, and
 * wires tap handlers that change check state on the view model's contactsData. Two LiveData
 * streams drive the UI: state shows and dismisses the wait and error dialogs, and
 * editContactsState either finishes with the result or shows the limit and empty-phone tips. The
 * static isSos flag is set from the intent and cleared in onDestroy, and it decides both the
 * result's extra key and a limit of one.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityEditContactsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class EditContactsActivity extends MyBaseActivity<BMAC<ActivityEditContactsBinding, EditContactsViewModel>> {
    /**
     * Static, so it is shared by every instance; onCreate sets it before the device observer reads
     * it, and onDestroy resets it so the next launch does not inherit SOS mode.
     */
    public static boolean isSos=false;
    private SearchFragment mSearchFragment;
    private SearchView mSearchView;
    /**
     * Upper bound compared against the count from getSelectContent and shown in the LimitCount
     * tip; onCreate sets it, and the device observer may change it later.
     */
    private int maxContacts=80;

    @Override
    protected BMAC<ActivityEditContactsBinding, EditContactsViewModel> newAC() {
        // The view model is created through the supplier and bound to the layout's vm variable.
        return new BMAC<>(
                this,
                R.layout.activity_edit_contacts,
                null,
                this,
                () -> new EditContactsViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEditContactsBinding binding = getAc().getBinding();
        EditContactsViewModel viewModel = getAc().getViewModel();

        // Starting limit, used until device data arrives: 150 with the QJS feature, otherwise 80.
        if (DeviceDifferenceManager.hasQJSFeature()){
            maxContacts=150;
        }else {
            maxContacts=80;
        }
        try {
              // 返回操作
            binding.appBar.setOnBackClickListener(v -> finish());

            // List mode: the caller's current contacts become the baseline that getAllContacts
            // uses to pre-check rows and isSelectIcon compares against. The first entry's
            // isShowDelete is applied to the whole list.
            ArrayList<ContactsBean> list = getIntent().getParcelableArrayListExtra("BUNDLE_KEY_CONTACT");
            if (list != null && list.size() > 0) {
                viewModel.isShowDelete = list.get(0).isShowDelete();
                viewModel.contactsList.addAll(list);
                isSos=false;
            }else {
                // SOS mode: with no list extra, a single contact becomes the only baseline entry.
                // If neither extra is present, contactsList stays empty and isSos keeps its value.
                ContactsBean bean = getIntent().getParcelableExtra(SosTelephoneActivity.BUNDLE_KEY_SOS_CONTACT);
                if (bean != null){
                    viewModel.isShowDelete = bean.isShowDelete();
                    viewModel.contactsList.add(bean);
                    isSos=true;
                }

            }


            // The search fragment comes from the layout; initSearch hides it until the query has
            // non-blank text.
            mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.picker_search_fragment);

            IndexableLayout indexableLayouts = findViewById(R.id.indexableLayouts);
            mSearchView = findViewById(R.id.picker_searchviews);

            indexableLayouts.setLayoutManager(new LinearLayoutManager(this));
            // Pinyin conversion is configured with the city dictionary before any data reaches the
            // indexed list.
            Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
            indexableLayouts.setCompareMode(0);
            EditContactsViewModel.SelectContactsAdapter contactsAdapter = new EditContactsViewModel.SelectContactsAdapter(this);
            indexableLayouts.setAdapter(contactsAdapter);
            indexableLayouts.setOverlayStyle_Center(); //索引提示居中显示
            initSearch();


            // Each handled state is reset to null, and null returns early, so the last value
            // replayed to a new observer does nothing. running is cleared before the wait dialog
            // is shown.
            viewModel.state.observe(this, state -> {

                if (state == null) {
                    return;
                }

                switch (state.step) {
                    case running:
                        viewModel.state.setValue(null);
                        defaultWaitDialog.resetMetadata()
                                .show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        // The error text comes from the failure, with the generic wait-dialog
                        // error string as the fallback.
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        break;

                    default:
                        break;
                }
            });


            // Outcomes posted by saveData and by the tap handler below; each one is reset to null
            // so it is not replayed.
            viewModel.editContactsState.observe(this, state -> {

                if (state == null) {
                    return;
                }

                switch (state) {
                    case FINISH:
                        mSearchView.clearFocus();
                        Intent intent = new Intent();
                        // saveData has rebuilt contactsList as the checked contacts followed by
                        // one empty ContactsBean. In SOS mode, get(0) is therefore the first
                        // checked contact, or that empty bean when nothing is checked.
                        if (isSos){
                            intent.putExtra(SosTelephoneActivity.BUNDLE_KEY_SOS_CONTACT, viewModel.contactsList.get(0));
                        }else {
                            intent.putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", viewModel.contactsList);
                        }
                        setResult(RESULT_OK, intent);
                        this.finish();
                        viewModel.editContactsState.setValue(null);
                        break;
                    case LimitCount:
                        viewModel.editContactsState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setMessage(ResourceUtils.getString(R.string.device_ui_module_contacts_edit_limit_count_two,""+maxContacts))
                                .show();
                        break;
                    case PhoneEmpty:
                        viewModel.editContactsState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setMessageResource(R.string.device_ui_module_contacts_edit_phone_empty)
                                .show();
                        break;
                    default:
                        break;
                }
            });


            // The wait dialog stays up until the success or fail branch of the state observer
            // dismisses it. Loading runs on the io scheduler, and results come back on the main
            // thread because setValue and adapter updates must run there.
            defaultWaitDialog.resetMetadata().show();//显示等待框
            viewModel.getAllContacts(this).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(contacts -> {
                try {
                    // contactsData keeps the loaded list; the tap handlers, isSelectIcon and
                    // saveData all read check state from it.
                    viewModel.contactsData = contacts;
                    contactsAdapter.setDatas(contacts);
                    viewModel.state.setValue(ProcessUiState.success());
                    mSearchFragment.bindData(contacts, EditContactsActivity.this);
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                    viewModel.state.setValue(ProcessUiState.fail(e));
                }
            }, throwable -> {
                viewModel.state.setValue(ProcessUiState.fail(throwable));
                Logger.Companion.error(null, throwable);
            }, () -> {
            });


            // On a tap, getSelectContent counts on an io thread how many contacts would be
            // selected, and the check changes are applied on the main thread.
            contactsAdapter.setOnEventClickListener(bean -> {
                viewModel.getSelectContent(bean)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(beans -> {
                                    // The new state for the tapped row, read before anything
                                    // changes it.
                                    boolean isSelect = !bean.isChecked();
                                    List<ContactsBean> contacts = viewModel.contactsData;
                                    // Only selecting is blocked; deselecting always proceeds. For
                                    // example, with maxContacts 80 and 80 rows already checked,
                                    // tapping an unchecked single row gives 81 > 80, so the tip is
                                    // shown and nothing changes. With 79 checked, the count is 80
                                    // and the tap passes.
                                    if (!bean.isChecked() && beans > maxContacts) {
                                        bean.setChecked(false);
                                        viewModel.editContactsState.setValue(EditContactsViewModel.EditContacts.LimitCount);
                                    } else {
                                        // Rows whose note differs from their name: the tapped row
                                        // flips, and then every row whose note equals the tapped
                                        // name and shares its phone is checked only if no
                                        // id-bearing row with that name and phone remains
                                        // unchecked.
                                        boolean isChecked = true;
                                        //判断名字跟昵称是否相等
                                        if (!bean.getName().equals(bean.getNote())) {
                                            bean.setChecked(isSelect);
                                            for (ContactsBean contactsBean : contacts) {

                                                if (contactsBean.getName().equals(bean.getName())
                                                        && !contactsBean.getId().isEmpty())
                                                    if (!contactsBean.isChecked()
                                                            && contactsBean.getPhone().equals(bean.getPhone())) {
                                                        isChecked = false;
                                                        break;
                                                    }
                                            }
                                            for (ContactsBean contactsBean : contacts) {
                                                if (bean.getName().equals(contactsBean.getNote())
                                                        && contactsBean.getPhone().equals(bean.getPhone())) {
                                                    contactsBean.setChecked(isChecked);
                                                }
                                            }
                                        } else if (bean.getId().isEmpty()) {
                                            // Empty-id rows whose name equals their note toggle
                                            // every row with the same name and phone.
                                            for (ContactsBean contactsBean : contacts) {
                                                if (contactsBean.getName().equals(bean.getName())
                                                        && contactsBean.getPhone().equals(bean.getPhone())) {
                                                    contactsBean.setChecked(isSelect);
                                                }
                                            }
                                        } else {
                                            // Otherwise, every row with the same id, name and
                                            // phone takes the new state, so duplicate rows stay in
                                            // step.
                                            for (ContactsBean contactsBean : contacts) {
                                                if (bean.getId().equals(contactsBean.getId())
                                                        && bean.getName().equals(contactsBean.getName())
                                                        && contactsBean.getPhone().equals(bean.getPhone())) {
                                                    contactsBean.setChecked(isSelect);
                                                }
                                            }
                                        }
                                    }
                                    // Several rows may have changed, so the whole list is redrawn.
                                    contactsAdapter.notifyDataSetChanged();

                                    // selectIcon is set to whether the selection now differs from
                                    // the baseline.
                                    viewModel.selectIcon.set(isSelectIcon());

                                }
                        );


            });
            // The search fragment has already changed check state itself; here only the list and
            // selectIcon are refreshed.
            mSearchFragment.setOnEventClickListener(beans -> {
                contactsAdapter.notifyDataSetChanged();
                viewModel.selectIcon.set(isSelectIcon());
            });

            //保存按钮
            binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> viewModel.saveData()));


            //最大联系人配置的动态变更
            DeviceConnectManager.getConnectDeviceLiveData().observe(this, connectDevice -> {
                if (connectDevice == null) {
                    return;
                }
                // The limit is recomputed only for devices with the contact feature: 1 in SOS
                // mode, 20 on HR02_AB at firmware "1.0.0", otherwise 150 or 80 depending on the
                // QJS feature.
                if (DeviceDifferenceManager.hasContactFeature()) {
                    String version = FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion);

                    if (isSos){
                        maxContacts = 1;
                    }else {
                        if (DeviceDifferenceManager.isHR02_AB() && (version.equals("1.0.0"))) {
                            maxContacts = 20;
                        }else {
                            if (DeviceDifferenceManager.hasQJSFeature()){
                                maxContacts=150;
                            }else {
                                maxContacts=80;
                            }
                        }
                    }

                    Logger.Companion.info("[Contacts] connectDevice" + connectDevice+",isHR02_AB:"+DeviceDifferenceManager.isHR02_AB()+",version:"+version+",maxContacts:"+maxContacts);
                }

            });
        } catch (Exception exception) {
            // Setup errors are logged, not rethrown, so the activity stays open with whatever was
            // wired before the error.
            Logger.Companion.error(exception);
        }

    }




    /**
     * 判断当前选中的联系人与原有联系人是否不同
     */
    private boolean isSelectIcon() {
        // Returns true when the check state differs from the baseline. Baseline entries are
        // matched to loaded rows by id, name and phone, and a check mismatch returns true right
        // away. Baseline entries left unmatched after removeAll, which compares by equals, also
        // count as a change. The first baseline entry with a null id is treated as matched without
        // any comparison.
        try {
            EditContactsViewModel viewModel = getAc().getViewModel();
            List<ContactsBean> contacts_http = viewModel.contactsData;
            List<ContactsBean> contacts_sql = viewModel.contactsList;
            ArrayList<ContactsBean> contactsBeans = new ArrayList<>();
            List<ContactsBean> contacts_v2 = new ArrayList<>();
            contactsBeans.addAll(contacts_sql);

            for (ContactsBean bean : contacts_sql) {
                if (bean.getId() == null) {
                    contacts_v2.add(bean);
                    break;
                }
            }

            //找出本地联系跟联系人列表联系人相同的数据
            for (ContactsBean bean_http : contacts_http) {
                for (ContactsBean bean_sql : contacts_sql) {
                    if (bean_sql.getId() != null && (bean_sql.getId().equals(bean_http.getId()) && bean_sql.getName().equals(bean_http.getName()) && bean_sql.getPhone().equals(bean_http.getPhone()))) {
                        contacts_v2.add(bean_sql);
                        if (bean_sql.isChecked() != bean_http.isChecked()) {
                            return true;
                        }

                    }
                }
            }

            contactsBeans.removeAll(contacts_v2);

            if (contactsBeans.size() > 0) {
                return true;
            }

            //找出选中的联系人
            int check = 1;

            for (ContactsBean bean_http : contacts_http) {
                if (bean_http.isChecked()) {
                    check++;
                }
            }

            if (check == contacts_sql.size()) {
                return false;
            }


        } catch (Exception exception) {
            // Any exception is treated as no change.
            Logger.Companion.error(exception);
            return false;
        }
        return true;
    }



    /**
     * 初始化搜索视图
     */
    private void initSearch() {
        try {


            // The fragment starts hidden, so the indexed list shows until a query is typed.
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets SearchView carry out its default submit handling after
                    // the query is forwarded.
                    if (mSearchFragment != null) {
                        mSearchFragment.bindSubmitQueryText(query);
                        mSearchView.clearFocus();

                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The fragment is shown only for non-blank text; whitespace-only text hides it
                    // again. The isHidden checks avoid committing redundant transactions.
                    if (newText.trim().length() > 0) {
                        if (mSearchFragment.isHidden()) {
                            getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                        }
                    } else {
                        if (!mSearchFragment.isHidden()) {
                            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                        }
                    }
                    // Every change is forwarded, blank ones included, so the fragment also sees
                    // the query being cleared.
                    mSearchFragment.bindQueryText(newText);
                    return false;
                }
            });
        } catch (Exception exception) {
            Logger.Companion.error(exception);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag so a later launch does not start in SOS mode.
        isSos=false;
    }
}
