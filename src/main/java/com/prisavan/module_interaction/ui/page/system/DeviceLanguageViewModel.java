/*
 * Holds the language screen's state: the bean list of supported languages, the device's current
 * language, and progress for loading and switching. loadData builds the list synchronously, then
 * reads the current language from the device on an io thread and publishes the result on the main
 * thread. switchLanguage sends a chosen language to the device and, once that completes, updates
 * currentLanguage so the screen re-marks its selection. The two static helpers give each language
 * a label in its own script and a label from the app's string resources.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;

public class DeviceLanguageViewModel extends MyBaseViewModel {

    /**
     * Goes running, then success or fail; the activity sets it back to null once it has handled a
     * result.
     */
    public final MutableLiveData<ProcessUiState<?>> loadProcessState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> switchProcessState = new MutableLiveData<>();
    /**
     * Set only after a successful read or switch; until then no bean is marked selected.
     */
    public final MutableLiveData<DeviceLanguage> currentLanguage = new MutableLiveData<>();
    /**
     * Replaced only by loadData; the activity mutates the beans in place and re-sets the same
     * instance.
     */
    public final MutableLiveData<ArrayList<DeviceLanguageBean>> dataList = new MutableLiveData<>();

    public DeviceLanguageViewModel(Application app) {
        super(app);
    }

    public void loadData() {
        // One flag feeds both the running state and CodeWrapper.speedLimit, so the dialog choice
        // and the wrapped call share a single decision.
        final boolean mayFast = ProcessSpeedUtil.mayFast();
        loadProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));

        // Set before the asynchronous read starts, so the list exists when currentLanguage
        // arrives; the activity reads it without a null check.
        dataList.setValue(getCurrentSupportLanguage());

        // The device read is subscribed on an io thread, and results are observed on the main
        // thread because MutableLiveData.setValue must be called there.
        CodeWrapper
                .speedLimit(mayFast, DeviceManager.getDeviceLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> {
                            // Progress is marked done first, then currentLanguage triggers
                            // re-marking of the selected bean in the activity.
                            loadProcessState.setValue(ProcessUiState.success());
                            currentLanguage.setValue(v);
                        },
                        e -> {
                            // On failure currentLanguage stays unset, so the list shows no
                            // selected language.
                            loadProcessState.setValue(ProcessUiState.fail(e));
                        }
                );
    }

    /**
     * Builds one bean per supported language, in the order the device list gives, with both labels
     * and the enum value the activity compares against.
     */
    private ArrayList<DeviceLanguageBean> getCurrentSupportLanguage() {
        ArrayList<DeviceLanguageBean> list = new ArrayList<>();

        ArrayList<DeviceLanguage> languageList = DeviceDifferenceManager.supportLanguageList();
        final int size = languageList.size();
        for (int i = 0; i < size; i++) {
            DeviceLanguage language = languageList.get(i);

            DeviceLanguageBean bean = new DeviceLanguageBean();
            bean.setName1(fetchLanguageName1(language));
            bean.setName2(fetchLanguageName2(language));
            bean.setCurrentLanguage(language);

            // The default language is placed right after the first entry
            if (DeviceDifferenceManager.isDefaultLanguage(language)) {
                // Needs at least one bean already in the list, since add(1, bean) on an empty list
                // throws IndexOutOfBoundsException. For example, [FOLLOW, ENGLISH, CHINESE] with
                // CHINESE as default gives [FOLLOW, CHINESE, ENGLISH]; a second default would be
                // inserted at 1 too, pushing the first one down.
                list.add(1, bean);
            } else {
                list.add(bean);

            }
        }
        return list;
    }

    public void switchLanguage(DeviceLanguage language) {
        // Work is handed to the base class's sharedThrottledActionProxy as a Kotlin function,
        // which is why the lambda ends by returning Unit.INSTANCE.
        sharedThrottledActionProxy.run(() -> {
            // A fresh flag is taken for every switch, so each tap decides on its own whether the
            // wait dialog appears.
            final boolean mayFast = ProcessSpeedUtil.mayFast();
            switchProcessState.setValue(ProcessUiState.running().withMayFast(mayFast));
            // The switch call yields no value, so success is signalled by completion alone and the
            // language to publish comes from the argument.
            CodeWrapper.speedLimit(mayFast, DeviceManager.switchDeviceLanguage(language))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // currentLanguage is set before success, so the list is re-marked before
                        // the activity shows its success tip.
                        currentLanguage.setValue(language);
                        switchProcessState.setValue(ProcessUiState.success());
                    }, e -> {
                        switchProcessState.setValue(ProcessUiState.fail(e));
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the language's name written in that language, so it reads the same whatever the app
     * locale. FOLLOW is the only case that uses a resource string, and any constant without a case
     * returns null.
     */
    public static String fetchLanguageName1(DeviceLanguage language) {
        String s = null;
        switch (language) {
            case FOLLOW:
                // The same string fetchLanguageName2 returns; LanguageAdapter compares name1
                // against it to spot this row and hide its second line.
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
                break;
            case CHINESE:
                s = "简体中文";
                break;
            case ENGLISH:
                s = "English";
                break;
            case SPANISH:
                s = "Español";
                break;
            case ITALIAN:
                s = "Italiano";
                break;
            case HINDI:
                s = "हिन्दी";
                break;
            case POLISH:
                s = "Polski";
                break;
            case CZECH:
                s = "Čeština";
                break;
            case TRADITIONAL_CHINESE:
                s = "繁體中文";
                break;
            case BENGALI:
                s = "বাংলা";
                break;
            case GERMAN:
                s = "Deutsch";
                break;
            case FRENCH:
                s = "Français";
                break;
            case ARABIC:
                s = "اللغة العربية";
                break;
            case INDONESIAN:
                s = "Bahasa Indonesia";
                break;
            case THAI:
                s = "ไทย";
                break;
            case PORTUGUESE:
                s = "Português";
                break;
            case RUSSIAN:
                s = "Русский";
                break;
            case VIETNAMESE:
                s = "Tiếng Việt";
                break;
            case TURKISH:
                s = "Türk";
                break;
            case HEBREW:
                s = "עִבְרִית";
                break;
            case PERSIAN:
                s = "فارسی";
                break;
            case KHMER:
                s = "ខ្មែរ";
                break;
            case KOREN:
                s = "한국인";
                break;
            case JAPANESE:
                s = "日本";
                break;
            case NETHERLANDS:
                s = "Nederlands";
                break;
            case MALAYSIA:
                s = "Melayu";
                break;
            case UKRAINE:
                s = "Український";
                break;
        }
        // Null for any DeviceLanguage constant not listed in the switch.
        return s;
    }

    /**
     * Returns the language's name from string resources, so unlike fetchLanguageName1 it follows
     * the app's locale; constants without a case return null.
     */
    public static String fetchLanguageName2(DeviceLanguage language) {
        String s = null;
        switch (language) {
            case FOLLOW:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_follow);
                break;
            case CHINESE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_simplified);
                break;
            case ENGLISH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_english);
                break;
            case SPANISH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_spanish);
                break;
            case ITALIAN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_italian);
                break;
            case HINDI:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_hindi);
                break;
            case POLISH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_polish);
                break;
            case CZECH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_czech);
                break;
            case TRADITIONAL_CHINESE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_chinese_traditional);
                break;
            case BENGALI:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_bengali);
                break;
            case GERMAN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_grman);
                break;
            case FRENCH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_french);
                break;
            case ARABIC:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_arabic);
                break;
            case INDONESIAN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_indonesian);
                break;
            case THAI:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_thai);
                break;
            case PORTUGUESE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_portuguese);
                break;
            case RUSSIAN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_russian);
                break;
            case VIETNAMESE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_vietnamese);
                break;
            case TURKISH:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_turkish);
                break;
            case HEBREW:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_hebrew);
                break;
            case PERSIAN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_persian);
                break;
            case KHMER:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_khmer);
                break;
            case KOREN:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_koren);
                break;
            case JAPANESE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_japanese);
                break;
            case NETHERLANDS:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_netherlands);
                break;
            case MALAYSIA:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_malaysia);
                break;
            case UKRAINE:
                s = ResourceUtils.getString(R.string.device_ui_module_device_language_ukraine);
                break;
        }

        // May be null, which the adapter passes to setText unchanged.
        return s;
    }



}
