/*
 * Checks that contacts chosen from the phone's address book reach the watch, both as the contact
 * list and as the single SOS contact. A fake contacts provider, registered before each test,
 * answers every query with the same two people. The tests tap rows in the picker, hand the
 * picker's result back to the page that opened it, save, and wait for the watch to hold the
 * entries. Each test then reopens the page and reads the saved contacts back through its view
 * model. Every activity is closed after each test.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneActivity;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Contacts to the watch and the SOS contact, picked from the phone's contacts, from the device tab. */
@RunWith(AppRunner.class)
public class WatchContactsTest {

    /** The phone's contacts app: two people with one number each. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Returning true marks the provider as ready, so Robolectric serves queries from it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns, so the caller must pass a projection.
            // Selection, args and sort are ignored, which means every query returns both people.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each row holds the name, the number, a photo id and a contact id. The tests expect
            // the numbers to reach the watch without spaces or dashes: "+49 151 1111111" becomes
            // "+491511111111", and "0171-2222222" becomes "01712222222".
            Object[][] people = {{"Anna Berg", "+49 151 1111111", 0, 11L}, {"Ben Cole", "0171-2222222", 0, 12L}};
            for (Object[] person : people) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column is filled from the matching field of the person;
                    // columns not listed here stay null.
                    switch (projection[i]) {
                        case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[i] = person[0]; break;
                        case ContactsContract.CommonDataKinds.Phone.NUMBER: row[i] = person[1]; break;
                        case ContactsContract.CommonDataKinds.Photo.PHOTO_ID: row[i] = person[2]; break;
                        case ContactsContract.CommonDataKinds.Phone.CONTACT_ID: row[i] = person[3]; break;
                        default: break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods are not used: they only satisfy `ContentProvider`, and none of
            // them changes the two people.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering the provider under the contacts authority sends the app's contacts queries
        // here instead of to the device's address book.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Host.watch().deviceType = "KW266_GV";   // a model with contacts and SOS
    }

    @After
    public void close() {
        // Closing activities after each test keeps screens left open by one test from affecting
        // the next.
        Host.closeActivities();
    }

    /** Taps the row of a contact list (the picker's or its search's) that shows this name. */
    private static void tapContact(View list, String name) {
        // All rows under the list are collected first and then matched on their name label. If two
        // rows show the same name, the first in layout order is tapped.
        List<View> rows = new ArrayList<>();
        rows(list, rows);
        for (View row : rows) {
            TextView label = row.findViewById(R.id.mcb_select_contacts_name);
            // `contentEquals` compares the name with the label's CharSequence directly, whatever
            // text type the TextView holds.
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                Host.run(300);
                return;
            }
        }
        // When no row matches, the error lists every text under the list, so a failing run shows
        // what the picker actually showed.
        throw new AssertionError("no contact row " + name + " in " + DeviceTab.texts(list));
    }

    private static void rows(View view, List<View> rows) {
        // A depth-first walk adds each view with the row id, and keeps descending into its
        // children too, so rows nested at any depth are found in layout order.
        if (view.getId() == R.id.mcb_select_contacts_ll) rows.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), rows);
    }

    /** The picker's result handed back to the screen that asked for it, as Android does when the picker finishes. */
    private static void returnResult(Activity picker, Activity caller) {
        // The picker must already be finishing, which means the confirm action set its result
        // before closing.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass the result to the caller by itself, so it is delivered here,
        // followed by a short wait for the caller to process it.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.run(200);
    }

    @Test
    public void contactsPickedAndFoundBySearchAreUploadedToTheWatch() {
        MainActivity main = DeviceTab.open();
        ContactsActivity page = DeviceTab.tap(main, rows -> rows.contactsMenuView);
        page.getAc().getBinding().addContacts.performClick();
        Host.run(300);
        EditContactsActivity picker = (EditContactsActivity) Host.next(page);
        Host.run(500);
        // The picker is laid out after the loading wait, and again after the search below, so its
        // rows exist as views before a row is looked up.
        DeviceTab.layout(picker);
        tapContact(picker.findViewById(R.id.indexableLayouts), "Anna Berg");

        SearchView search = picker.findViewById(R.id.picker_searchviews);
        // Passing false to `setQuery` filters without submitting. The lowercase "ben" must still
        // find "Ben Cole" in the search fragment's list.
        search.setQuery("ben", false);
        Host.run(500);
        DeviceTab.layout(picker);
        tapContact(picker.findViewById(R.id.picker_search_fragment), "Ben Cole");

        // `action1` confirms the selection of both people, so the picker closes with its result.
        picker.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(200);
        returnResult(picker, page);
        // The contacts are uploaded only when the page's complete button is pressed, not when the
        // picker returns.
        page.getAc().getBinding().completeContacts.performClick();
        // The first watch entry is Anna Berg, picked from the main list, and the second is Ben
        // Cole, found by search, so the upload keeps the order in which the contacts were picked.
        Host.until(() -> Host.watch().contacts.size() == 2, 5000);
        assertEquals("Anna Berg", Host.watch().contacts.get(0).getName());
        assertEquals("+491511111111", Host.watch().contacts.get(0).getPhone());
        assertEquals("01712222222", Host.watch().contacts.get(1).getPhone());

        // The type argument is given explicitly so that the generic `reopen` returns a
        // `ContactsActivity`. The reopened page loads its list from the watch.
        ContactsViewModel read = DeviceTab.<ContactsActivity>reopen(main, page, rows -> rows.contactsMenuView).getAc().getViewModel();
        Host.until(() -> names(read).equals(List.of("Anna Berg", "Ben Cole")), 5000);
        assertEquals(List.of("Anna Berg", "Ben Cole"), names(read));
    }

    @Test
    public void sosContactPickedFromThePhoneIsSetOnTheWatch() {
        MainActivity main = DeviceTab.open();
        SosTelephoneActivity page = DeviceTab.tap(main, rows -> rows.sosTelephoneMenuView);
        page.getAc().getBinding().sosTelephoneEdit.performClick();
        Host.run(300);
        EditContactsActivity picker = (EditContactsActivity) Host.next(page);
        Host.run(500);
        DeviceTab.layout(picker);
        // Only one person is picked here, which becomes the watch's single SOS contact.
        tapContact(picker.findViewById(R.id.indexableLayouts), "Ben Cole");
        picker.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(200);
        returnResult(picker, page);
        page.getAc().getBinding().save.performClick();
        Host.until(() -> Host.watch().emergencyContact != null, 5000);
        assertEquals("Ben Cole", Host.watch().emergencyContact.getName());
        assertEquals("01712222222", Host.watch().emergencyContact.getPhone());

        page = DeviceTab.reopen(main, page, rows -> rows.sosTelephoneMenuView);
        SosTelephoneViewModel read = page.getAc().getViewModel();
        // The reopened SOS page fills its view model from the watch asynchronously, so the test
        // waits for the phone number before it checks the name.
        Host.until(() -> "01712222222".equals(read.phone.get()), 5000);
        assertEquals("Ben Cole", read.name.get());
        assertEquals("01712222222", read.phone.get());
    }

    /** The names of the contacts the page lists. */
    private static List<String> names(ContactsViewModel page) {
        List<String> names = new ArrayList<>();
        // Entries with a null name are left out, so the comparison counts only named contacts.
        for (ContactsBean bean : page.contactsList) if (bean.getName() != null) names.add(bean.getName());
        return names;
    }
}
