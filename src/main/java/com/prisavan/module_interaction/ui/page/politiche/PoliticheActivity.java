/*
 * Shows one agreement text chosen by a PoliticheType passed in the launch Intent, and records
 * agreement when the user accepts. newIntent packs the type, and onCreate unpacks it into
 * PoliticheViewModel.initialize. The yes button stores the agreement through PoliticheManager
 * before closing, while back and no both close without storing anything.
 */
package com.prisavan.module_interaction.ui.page.politiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.core.PoliticheManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class PoliticheActivity extends MyBaseActivity<BMAC<ActivityPoliticheBinding, PoliticheViewModel>> {

    /**
     * Extra key shared by newIntent and onCreate; both must use it for the type to arrive.
     */
    private static final String BUNDLE_KEY_TYPE = "type";

    public static Intent newIntent(Context context, PoliticheManager.PoliticheType type) {
        Intent intent = new Intent(context, PoliticheActivity.class);
        // The type travels as a Serializable extra, which is why onCreate reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected BMAC<ActivityPoliticheBinding, PoliticheViewModel> newAC() {
        // The supplier builds the view model through ViewModelProvider, and BR.vm names the layout
        // variable it is bound to.
        return new BMAC<>(this, R.layout.activity_politiche, null, this, () -> {
            return new ViewModelProvider(this).get(PoliticheViewModel.class);
        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PoliticheViewModel viewModel = getAc().getViewModel();
        ActivityPoliticheBinding dataBinding = getAc().getBinding();

        // A missing extra casts to null, and initialize then loads no agreement text.
        viewModel.initialize((PoliticheManager.PoliticheType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE));

        // 返回事件监听
        dataBinding.appBar.setOnBackClickListener(v -> {
            finish();
        });
        // 同意事件监听
        dataBinding.yesClick.setOnClickListener(new ThrottledClickListener(v -> {
            // Reads the politicheType stored by initialize, so agreement is recorded for the same
            // type that was shown.
            PoliticheManager.setAgreed(viewModel.politicheType, true);
            finish();
        }));
        // 不同意事件监听
        dataBinding.noClick.setOnClickListener(new ThrottledClickListener(v -> {
            finish();
        }));
    }
}
