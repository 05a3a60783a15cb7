/*
 * Supplies the texts for one agreement page through observable fields bound in the layout.
 * initialize stores the type and fills the content, button and refusal texts from the string
 * resources matching that type. The title is set once at construction and is the same for every
 * type. PoliticheActivity later reads the stored type when the user agrees.
 */
package com.prisavan.module_interaction.ui.page.politiche;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.util.ResourceUtils;

public class PoliticheViewModel extends MyBaseViewModel {

    // 标题
    public final ObservableField<String> title = new ObservableField<>(ResourceUtils.getString(R.string.base_politiche_title));
    // 协议条款内容
    public final ObservableField<String> content = new ObservableField<>();
    // 同意按钮文本
    public final ObservableField<String> yesButton = new ObservableField<>();
    // 不同意提示文本
    public final ObservableField<String> noText = new ObservableField<>();
    // 不同意按钮文本
    public final ObservableField<String> noButton = new ObservableField<>();

    /**
     * Kept so the activity can record agreement for the type that was shown; protected access lets
     * the activity in the same package read it.
     */
    protected PoliticheManager.PoliticheType politicheType;

    public PoliticheViewModel(@NonNull Application application) {
        super(application);
    }

    public void initialize(PoliticheManager.PoliticheType politicheType) {
        this.politicheType = politicheType;

        // A null type, or one other than T1, T2 or T3, matches no branch and leaves all four text
        // fields null while the title still shows.
        if (PoliticheManager.PoliticheType.T1 == politicheType) {
            load1Data();
        } else if (PoliticheManager.PoliticheType.T2 == politicheType) {
            load2Data();
        } else if (PoliticheManager.PoliticheType.T3 == politicheType) {
            load3Data();
        }
    }

    /**
     * Each loader sets the same four fields from its own numbered resource set, so a new type
     * needs both a loader and a branch in initialize.
     */
    private void load1Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_1_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_1_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_1_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_1_no_button));
    }

    private void load2Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_2_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_2_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_2_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_2_no_button));
    }

    private void load3Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_3_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_3_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_3_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_3_no_button));
    }
}
