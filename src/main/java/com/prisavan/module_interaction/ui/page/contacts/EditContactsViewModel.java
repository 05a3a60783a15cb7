/*
 * Holds the state behind contact selection: contactsList is the caller's baseline and, after
 * saveData, the outgoing selection, while contactsData is the phone book loaded by getAllContacts.
 * getAllContacts reads phone rows from the Contacts provider on the io scheduler, sorts them by
 * name with a Chinese collator and pre-checks rows that match baseline entries. getSelectContent
 * counts the selection a tap would produce so the activity can enforce its limit, and saveData
 * copies the checked rows into contactsList before posting FINISH. SelectContactsAdapter renders
 * the indexed rows and forwards taps to a listener.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.yokeyword.indexablerv.IndexableAdapter;

public class EditContactsViewModel extends MyBaseViewModel {
    public ObservableBoolean selectIcon = new ObservableBoolean(false);

    /**
     * Outcomes posted to editContactsState and handled in the activity's observer.
     */
    enum EditContacts {
        LimitCount,
        FINISH,
        PhoneEmpty,
    }

    public final MutableLiveData<EditContacts> editContactsState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    /**
     * Loaded phone rows; check state is changed in place by the activity's tap handlers.
     */
    public List<ContactsBean> contactsData = new ArrayList<>();
    /**
     * Filled from the intent at start and rebuilt by saveData before the result is returned.
     */
    public ArrayList<ContactsBean> contactsList = new ArrayList<>();
    /**
     * Copied onto every entry saveData produces.
     */
    public boolean isShowDelete = false;

    public EditContactsViewModel(Application application) {
        super(application);
    }

    public void saveData() {

        try {
            // The list is rebuilt from scratch; only checked rows with a non-empty id are copied,
            // each as a new bean carrying isShowDelete.
            contactsList.clear();
            for (ContactsBean bean : contactsData) {
                if (bean.isChecked() && !bean.getId().isEmpty()) {
                    contactsList.add(new ContactsBean(bean.getId(), bean.getName(), bean.getPhone(), bean.getNote(), bean.isChecked(), isShowDelete, bean.getPinyin()));
                }
            }

            // A default bean always follows the checked ones, so the result is never empty; for
            // example, 3 checked rows give a size of 4.
            contactsList.add(new ContactsBean());

            editContactsState.setValue(EditContacts.FINISH);
        } catch (Exception exception) {
            // Failures go to state, which the activity shows as an error tip.
            state.setValue(ProcessUiState.fail(exception));
        }
    }

    public Observable<Integer> getSelectContent(ContactsBean bean) {

        return Observable.<Integer>create(emitter -> {

            // Starts from the number of checked rows that have an id.
            int width = 0;

            for (ContactsBean contactsBean : contactsData) {
                if (contactsBean.isChecked() && !contactsBean.getId().isEmpty()) {
                    width++;
                }
            }


            // Adds the rows the tap would affect: for name-equals-note rows, every matching
            // id-bearing row (matched by name and phone when the tapped id is empty, by id, name
            // and phone otherwise); for any other row, one. For example, 5 checked rows plus a
            // tapped row that matches only itself gives 6. The count is the same whether the tap
            // selects or deselects.
            if (bean.getName().equals(bean.getNote())) {
                if (bean.getId().isEmpty()) {
                    for (ContactsBean contactsBean : contactsData) {
                        if (!contactsBean.getId().isEmpty() && contactsBean.getName().equals(bean.getName()) && contactsBean.getPhone().equals(bean.getPhone())) {
                            width++;
                        }
                    }
                }
                else {
                    for (ContactsBean contactsBean : contactsData) {
                        if (bean.getId().equals(contactsBean.getId()) && bean.getName().equals(contactsBean.getName()) && contactsBean.getPhone().equals(bean.getPhone())) {
                            width++;
                        }
                    }
                }

            }
            else {
                width++;
            }

            // Emits once and never completes; the caller reads only the first value.
            emitter.onNext(width);
        }).subscribeOn(Schedulers.io());
    }


    //获取所有联系人 RxJava
    public Observable<List<ContactsBean>> getAllContacts(Context context) {

        return Observable.<List<ContactsBean>>create(emitter -> {

            try {
                List<ContactsBean> contacts = new ArrayList<>();
                // 获取手机联系人
                Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

                if (phones != null) {
                    while (phones.moveToNext()) {
                        ContactsBean bean = new ContactsBean();

                        //得到联系人ID
                        Long contactid = phones.getLong(PHONES_CONTACT_ID_INDEX);
                        //得到联系人名称
                        String name = phones.getString(PHONES_DISPLAY_NAME_INDEX);
                        //得到手机号码
                        String phone = phones.getString(PHONES_NUMBER_INDEX);
                        //当手机号码为空的或者为空字段 跳过当前循环
                        if (TextUtils.isEmpty(phone)) continue;

                        // Numbers of 20 or more characters are skipped; the length is checked
                        // before dashes and spaces are stripped.
                        if (phone.length() >= 20) {
                            continue;
                        }
                        phone = phone.replace("-", "");
                        phone = phone.replace(" ", "");
                        bean.setPhone(phone);
                        bean.setName(name);
                        // The note is set to the display name and the id to the contact id, so
                        // every loaded row has name equal to note and a non-empty id.
                        bean.setNote(name);
                        bean.setId(contactid + "");
                        bean.setChecked(false);
                        bean.setShowDelete(false);
                        bean.setPinyin(null);
                        contacts.add(bean);

                    }

                    phones.close();

                    //开始根据名字进行一个排序
                    Collator cmp = Collator.getInstance(Locale.CHINA);
                    Collections.sort(contacts, new Comparator<ContactsBean>() {
                        @Override
                        public int compare(ContactsBean personA, ContactsBean personB) {
                            if (cmp.compare(personA.getName(), personB.getName()) > 0) {
                                return 1;
                            }
                            else if (cmp.compare(personA.getName(), personB.getName()) == 0) {
                                return 0;
                            }
                            else {
                                return -1;
                            }
                        }
                    });


                    //自动选中联系人
                    for (ContactsBean bean : contacts) {
                        //判断本地联系人ID与设备端获取到的联系人ID是否相同
                        if (!bean.getId().isEmpty()) {

                            // A row is pre-checked when a baseline entry with a non-null id has
                            // the same stripped phone, name and id.
                            for (ContactsBean bean1 : contactsList) {
                                if (bean1.getId() != null && bean.getPhone().equals(bean1.getPhone()) && bean.getName().equals(bean1.getName()) && bean.getId().equals(bean1.getId())) {
                                    bean.setChecked(true);
                                }
                            }
                        }
                    }

                    // For empty-id rows: checked only when every id-bearing row with the same name
                    // is checked, and the result is copied to every empty-id row whose note equals
                    // that name.
                    for (ContactsBean bean : contacts) {
                        if (bean.getId().isEmpty()) {
                            boolean isChecked = true;
                            for (ContactsBean contactsBean : contacts) {
                                if (contactsBean.getName().equals(bean.getName()) && !contactsBean.getId().isEmpty()) {
                                    if (!contactsBean.isChecked()) {
                                        isChecked = false;
                                        break;
                                    }

                                }

                            }
                            for (ContactsBean contactsBean : contacts) {
                                if (contactsBean.getId().isEmpty() && bean.getName().equals(contactsBean.getNote())) {
                                    contactsBean.setChecked(isChecked);
                                }
                            }

                        }
                    }



                    // A value is emitted only when the query returned a cursor.
                    emitter.onNext(contacts);
                }
            }
            catch (Exception e) {
                emitter.onError(e);
            }

            emitter.onComplete();

        }).subscribeOn(Schedulers.io());
    }

    class ContactsList {
        public String id;
        public String name;
        public String note;
        public String pinyin;
        public List<ContactsBean> phone;
        public boolean isChecked;
        public boolean isShowDelete;
    }

    // 联系人的电话号码的查询条件
    private static final String[] PHONES_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Photo.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    // 联系人名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    // 联系人的电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    // 联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    /**
     * Binds contacts to title rows that show the index letter and content rows that show a
     * checkbox; tapping a row is handed to the listener.
     */
    public static class SelectContactsAdapter extends IndexableAdapter<ContactsBean> {

        private LayoutInflater mInflater;
        private OnEventClickListener onClickListener;

        /**
         * Must be called before any row is tapped, since the click handler calls the listener
         * without a null check.
         */
        public void setOnEventClickListener(OnEventClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnEventClickListener {
            public void onContactClick(ContactsBean bean);

        }
        public SelectContactsAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_select_contacts_title, parent, false);
            return new IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.item_index_select_contacts_content, parent, false);
            return new ContentVH(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            IndexVH vh = (IndexVH) holder;
            vh.tv.setText(indexTitle);
        }
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsBean entity) {
            final ContentVH vh = (ContentVH) holder;
            MaterialCheckBox checkBox = vh.checkBox;
            ImageView checkBoxIv = vh.iv;
            TextView checkBoxName = vh.tvName;
            TextView checkBoxPhone = vh.tvPhone;

            // The icon appears only on rows whose name equals their note.
            if (entity.getName().equals(entity.getNote())) {
                checkBoxIv.setVisibility(View.VISIBLE);
            }
            else {
                checkBoxIv.setVisibility(View.GONE);
            }

            // Shows the note as the row title and the row's check state in the checkbox; the
            // checkbox itself does not change state, because the row click goes to the listener.
            checkBoxName.setText(entity.getNote());
            checkBoxPhone.setText(entity.getPhone());
            checkBox.setChecked(entity.isChecked());
            vh.ll.setOnClickListener(v -> {
                onClickListener.onContactClick(entity);

            });

        }
        private class IndexVH extends RecyclerView.ViewHolder {

            TextView tv;
            public IndexVH(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_index_title);
            }
        }
        private class ContentVH extends RecyclerView.ViewHolder {

            public MaterialCheckBox checkBox;
            public ImageView iv;
            public TextView tvName;
            public TextView tvPhone;
            public LinearLayout ll;
            public ContentVH(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.mcb_select_contacts);
                iv = itemView.findViewById(R.id.mcb_select_contacts_iv);
                tvName = itemView.findViewById(R.id.mcb_select_contacts_name);
                tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
                ll = itemView.findViewById(R.id.mcb_select_contacts_ll);
            }
        }
    }
}
