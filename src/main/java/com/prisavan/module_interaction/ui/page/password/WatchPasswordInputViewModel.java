/*
 * Runs the passcode entry steps for the input screen. Each time the bound value reaches four
 * characters after trimming, the first four go to nextStep. nextStep walks a small state machine
 * per mode using oldPassword and newPassword, updating the hint and clearing the value between
 * steps. A mismatch puts a fail state on processState. A finished sequence saves through
 * DeviceManager and reports running, then success or fail. reset must run before entry starts and
 * after each failure to restore the first step.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class WatchPasswordInputViewModel extends MyBaseViewModel {

    /**
     * Serves both as the length that triggers a step and as the number of characters kept.
     */
    public static final int MAX_PASSWORD_LENGTH = 4;

    private final WatchPasswordInputMode mode;
    /**
     * The passcode the caller loaded from the watch; when it is null, every old-passcode check
     * fails.
     */
    private final String password;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();

    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();

    /**
     * In CHANGE mode a non-null oldPassword marks that the current passcode was verified.
     * newPassword holds the first entry of the new passcode until it is confirmed.
     */
    private String oldPassword;
    private String newPassword;

    public WatchPasswordInputViewModel(@NonNull Application application, WatchPasswordInputMode mode, String password) {
        super(application);
        this.mode = mode;
        this.password = password;

        // Advances to the next step once enough digits have been entered
        this.value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final String value = WatchPasswordInputViewModel.this.value.get();
                // Clearing value to null after each step fires this callback again; returning here
                // stops that from starting another step.
                if (value == null) {
                    return;
                }
                String trimValue = value.trim();
                // Example: input "12345" trims to length 5, which is at least 4, so nextStep
                // receives "1234"; " 12" trims to length 2 and does nothing.
                if (trimValue.length() >= MAX_PASSWORD_LENGTH) {
                    nextStep(trimValue.substring(0, (MAX_PASSWORD_LENGTH)));
                }
            }
        });
    }

    /**
     * Clears both stored entries and the input and shows the first-step title and hint for the
     * mode; SET asks for a new passcode, CHANGE and CLEAR ask for the old one.
     */
    public void reset() {
        this.oldPassword = null;
        this.newPassword = null;
        if (WatchPasswordInputMode.SET == this.mode) {
            this.title.set(getApplication().getString(R.string.device_ui_module_password_title_set_passcode));
            this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eyp));
            this.value.set(null);
        } else if (WatchPasswordInputMode.CHANGE == this.mode) {
            this.title.set(getApplication().getString(R.string.device_ui_module_password_title_change_passcode));
            this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eyop));
            this.value.set(null);
        } else if (WatchPasswordInputMode.CLEAR == this.mode) {
            this.title.set(getApplication().getString(R.string.device_ui_module_password_title_clear_passcode));
            this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eyop));
            this.value.set(null);
        }
    }

    private void nextStep(String passcode) {
        if (WatchPasswordInputMode.SET == this.mode) {
            // The first entry is stored and the hint asks for it again; the second entry must
            // equal it before anything is saved.
            if (this.newPassword == null) {
                this.newPassword = passcode;
                this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eypa));
                this.value.set(null);
            } else {
                // On a mismatch, newPassword and value stay as they are until reset runs from the
                // error dialog.
                if (!this.newPassword.equals(passcode)) {
                    this.processState.setValue(ProcessUiState.fail(new StringResProviderException(
                            null, R.string.device_ui_module_password_error_not_match
                    )));
                    return;
                }
                savePassword(this.newPassword);
            }
        } else if (WatchPasswordInputMode.CHANGE == this.mode) {
            if (this.oldPassword == null) {
                // The entry must equal the passcode passed in before a new one is taken;
                // Objects.equals makes a null stored passcode fail the check instead of throwing.
                if (!Objects.equals(this.password, passcode)) {
                    this.processState.setValue(ProcessUiState.fail(new StringResProviderException(
                            null, R.string.device_ui_module_password_error_old_not_match
                    )));
                    return;
                }
                this.oldPassword = passcode;
                this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eynp));
                this.value.set(null);
            } else {
                if (this.newPassword == null) {
                    this.newPassword = passcode;
                    this.hint.set(getApplication().getString(R.string.device_ui_module_password_hint_eynpa));
                    this.value.set(null);
                } else {
                    if (!this.newPassword.equals(passcode)) {
                        this.processState.setValue(ProcessUiState.fail(new StringResProviderException(
                                null, R.string.device_ui_module_password_error_not_match
                        )));
                        return;
                    }
                    savePassword(this.newPassword);
                }
            }
        } else if (WatchPasswordInputMode.CLEAR == this.mode) {
            if (!Objects.equals(this.password, passcode)) {
                this.processState.setValue(ProcessUiState.fail(new StringResProviderException(
                        null, R.string.device_ui_module_password_error_old_not_match
                )));
                return;
            }
            // Clearing saves null as the passcode after the old one is verified.
            savePassword(null);
        }
    }

    private void savePassword(String passcode) {
        final boolean mayFast = ProcessSpeedUtil.mayFast();
        // The running state is set at once on the main thread; the save result comes back through
        // setValue on the main thread.
        processState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast, DeviceManager.savePasscode(passcode)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        () -> processState.setValue(ProcessUiState.success()),
                        ex -> processState.setValue(ProcessUiState.fail(ex))
                );
    }

}
