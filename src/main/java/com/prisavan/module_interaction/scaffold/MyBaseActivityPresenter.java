/*
 * Presenter base that gives each presenter its own wait and tip dialogs on the host activity.
 * onCreate builds them for getActivity() and onDestroy dismisses them. Neither override calls
 * super.
 */
package com.prisavan.module_interaction.scaffold;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cydetro.android.scaffold.framework.BaseActivityPresenter;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

public class MyBaseActivityPresenter<T extends AppCompatActivity> extends BaseActivityPresenter<T> {

    protected TipDialog defaultTipDialog;

    protected WaitDialog defaultWaitDialog;

    public MyBaseActivityPresenter(T activity) {
        super(activity);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        defaultWaitDialog = DialogSupport.waitDialog(getActivity());
        defaultTipDialog = DialogSupport.tipDialog(getActivity());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The null checks let onDestroy run even when onCreate never built the dialogs.
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
    }

}
