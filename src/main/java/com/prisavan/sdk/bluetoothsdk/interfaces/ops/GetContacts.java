/*
 * Fetches a list of contacts that the device sends over several packets, with the packet count
 * given by the caller to MultiGetTask. When the base parse reports DONE, each collected packet
 * becomes one Contact in arrival order, and done hands the list to ContactsCallback before the
 * base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ContactsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取联系人数组
 */
public class GetContacts extends MultiGetTask {

    /**
     * Stays null until parse sees DONE.
     */
    private List<Contact> contactList;

    public GetContacts(int packets, ContactsCallback callback) {
        super(callback, packets);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<Object> recvBytesList = getRecvBytesList();
            // A fresh list is built on each DONE, so a repeated parse never appends to an earlier
            // result.
            contactList = new ArrayList<>();
            // Builds one Contact per stored chunk: three received chunks give a list of three, in
            // the same order.
            for (int i = 0; i < recvBytesList.size(); i++) {
                byte[] temp = (byte[]) recvBytesList.get(i);
                Contact contact = new Contact(temp);
                contactList.add(contact);
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((ContactsCallback)getCallback()).onSuccess(contactList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x06, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x01, (byte)0x8f};
    }
}
