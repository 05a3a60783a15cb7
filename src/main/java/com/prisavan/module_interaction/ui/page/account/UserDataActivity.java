/*
 * Screen for editing the user's profile: avatar from camera or gallery, birthday, height, weight
 * and nickname, plus saving or deleting the account. onCreate wires each view's click handler to a
 * dialog or wheel picker whose result is written into an observable field of UserDataViewModel,
 * then calls loadData with the FORCE extra set through newIntent. Height is held in millimetres
 * and weight in grams; the pickers convert to centimetres or kilograms in metric mode and to
 * feet/inches or pounds otherwise. deleteState and saveState are observed to show a wait dialog
 * while running and a tip dialog on failure or success, and a successful save can lead on to a
 * screen chosen by its result.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityUserDataBinding;
import com.prisavan.module_interaction.databinding.DialogUserDetailHeaderPictureBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.BirthdayWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.util.MediaUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomBottomSheetDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UserDataActivity extends MyBaseActivity<BMAC<ActivityUserDataBinding, UserDataViewModel>> {

    /**
     * Extra key for the flag that newIntent stores and onCreate hands to loadData; an absent extra
     * reads as false.
     */
    private static final String BUNDLE_KEY_FORCE = "FORCE";
    /**
     * Whole centimetre values for the metric height wheel; the view model's height is in
     * millimetres, so picks are multiplied by 10.
     */
    private static final List<Integer> HEIGHT_DATA = NumberUtils.range(60, 245);
    /**
     * Whole kilograms for the first metric weight wheel; WEIGHT_SECOND_DATA supplies the tenths
     * digit.
     */
    private static final List<Integer> WEIGHT_FIRST_DATA = NumberUtils.range(30, 401);
    private static final List<Integer> WEIGHT_SECOND_DATA = NumberUtils.range(0, 10);
    /**
     * Built once at class load by heightImperialData, so every imperial height picker shares the
     * same entries.
     */
    private static final List<FtInMm> HEIGHT_IMPERIAL_DATA = heightImperialData();
    /**
     * Whole pounds for the first imperial weight wheel, paired with a tenths wheel from
     * WEIGHT_SECOND_IMPERIAL_DATA.
     */
    private static final List<Integer> WEIGHT_FIRST_IMPERIAL_DATA = NumberUtils.range(70, 883);
    private static final List<Integer> WEIGHT_SECOND_IMPERIAL_DATA = NumberUtils.range(0, 10);

    /**
     * The fixed pattern and English locale keep the stored birthday string in one format whatever
     * the device locale; the instance is used only inside this screen's click handlers.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Callers pass force to choose the argument given to viewModel.loadData when this screen
     * starts.
     */
    public static Intent newIntent(Context context, boolean force) {
        Intent intent = new Intent(context, UserDataActivity.class);
        intent.putExtra(BUNDLE_KEY_FORCE, force);
        return intent;
    }

    @Override
    protected BMAC<ActivityUserDataBinding, UserDataViewModel> newAC() {
        // Supplies the layout, a factory that creates UserDataViewModel with the application, and
        // BR.vm as the layout variable that receives the view model.
        return new BMAC<ActivityUserDataBinding, UserDataViewModel>(this, R.layout.activity_user_data, null, this, () -> new UserDataViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUserDataBinding binding = getAc().getBinding();
        UserDataViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());
        // The action button asks for confirmation in a dangerous-style dialog; only the positive
        // button calls deleteAccount, whose progress arrives through deleteState below.
        binding.appBar.setOnAction0ClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            DialogSupport.alertDialog(UserDataActivity.this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setTitleResource(R.string.scaffold_user_data_attention)
                    .setMessageResource(R.string.scaffold_user_data_attention_data)
                    .setNegativeButtonTextResource(R.string.scaffold_user_data_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.scaffold_user_data_delete, dialog -> {
                        viewModel.deleteAccount();
                        return Unit.INSTANCE;
                    })
                    .show();
        });
        binding.headerPictureView.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // When the default language is English and the T2 policy is not yet agreed, the
            // consent screen opens instead of the picker sheet; the user must tap the avatar again
            // after agreeing.
            if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T2)) {
                startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T2));
                return;
            }
            // The container only provides layout params for inflation; inflate is told not to
            // attach, so the root can be handed to the bottom sheet.
            FrameLayout container = new FrameLayout(this);
            DialogUserDetailHeaderPictureBinding dialogBinding = DialogUserDetailHeaderPictureBinding.inflate(LayoutInflater.from(this), container, false);
            CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(this).resetMetadata()
                    .setView(dialogBinding.getRoot());
            // Each avatar tap builds a fresh sheet with new click streams; throttleFirst drops
            // repeat taps within one second so the permission request is not started twice.
            RxView.clicks(dialogBinding.shot).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
                // The sheet is dismissed before the permission request so it is not left open
                // behind the camera or a system dialog.
                dialog.dismiss();
                NewPermissionUtils.requestForUserInfoCamera(this)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The background view is shown while the camera is in use, and each of
                            // the four PickCallback methods below hides it again.
                            binding.cameraBackgroundView.setVisibility(View.VISIBLE);
                            ImagePicker.getInstance().startCamera(this, true, new PickCallback() {
                                @Override
                                public void onPermissionDenied(final String[] permissions, final String message) {
                                    binding.cameraBackgroundView.setVisibility(View.GONE);
                                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessage(message).show();
                                }

                                @Override
                                public void onCropImage(final Uri uri) {
                                    binding.cameraBackgroundView.setVisibility(View.GONE);
                                    // Copying and compressing runs on the io scheduler; only the
                                    // resulting file's absolute path is written to headPortrait,
                                    // on the main thread, so the binding sees a local cache file
                                    // rather than the picker's Uri.
                                    Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(UserDataActivity.this, uri))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(file -> viewModel.headPortrait.set(file.getAbsolutePath()), e -> {
                                                Logger.Companion.error(null, e);
                                                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(e)).show();
                                            });
                                }

                                @Override
                                public void onCanceled() {
                                    binding.cameraBackgroundView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onCropError(final Exception e) {
                                    binding.cameraBackgroundView.setVisibility(View.GONE);
                                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(e)).show();
                                }
                            });
                        }, e -> Logger.Companion.error(null, e));
            });
            // The gallery path repeats the camera flow without the background view; only
            // permission denial and a cropped image are handled here.
            RxView.clicks(dialogBinding.album).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
                dialog.dismiss();
                NewPermissionUtils.requestForUserInfoAlbum(this)
                        .subscribe(() -> {
                            ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                                @Override
                                public void onPermissionDenied(final String[] permissions, final String message) {
                                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessage(message).show();
                                }

                                @Override
                                public void onCropImage(final Uri uri) {
                                    Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(UserDataActivity.this, uri))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(file -> viewModel.headPortrait.set(file.getAbsolutePath()), e -> {
                                                Logger.Companion.error(null, e);
                                                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(e)).show();
                                            });
                                }
                            });
                        }, e -> Logger.Companion.error(null, e));
            });
            RxView.clicks(dialogBinding.cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> dialog.dismiss());
            dialog.show();
        }));
        binding.birthdayView.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker picker = new MultiWheelPicker(UserDataActivity.this);
            picker.setTitle(R.string.scaffold_user_data_birthday);
            try {
                // A missing or unparsable birthday string lands in the catch, which logs it and
                // leaves the picker on its own default.
                Date date = dateFormat.parse(viewModel.birthday.get());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Arguments go day, month, year, matching the listener order; MONTH is zero-based,
                // so 2000-03-15 gives 15, 2, 2000.
                picker.setDefaultValue(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
            picker.setData(new BirthdayWheelDataProvider());
            picker.setOnLinkagePickedListener((day, month, year) -> {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set takes year, month, day; the zero-based month from the wheel goes in
                // unchanged, so picking 15, 2, 2000 formats as 2000-03-15. Time-of-day fields keep
                // the current time but the format drops them.
                calendar.set((Integer) year, (Integer) month, (Integer) day);
                viewModel.birthday.set(dateFormat.format(calendar.getTime()));
            });
            // Calendar months are zero-based, so the month wheel shows value + 1
            picker.getWheelLayout().setFormatter(s -> String.format(Locale.ENGLISH, "%02d", s), s -> String.format(Locale.ENGLISH, "%02d", ((Integer) s) + 1), s -> String.format(Locale.ENGLISH, "%04d", s));
            picker.show();
        }));
        binding.heightView.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker picker = new MultiWheelPicker(UserDataActivity.this);
            picker.setTitle(R.string.scaffold_user_data_height);
            if (UnitUtils.isMetric()) {
                // Millimetres become whole centimetres by integer division: 1755 mm shows as 175,
                // and picking it stores 1750 mm.
                picker.setDefaultValue(viewModel.height.get() / 10, null, null);
                picker.setData(new MultiWheelDataProvider(HEIGHT_DATA, Collections.singletonList(getString(R.string.base_unit_metric_cm))));
                picker.setOnLinkagePickedListener((first, second, third) -> viewModel.height.set(((Integer) first) * 10));
            } else {
                // The imperial default pairs the feet/inches label from mmToFtIn with the exact
                // stored millimetres, e.g. 1755 mm gives label 5,9 with mm 1755.
                picker.setDefaultValue(new FtInMm(mmToFtIn(viewModel.height.get()), viewModel.height.get()), null, null);
                picker.setData(new MultiWheelDataProvider(HEIGHT_IMPERIAL_DATA, Collections.singletonList(getString(R.string.base_unit_imperial_ftin))));
                // Only the first wheel gets a formatter, showing each entry's ft,in label instead
                // of the object.
                picker.getWheelLayout().setFormatter(s -> ((FtInMm) s).ftIn, null, null);
                // The stored value is the entry's precomputed mm, so picking 5,9 stores 1753 mm.
                picker.setOnLinkagePickedListener((first, second, third) -> viewModel.height.set(((FtInMm) first).mm));
            }
            picker.show();
        }));
        binding.weightView.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            MultiWheelPicker picker = new MultiWheelPicker(UserDataActivity.this);
            picker.setTitle(R.string.scaffold_user_data_weight);
            if (UnitUtils.isMetric()) {
                // Grams are rounded to tenths of a kilogram and split into whole and tenth wheels:
                // 72350 g / 100 = 723.5, which rounds to 724, giving 72 and 4.
                picker.setDefaultValue(Math.round(viewModel.weight.get() / 100F) / 10, Math.round(viewModel.weight.get() / 100F) % 10, null);
                picker.setData(new MultiWheelDataProvider(WEIGHT_FIRST_DATA, WEIGHT_SECOND_DATA, Collections.singletonList(getString(R.string.base_unit_metric_kg))));
                // Whole kilograms times 1000 plus tenths times 100, so 72 and 4 store 72400 g.
                picker.setOnLinkagePickedListener((first, second, third) -> viewModel.weight.set(((Integer) first) * 1000 + ((Integer) second) * 100));
            } else {
                // weight is stored in grams; the wheels show pounds with one decimal
                int value = (int) (viewModel.weight.get() / 1000.0 * 2.2046 * 10);
                // Trace: 72350 g is 72.35 kg; times 2.2046 and 10 gives 1595.03, truncated to
                // 1595, so the wheels start at 159 and 5.
                picker.setDefaultValue(value / 10, value % 10, null);
                picker.setData(new MultiWheelDataProvider(WEIGHT_FIRST_IMPERIAL_DATA, WEIGHT_SECOND_IMPERIAL_DATA, Collections.singletonList(getString(R.string.base_unit_imperial_lb))));
                // Pounds back to grams at 453.6 g per lb, rounded up: 159.5 lb gives 72349.2, ceil
                // 72350 g, so this example round-trips to the starting weight.
                picker.setOnLinkagePickedListener((first, second, third) -> viewModel.weight.set((int) Math.round(Math.ceil((((Integer) first) + (((Integer) second) / 10.0)) * 453.6))));
            }
            picker.show();
        }));
        binding.saveDataButton.setOnClickListener(new ThrottledClickListener(v -> {
            hideNicknameSoftKeyboard(binding.nickNameEditText);
            // This consent check applies to any default language other than Chinese, while the
            // avatar check applies to English only; without T2 agreement the consent screen opens
            // and nothing is saved.
            if (!Locale.CHINA.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T2)) {
                startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T2));
                return;
            }
            viewModel.saveAccount();
        }));

        // Any change of the gender field drops nickname focus and hides the keyboard.
        viewModel.gender.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserDataActivity.this.hideNicknameSoftKeyboard(binding.nickNameEditText);
            }
        });

        // Null means nothing to show; fail and success reset the value to null after handling, so
        // LiveData does not hand the finished state again to a later observer, such as one
        // attached after the activity is recreated.
        viewModel.deleteState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.deleteState.setValue(null);
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.deleteState.setValue(null);
                    break;
            }
        });
        // Same pattern as deleteState; on success the tip dialog's dismiss listener decides where
        // to go next.
        viewModel.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.saveState.setValue(null);
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.saveState.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                // A null result keeps the user on this screen; otherwise the
                                // matching screen starts and this one finishes, so pressing back
                                // from the next screen does not return here.
                                if (state.result != null) {
                                    switch ((UserDataViewModel.Destination) state.result) {
                                        case MAIN_ACTIVITY:
                                            GlobalTaskManager.startMainActivity(this);
                                            break;
                                        case BIND_ACTIVITY:
                                            BindDeviceActivity.startActivity(this, false);
                                            break;
                                        case PAIR_ACTIVITY:
                                            startActivity(new Intent(this, BindDevicePairActivity.class));
                                            break;
                                    }
                                    finish();
                                }
                                return Unit.INSTANCE;
                            }).show();
                    break;
            }
        });
        // Called last, after every listener and observer is registered; force comes from newIntent
        // and defaults to false.
        viewModel.loadData(getIntent().getBooleanExtra(BUNDLE_KEY_FORCE, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards each result to ImagePicker, which the camera and gallery callbacks above
            // rely on; any exception it throws is logged and swallowed.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results are forwarded the same way so ImagePicker can continue or report
            // a denial through onPermissionDenied; exceptions are logged only.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    /**
     * Moves focus to the nickname field, puts the cursor after its last character and asks for the
     * keyboard; nothing happens if focus is refused. The View argument is not used.
     */
    public void showNicknameSoftKeyboard(View v) {
        if (getAc().getBinding().nickNameEditText.requestFocus()) {
            getAc().getBinding().nickNameEditText.setSelection(getAc().getBinding().nickNameEditText.getText().length());
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(getAc().getBinding().nickNameEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Called before each dialog or picker opens; when the field has no focus it does nothing,
     * otherwise it hides the keyboard and clears focus.
     */
    private void hideNicknameSoftKeyboard(EditText v) {
        if (v.hasFocus()) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.clearFocus();
        }
    }

    /**
     * Truncates rather than rounds: 1755 mm is 5.76 ft, so 5 ft, then the remaining 231 mm is 9.09
     * in, so 9, giving 5,9. The ft,in text has the same shape as the labels built by
     * heightImperialData.
     */
    private static final String mmToFtIn(int mm) {
        int ft = (int) (mm / 304.8);
        int in = (int) ((mm - ft * 304.8) / 25.4);
        return ft + "," + in;
    }

    /**
     * Lists 2 ft 0 in through 7 ft 11 in, then only 8,0, for 73 entries; each mm value is rounded
     * up, e.g. 5 ft 9 in is 1752.6 mm, stored as 1753.
     */
    private static final List<FtInMm> heightImperialData() {
        List<FtInMm> datas = new ArrayList<>();
        for (int ft = 2; ft <= 8; ft++) {
            for (int in = 0; in <= 11; in++) {
                datas.add(new FtInMm(ft + "," + in, (int) Math.round(Math.ceil(ft * 304.8 + in * 25.4))));
                // the list ends at 8 ft 0 in
                if (ft == 8) {
                    break;
                }
            }
        }
        return datas;
    }
}
