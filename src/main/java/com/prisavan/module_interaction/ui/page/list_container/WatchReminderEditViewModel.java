/*
 * Holds the editable state of one reminder and saves it to the device. The constructor puts a copy
 * of the incoming reminder into reminder and mirrors its content and week days into the bindable
 * content and workingOn fields. It then registers callbacks that write edits back into the copy
 * and recompute canSave whenever reminder notifies. save() chooses add or edit depending on
 * whether an original reminder was given. It runs the device call on the io scheduler and reports
 * running, success or fail through saveState on the main thread.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ReminderUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class WatchReminderEditViewModel extends MyBaseViewModel {
    /**
     * Null means a new reminder. Otherwise this is both the reason to edit rather than add and the
     * baseline that equals compares against to detect changes.
     */
    private final MyReminder originalReminder;
    /**
     * Working copy that every edit mutates in place. Changing its fields does not notify on its
     * own, so each mutation is followed by notifyChange.
     */
    public final ObservableField<MyReminder> reminder = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();

    /**
     * Updated only inside the reminder callback, so it starts false and tracks the last notified
     * state.
     */
    public final ObservableBoolean canSave = new ObservableBoolean(false);

    /**
     * Posted by save() and reset to null by the screen once a result has been handled.
     */
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public WatchReminderEditViewModel(Application application, MyReminder originalReminder) {
        super(application);
        this.originalReminder = originalReminder;
        // copyFrom is called even when originalReminder is null, and the lines after it
        // dereference the result.
        this.reminder.set(MyReminder.copyFrom(originalReminder));
        // A new reminder defaults to the current local hour and minute.
        if (originalReminder == null) {
            Calendar c = Calendar.getInstance();
            this.reminder.get().hour = c.get(Calendar.HOUR_OF_DAY);
            this.reminder.get().minute = c.get(Calendar.MINUTE);
        }
        // content
        this.content.set(this.reminder.get().content);
        this.content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                WatchReminderEditViewModel.this.reminder.get().content = WatchReminderEditViewModel.this.content.get();
                WatchReminderEditViewModel.this.reminder.notifyChange();
            }
        });
        // workingOn
        workingOn.addAll(this.reminder.get().week);
        this.workingOn.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Integer>>() {
            // Every kind of list change replaces the copy's week with the whole current list and
            // then renotifies, so canSave is re-evaluated.
            private void onListChanged() {
                WatchReminderEditViewModel.this.reminder.get().week.clear();
                WatchReminderEditViewModel.this.reminder.get().week.addAll(workingOn);
                WatchReminderEditViewModel.this.reminder.notifyChange();
            }

            @Override
            public void onChanged(ObservableList<Integer> sender) {
                onListChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<Integer> sender, int fromPosition, int toPosition, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }
        });
        // This callback is registered last and runs only on later notifications. canSave therefore
        // stays false until the first edit, even when the reminder is already valid.
        this.reminder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Saving needs a type, non-empty content and at least one week day. An edit must
                // also differ from the original according to equals, so editing back to the
                // original values disables save again.
                if (reminder.get().type == null
                        || TextUtils.isEmpty(reminder.get().content)
                        || reminder.get().week.isEmpty()) {
                    canSave.set(false);
                } else {
                    if (originalReminder == null) {
                        canSave.set(true);
                    } else {
                        if (reminder.get().equals(originalReminder)) {
                            canSave.set(false);
                        } else {
                            canSave.set(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * content.set fires the write-back callback before type is assigned, so the canSave computed
     * there still sees the old type. The final notifyChange is what evaluates the new type
     * together with the type's name as content.
     */
    public void switchReminderType(ReminderType type) {
        this.content.set(ReminderUtils.getTypeName(type));
        this.reminder.get().type = type;
        this.reminder.get().content = ReminderUtils.getTypeName(type);
        this.reminder.notifyChange();
    }

    /**
     * Called from the time picker. notifyChange makes canSave re-evaluate the new time.
     */
    public void changeReminderTime(int hour, int minute) {
        this.reminder.get().hour = hour;
        this.reminder.get().minute = minute;
        this.reminder.notifyChange();
    }

    public void save() {
        // Posted synchronously before the device call starts, so the screen shows its wait dialog
        // at once.
        saveState.setValue(ProcessUiState.running().withMayFast(false));
        // With no original reminder the copy is added as a new reminder; otherwise it is sent as
        // an edit of the existing one.
        if (originalReminder == null) {
            // The device call is wrapped by CodeWrapper.speedLimit, subscribed on the io scheduler
            // and observed on the main thread, where MutableLiveData.setValue must be called.
            CodeWrapper.speedLimit(false, DeviceManager.addReminder(reminder.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                                saveState.setValue(ProcessUiState.success());
                            }, e -> {
                                saveState.setValue(ProcessUiState.fail(e));
                            }
                    );
        } else {
            CodeWrapper.speedLimit(false, DeviceManager.editReminder(reminder.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                                saveState.setValue(ProcessUiState.success());
                            }, e -> {
                                saveState.setValue(ProcessUiState.fail(e));
                            }
                    );
        }
    }
}
