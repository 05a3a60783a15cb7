/*
 * Lets the user compose a workout share image and send it to Facebook, Twitter, WeChat chat or
 * Moments, QQ or QZone. The background of the share card can be cycled through preset resources,
 * or replaced by a photo taken with the camera or picked from the gallery and cropped to a fixed
 * ratio. Each share button renders the shareThumbnail layout to a bitmap through the view model
 * and passes it to one of four inner handler classes. onCreate initializes the handlers and
 * onDestroy releases them. Each share method shows a wait dialog, probes the service's host, then
 * on the main thread dismisses the dialog and calls the platform SDK, showing an error tip dialog
 * if the probe or the SDK call fails. onActivityResult routes SDK results to the Tencent or
 * Facebook handler and forwards every result to the image picker.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.ImageSaveUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareWorkoutsActivity extends MyBaseActivity<BMAC<ActivityShareWorkoutsBinding, ShareWorkoutsViewModel>> {

    /**
     * The handler objects exist from construction, but their SDK fields stay null until
     * initialize() runs in onCreate, so share calls depend on that initialization having happened.
     */
    private FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private TwitterSignInHandler twitterSignInHandler = new TwitterSignInHandler();
    private WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();
    private TencentSignInHandler tencentSignInHandler = new TencentSignInHandler();

    @Override
    protected BMAC<ActivityShareWorkoutsBinding, ShareWorkoutsViewModel> newAC() {
        // Supplies the layout, a factory that builds ShareWorkoutsViewModel from the application,
        // and BR.vm as the binding variable the view model is attached to.
        return new BMAC<>(this, R.layout.activity_share_workouts, null, this
                , () -> new ShareWorkoutsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model are read after super.onCreate, and every click listener below
        // captures these two locals.
        ActivityShareWorkoutsBinding binding = getAc().getBinding();
        ShareWorkoutsViewModel viewModel = getAc().getViewModel();

        // Each handler prepares its SDK here, and onDestroy calls the matching destroy methods in
        // the same order.
        facebookSignInHandler.initialize();
        twitterSignInHandler.initialize();
        weChatSignInHandler.initialize();
        tencentSignInHandler.initialize();

        binding.appBar.setOnBackClickListener(view -> finish());
        // In the camera path, the camera opens only after the share camera permission stream
        // completes. Errors from that stream are logged and show nothing to the user.
        binding.shareCameraBg.setOnClickListener(new ThrottledClickListener(view -> {
            NewPermissionUtils.requestCameraForShare(ShareWorkoutsActivity.this).subscribe(() -> {
                ImagePicker.getInstance().startCamera(ShareWorkoutsActivity.this, true, new PickCallback() {
                    @Override
                    public void onPermissionDenied(String[] permissions, String tips) {
                        ToastUtils.showShort(tips);
                    }

                    @Override
                    public void cropConfig(ActivityBuilder builder) {
                        // The crop frame is locked to a 343:502 rectangle, so every cropped photo
                        // has the same proportions before onCropImage scales it to the background
                        // view.
                        builder.setMultiTouchEnabled(false)//是否支持多点触摸缩放
                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)//裁剪框形状为矩形或椭圆
                                .setFixAspectRatio(true)
                                .setAspectRatio(343, 502);
                    }

                    @Override
                    public void onCropImage(Uri uri) {
                        // Decodes the cropped file from the returned URI's path and scales it to
                        // shareBg's width and height as measured when the crop returns. The scaled
                        // bitmap then becomes the view's background, replacing any preset chosen
                        // with the next button.
                        Bitmap newBitmap = ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(uri.getPath()), binding.shareBg.getWidth(), binding.shareBg.getHeight());
                        binding.shareBg.setBackground(new BitmapDrawable(newBitmap));
                    }
                });
            }, error -> Logger.Companion.error(null, error));
        }));
        // The gallery path mirrors the camera path. It differs only in that it also logs a picker
        // permission denial and turns off auto zoom in the cropper.
        binding.shareAlbumBg.setOnClickListener(new ThrottledClickListener(view -> {
            NewPermissionUtils.requestGalleryForShare(this).subscribe(() -> {
                ImagePicker.getInstance().startGallery(ShareWorkoutsActivity.this, true, new PickCallback() {
                    @Override
                    public void onPermissionDenied(String[] permissions, String tips) {
                        Logger.Companion.info("onPermissionDenied:" + tips);
                        ToastUtils.showShort(tips);
                    }

                    @Override
                    public void cropConfig(ActivityBuilder builder) {
                        builder.setMultiTouchEnabled(false)//是否支持多点触摸缩放
                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)//裁剪框形状为矩形或椭圆
                                .setFixAspectRatio(true)
                                .setAutoZoomEnabled(false)
                                .setAspectRatio(343, 502);
                    }

                    @Override
                    public void onCropImage(Uri uri) {
                        Bitmap newBitmap = ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(uri.getPath()), binding.shareBg.getWidth(), binding.shareBg.getHeight());
                        binding.shareBg.setBackground(new BitmapDrawable(newBitmap));
                    }
                });
            }, error -> Logger.Companion.error(null, error));
        }));
        // Steps through the preset backgrounds and wraps to the first one after the last. With
        // three entries the index runs 0, 1, 2, 0. Setting a preset replaces any cropped photo
        // shown before.
        binding.sharePageNext.setOnClickListener(view -> {
            viewModel.bgIndex++;
            if (viewModel.bgIndex >= viewModel.bgArr.length) {
                viewModel.bgIndex = 0;
            }
            binding.shareBg.setBackgroundResource(viewModel.bgArr[viewModel.bgIndex]);
        });
        // Each share button renders shareThumbnail to a new bitmap at click time, so the image
        // reflects the current background, and passes it to the matching handler.
        binding.shareFacebook.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            facebookSignInHandler.share(viewModel.getBitmap(linearLayout));
        }));
        binding.shareTwitter.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            twitterSignInHandler.share(viewModel.getBitmap(linearLayout));
        }));
        binding.shareWechat.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            weChatSignInHandler.share(viewModel.getBitmap(linearLayout));
        }));
        // Moments goes through the same WeChat handler as chat. The two calls differ only in the
        // scene they send to.
        binding.shareWechatMoments.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            weChatSignInHandler.shareMoments(viewModel.getBitmap(linearLayout));
        }));
        // QQ and QZone both go through the Tencent handler, which writes the bitmap to a file
        // before sharing.
        binding.shareQq.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            tencentSignInHandler.shareToQQ(viewModel.getBitmap(linearLayout));
        }));
        binding.shareQZone.setOnClickListener(new ThrottledClickListener(view -> {
            LinearLayout linearLayout = binding.shareThumbnail;
            tencentSignInHandler.shareToQQZone(viewModel.getBitmap(linearLayout));
        }));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release calls mirror the initialize calls made in onCreate.
        facebookSignInHandler.destroy();
        twitterSignInHandler.destroy();
        weChatSignInHandler.destroy();
        tencentSignInHandler.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged with its request and result codes before it is routed.
        Logger.Companion.info("requestCode=" + requestCode + ";resultCode=" + resultCode);

        // Request codes used by the Tencent (QQ / QZone) share SDK
        if (requestCode == 10103 || requestCode == 10104 ||
                requestCode == 11103) {
            // Only these three request codes reach the Tencent handler. Every other code,
            // including image picker results, is passed to the Facebook callback manager.
            tencentSignInHandler.onActivityResult(requestCode, resultCode, data);

        } else {
            facebookSignInHandler.onActivityResult(requestCode, resultCode, data);
        }

        // The image picker sees every result, whichever branch ran above. Any exception it throws
        // is logged so that it cannot end this callback.
        try {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception error) {
            Logger.Companion.error(error);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the image picker so it can continue a camera or
        // gallery request. Failures are only logged.
        try {
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception error) {
            Logger.Companion.error(error);
        }
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    /**
     * Owns a ShareDialog bound to this activity and the CallbackManager it reports through. The
     * dialog's outcome returns via the activity's onActivityResult, then callbackManager, then
     * facebookCallback.
     */
    class FacebookSignInHandler {

        ShareDialog shareDialog;

        CallbackManager callbackManager;

        /**
         * Success, cancel and error are only logged, so the user gets no feedback from this
         * callback.
         */
        FacebookCallback facebookCallback = new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                Logger.Companion.info("share facebook onSuccess");
            }

            @Override
            public void onCancel() {
                Logger.Companion.info("share facebook onCancel");
            }

            @Override
            public void onError(FacebookException accountError) {
                Logger.Companion.error("share facebook onError", accountError);
            }
        };

        void initialize() {
            // The callback manager is created before the dialog registers with it. Registering
            // ties the dialog's result to facebookCallback.
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(ShareWorkoutsActivity.this);
            shareDialog.registerCallback(callbackManager, facebookCallback);
        }

        void onActivityResult(int requestCode, int resultCode, Intent imageData) {
            try {
                // callbackManager receives every non-Tencent result, including ones that are not
                // its own. Exceptions here are logged rather than propagated.
                callbackManager.onActivityResult(requestCode, resultCode, imageData);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            //not to do anything
        }

        /**
         * Probes the Facebook host first. If the probe fails, the wait dialog is dismissed and the
         * ping-error tip is shown. If it completes, a single-photo content is built from the
         * bitmap and the share dialog is shown.
         */
        public void share(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            ConnectionTestUtils.testConnection("https://www.facebook.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The wait dialog is dismissed before the share dialog opens, so the two
                        // are never on screen together.
                        defaultWaitDialog.dismiss();
                        try {
                            SharePhoto photo = new SharePhoto.Builder()
                                    .setBitmap(bitmap)
                                    .build();
                            SharePhotoContent content = new SharePhotoContent.Builder()
                                    .addPhoto(photo)
                                    .build();
                            shareDialog.show(content);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_facebook_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    class TwitterSignInHandler {

        void initialize() {
            try {
                // Initialization failure is only logged. Later share attempts still reach the
                // probe and compose steps.
                Twitter.initialize(ShareWorkoutsActivity.this);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            //not to do anything
        }

        /**
         * Probes the Twitter host, then saves the bitmap to the album as a JPEG at quality 100
         * through ImageSaveUtil, and opens the tweet composer with the returned URI attached.
         */
        void share(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            ConnectionTestUtils.testConnection("https://twitter.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        try {
                            defaultWaitDialog.dismiss();
                            // Exceptions from saving the image or showing the composer are caught
                            // here and only logged, so they show no tip. The outer catch with the
                            // Twitter-disabled tip covers what is thrown before this block.
                            try {
                                Uri imageUri = ImageSaveUtil.saveAlbum(ShareWorkoutsActivity.this, bitmap
                                        , Bitmap.CompressFormat.JPEG, 100, true);
                                TweetComposer.Builder builder = new TweetComposer.Builder(ShareWorkoutsActivity.this)
                                        .image(imageUri);
                                builder.show();
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_twitter_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    class WeChatSignInHandler {

        /**
         * Created and registered in initialize. If initialize failed it stays null, and destroy
         * and the share methods then throw into their catch blocks.
         */
        IWXAPI wechatAPI;

        void initialize() {
            try {
                // The API is created and registered under the same app id, read from Environment.
                wechatAPI = WXAPIFactory.createWXAPI(ShareWorkoutsActivity.this, Environment.wechat().app_id);
                wechatAPI.registerApp(Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            try {
                // Unregisters the app id that initialize registered.
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Probes the WeChat host, then sends an image-only message to the chat scene. A probe
         * failure shows the ping-error tip, and any failure after it shows the WeChat-disabled
         * tip.
         */
        public void share(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            ConnectionTestUtils.testConnection("https://www.wechat.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        try {
                            defaultWaitDialog.resetMetadata().dismiss();
                            // A missing WeChat client is turned into an exception so that it ends
                            // in the same catch and tip as any SDK failure.
                            if (!wechatAPI.isWXAppInstalled()) {
                                throw new IllegalStateException();
                            }
                            WXImageObject wxImageObject = new WXImageObject(bitmap);
                            WXMediaMessage wxMediaMessage = new WXMediaMessage();
                            wxMediaMessage.mediaObject = wxImageObject;
                            // The message carries the full image object and no thumbnail data.
                            wxMediaMessage.thumbData = null;
                            bitmap.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The same fixed transaction string is used for both chat and Moments
                            // requests.
                            req.transaction = "img";
                            req.message = wxMediaMessage;
                            req.scene = SendMessageToWX.Req.WXSceneSession;

                            wechatAPI.sendReq(req);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }

        /**
         * Identical to share except for the scene. Both methods probe the same host and show the
         * same error tips.
         */
        public void shareMoments(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            ConnectionTestUtils.testConnection("https://www.wechat.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        try {
                            defaultWaitDialog.resetMetadata().dismiss();
                            if (!wechatAPI.isWXAppInstalled()) {
                                throw new IllegalStateException();
                            }
                            WXImageObject wxImageObject = new WXImageObject(bitmap);
                            WXMediaMessage wxMediaMessage = new WXMediaMessage();
                            wxMediaMessage.mediaObject = wxImageObject;
                            wxMediaMessage.thumbData = null;
                            bitmap.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "img";
                            req.message = wxMediaMessage;
                            // The timeline scene sends the image to Moments rather than to a chat.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;

                            wechatAPI.sendReq(req);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }
    }

    /**
     * Wraps the Tencent SDK instance created with the QQ app id and a file provider authority.
     * Both share methods write the bitmap to a file in the app's files directory and pass its path
     * to the SDK. The listener deletes that file once the share completes or is cancelled.
     */
    class TencentSignInHandler {

        Tencent tencentApi;

        /**
         * Holds the path of the most recent image file written by shareToQQ or shareToQQZone, and
         * the listener reads it to delete the file. It is null until one of those methods has
         * written a file.
         */
        String sharePhoto;

        /**
         * The same listener instance is passed to the share calls and to onActivityResultData, so
         * the SDK's results for these requests end up here.
         */
        IUiListener MyIUiListener = new IUiListener() {

            @Override
            public void onComplete(Object response) {
                // The written file is deleted on completion. On an error it is left in place, and
                // the listener only logs.
                if (!sharePhoto.isEmpty()) {
                    new File(sharePhoto).delete();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Logger.Companion.info("UiError:" + uiError.toString());
            }

            @Override
            public void onCancel() {
                if (!sharePhoto.isEmpty()) {
                    new File(sharePhoto).delete();
                }
            }

            @Override
            public void onWarning(int i) {
                Logger.Companion.info("onWarning:" + i);
                // For warning code -19, a toast asks the user to grant QQ read access to the
                // shared file. Other warning codes are only logged.
                if (i == -19) {
                    ToastUtils.showShort(" 请授权手Q访问分享的文件的读取权限!");
                }
            }
        };

        void initialize() {
            try {
                // The third argument is the file provider authority the SDK is given for sharing
                // local files. Failure is logged and leaves tencentApi null.
                tencentApi = Tencent.createInstance(Environment.qq().app_id, ShareWorkoutsActivity.this,
                        "com.prisavan.hawofit.fileprovider");
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            try {
                // Drops the SDK instance. Nothing is unregistered here.
                tencentApi = null;
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * 分享给好友
         */
        private void shareToQQ(Bitmap bitmap) {
            // Shows the wait dialog and probes the QQ host, then checks that a QQ client is
            // available. A missing client throws, which leads to the QQ-disabled tip.
            defaultWaitDialog.resetMetadata().show();
            ShareWorkoutsViewModel viewModel = getAc().getViewModel();
            ConnectionTestUtils.testConnection("https://im.qq.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        try {
                            defaultWaitDialog.dismiss();
                            if (!ShareWorkoutsViewModel.isQQClientAvailable(ShareWorkoutsActivity.this)) {
                                throw new IllegalStateException();
                            }
                            // Writes the bitmap under the app files directory with a fixed name.
                            // The path is stored in sharePhoto before the share call so that the
                            // listener can delete the file afterwards.
                            File file_path = ImageUtils.convertToFile(bitmap, getFilesDir().getAbsolutePath(), "shareToQQ");
                            sharePhoto = file_path.getAbsolutePath();
                            Bundle params = new Bundle();
                            params.putString("imageLocalUrl", sharePhoto);
                            // The share parameters are the local image path and the two integer
                            // flags. The cflag value here is 2, while the QZone method uses 1.
                            params.putInt("req_type", 5);
                            params.putInt("cflag", 2);
                            tencentApi.shareToQQ(ShareWorkoutsActivity.this, params, MyIUiListener);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_qq_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }

        /**
         * 分享到QQ空间
         */
        private void shareToQQZone(Bitmap bitmap) {
            // Same flow as shareToQQ. Only the file name differs, and the cflag is 1 instead of 2.
            // The share still goes through the SDK's shareToQQ call.
            defaultWaitDialog.resetMetadata().show();
            ShareWorkoutsViewModel viewModel = getAc().getViewModel();
            ConnectionTestUtils.testConnection("https://im.qq.com").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        try {
                            defaultWaitDialog.dismiss();
                            if (!ShareWorkoutsViewModel.isQQClientAvailable(ShareWorkoutsActivity.this)) {
                                throw new IllegalStateException();
                            }
                            // The QZone file uses its own fixed name, so it does not share a file
                            // name with the QQ path, but both record their path in the one
                            // sharePhoto field.
                            File file_path = ImageUtils.convertToFile(bitmap, getFilesDir().getAbsolutePath(), "shareToQzone");
                            sharePhoto = file_path.getAbsolutePath();
                            Bundle params = new Bundle();
                            params.putString("imageLocalUrl", sharePhoto);
                            params.putInt("req_type", 5);
                            params.putInt("cflag", 1);
                            tencentApi.shareToQQ(ShareWorkoutsActivity.this, params, MyIUiListener);
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_qq_disabled))
                                    .show();
                        }
                    }, e -> {
                        Logger.Companion.error(null, e);
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_ping_error))
                                .show();
                    });
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The activity routes only its three Tencent request codes here. Passing the shared
            // listener lets the SDK deliver completion, cancel or error to the same callbacks used
            // by the share calls.
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareWorkoutsActivity.this.tencentSignInHandler.MyIUiListener);
        }
    }


}
