/*
 * Exposes whether the current user signed in with a password, derived from the user live data in
 * SecurityContextHolder.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.core.SecurityContextHolder;

public class AccountViewModel extends MyBaseViewModel {

    public final LiveData<Boolean> isPasswordLogin;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        // Null while no user is set; otherwise true when thirdLogin is false.
        isPasswordLogin = Transformations.map(SecurityContextHolder.getUserLiveData(), input -> input == null ? null : !input.thirdLogin);
    }

}
