/*
 * Shows the menstrual state page for one date. Callers build the launch extras with newBundle, and
 * onCreate reads the same two keys and hands the style and date to MenstrualStateViewModel. It
 * then observes the view model's state, using each step to drive the inherited wait and tip
 * dialogs and to decide when the page closes.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.databinding.ActivityMenstrualStateBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import kotlin.Unit;

public class MenstrualStateActivity extends MyBaseActivity<BMAC<ActivityMenstrualStateBinding, MenstrualStateViewModel>> {

    /**
     * These keys are shared by newBundle and onCreate; renaming one side alone leaves the extra
     * unread and the value null.
     */
    private static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    private static final String BUNDLE_KEY_DATE = "BUNDLE_KEY_DATE";

    @Override
    protected BMAC<ActivityMenstrualStateBinding, MenstrualStateViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_menstrual_state, null, this, () -> new MenstrualStateViewModel(getApplication()), BR.vm);
    }

    /**
     * style is stored as a Serializable extra, so MenstrualStyle must implement Serializable, and
     * date is passed through as the caller's string, such as MenstrualActivity's selectDate.
     */
    public static Bundle newBundle(MenstrualStyle style, String date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_TYPE, style);
        bundle.putString(BUNDLE_KEY_DATE, date);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MenstrualStateViewModel viewModel = getAc().getViewModel();
        ActivityMenstrualStateBinding binding = getAc().getBinding();

        // If the activity is started without newBundle extras, both reads return null and those
        // nulls reach the view model.
        viewModel.menstrualStyle.set((MenstrualStyle) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE));
        viewModel.initData(getIntent().getStringExtra(BUNDLE_KEY_DATE));

        // Every handled step resets state to null so that the same step is not acted on again, for
        // example when the observer re-attaches.
        viewModel.state.observe(this, stateObject->{
            if(stateObject==null){
                return;
            }
            switch (stateObject.step){
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    viewModel.state.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager.getErrorMessage maps the error to a string resource, which
                    // is shown with the error icon.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(stateObject.error))
                            .show();
                    viewModel.state.setValue(null);
                break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    // A success with no result only closes the wait dialog; any other result is
                    // cast to ViewModelState.
                    if(stateObject.result!=null){
                        switch (((MenstrualStateViewModel.ViewModelState)stateObject.result)){
                            case FINISH:
                                finish();
                                break;
                            case SAVE_SUCCESS:
                                // Unlike FINISH, this case closes the page only after the success
                                // tip is dismissed, so the user sees the confirmation first.
                                defaultTipDialog.resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .setOnDismissListener(dialog->{
                                            finish();
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                        }
                    }
                    break;
            }
        });

    }
}
