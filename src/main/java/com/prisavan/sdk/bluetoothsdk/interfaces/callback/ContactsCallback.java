package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;

import java.util.List;

/**
 * Result carrying the Contact records the watch holds.
 */
public abstract class ContactsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Contact> list);
}
