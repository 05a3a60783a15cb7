/*
 * Drives the feedback screen by reacting to two LiveData streams from FeedbackViewModel. state
 * handles closing, image picking and the empty-content warning. feedbackState shows a wait dialog
 * while a submission runs, then switches the page from the form to a result view. Picked images
 * are compressed into the cache directory on an IO thread, and their paths are appended to the
 * view model's images list. Gallery results return through onActivityResult, which forwards them
 * to the shared ImagePicker.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFeedbackBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.MediaUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Description: 反馈页面
 */
public class FeedbackActivity extends MyBaseActivity<BMAC<ActivityFeedbackBinding, FeedbackViewModel>> {

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected BMAC<ActivityFeedbackBinding, FeedbackViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_feedback, null, this, () -> new FeedbackViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The picker only delivers its PickCallback if results are forwarded here. Exceptions
            // from it are logged instead of crashing the activity.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackViewModel viewModel = getAc().getViewModel();
        viewModel.state.observe(this, state -> {
            if (state == null) return;
            switch (state) {
                case finish:
                    finish();
                    break;
                case addImage:
                    // The gallery opens only after the feedback permission request completes; if
                    // that request fails, the error is logged and no picker appears.
                    NewPermissionUtils.requestForFeedback(this).subscribe(() -> {
                        ImagePicker.getInstance().startGallery(this, false, new PickCallback() {
                            @Override
                            public void onPermissionDenied(String[] permissions, String message) {
                                ToastUtils.showShort(message);
                            }

                            @Override
                            public void onPickImage(Uri imageUri) {
                                // Copying and compression run off the main thread. The path is
                                // added on the main thread because images is an observable list
                                // bound to the UI. On failure the error is logged and nothing is
                                // added.
                                Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(getApplication(), imageUri))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(file -> viewModel.images.add(file.getAbsolutePath()),
                                                e -> Logger.Companion.error(null, e));
                            }
                        });
                    }, e -> Logger.Companion.error(null, e));
                    // Clearing state makes addImage one-shot, so re-attached observers do not
                    // reopen the gallery. The asynchronous permission request carries on
                    // regardless.
                    viewModel.state.setValue(null);
                    break;
                case emptyWarn:
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(R.string.scaffold_feedback_content_empty_warn).show();
                    // Cleared for the same reason, so the warning is not shown again when
                    // observers re-attach.
                    viewModel.state.setValue(null);
                    break;
            }
        });
        viewModel.feedbackState.observe(this, state -> {
            if (state == null) return;
            switch (state.step) {
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Reset so the success is not replayed; the two flags then switch the layout
                    // to the success result.
                    viewModel.feedbackState.setValue(null);
                    viewModel.isFeedbackPage.set(false);
                    viewModel.feedBackSuccess.set(true);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.feedbackState.setValue(null);
                    // The message comes from GlobalTaskManager for the captured error. The page
                    // flags are set to the failure result now and again when the dialog is
                    // dismissed.
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .setOnDismissListener(d -> {
                                viewModel.isFeedbackPage.set(false);
                                viewModel.feedBackSuccess.set(false);
                                return Unit.INSTANCE;
                            }).show();
                    viewModel.isFeedbackPage.set(false);
                    viewModel.feedBackSuccess.set(false);
                    break;
            }
        });
    }

}
