/*
 * Looks up a contact's display name from a phone number through the Android contacts provider,
 * either directly or as an RxJava Observable run on the IO scheduler. setup must supply a Context
 * first. Until then, or without the READ_CONTACTS permission, a lookup logs an error and yields an
 * empty string. The class also holds a contact map that callers set and read, which the lookups
 * here never use.
 */
package com.prisavan.module_service.device_social.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ContactsCenter {

    private Context context;

    /**
     * Starts empty and can be replaced wholesale by setContactMap.
     */
    private Map<String, Contact> contactMap;

    public ContactsCenter()
    {
        contactMap = new HashMap<>();
    }

    public void setup(Context context)
    {
        this.context = context;
        return;
    }

    /**
     * Cold: no query runs until subscription, and then it runs on an IO thread. On success it
     * emits one name, which may be empty, and completes. Any exception goes to onError.
     */
    public Observable<String> getContactNameWithNumber(String number)
    {
        return Observable.<String>create(emitter -> {
            try {
                String result = getContactNameByPhoneNumber(number);
                emitter.onNext(result);
            }catch (Exception ex){
                emitter.onError(ex);
                NotificationLogger.error(" can not read contacts", ex);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    public String getContactNameByPhoneNumber(String phoneNum) {
        if(context == null){
            NotificationLogger.error("Contacts Center is not setup yet.");
            return "";
        }
        if (!Permissions.checkPermissions(context,android.Manifest.permission.READ_CONTACTS)) {
            NotificationLogger.error("[No permissions] can not read contacts");
            return "";
        }
        String contactName = "";
        // Uri.encode keeps characters such as '+' or spaces inside a single path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNum));
        String[] projection = new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // When several contacts share the number, only the first row is used. With no row, the
            // name stays "".
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
        }
        NotificationLogger.info("[Contact]Read contacts End");
        return contactName;
    }

    public Map<String, Contact> getContactMap() {
        return contactMap;
    }


    /**
     * Stores the given reference as is.
     */
    public void setContactMap(Map<String, Contact> contactMap) {
        this.contactMap = contactMap;
    }

    public void destroy()
    {

    }
}
