/*
 * Fragment base that registers a permission requester at construction. It keeps wait and tip
 * dialogs built on the host activity from onCreate until onDestroy.
 */
package com.prisavan.module_interaction.scaffold;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cydetro.android.scaffold.framework.BaseFragment;
import com.cydetro.android.scaffold.framework.IFragmentComponent;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

public abstract class MyBaseFragment<T extends IFragmentComponent> extends BaseFragment<T> {
    /**
     * Created as a field, so it is registered while the fragment is constructed, before onCreate.
     */
    protected final PermissionRequester<?> permissionRequester = PermissionSupport.INSTANCE.registerForRequestPermission(this);

    protected WaitDialog defaultWaitDialog;

    public TipDialog defaultTipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached. The dialogs are built on the
        // host activity, not on the fragment's view.
        defaultWaitDialog = DialogSupport.waitDialog(requireActivity());
        defaultTipDialog = DialogSupport.tipDialog(requireActivity());
    }

    @Override
    public void onDestroy() {
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
        super.onDestroy();
    }

}
