/*
 * Wraps Android runtime-permission and location-service prompts into RxJava Completables that
 * complete when a feature may proceed and fail when the user declines. Each public request method
 * first runs requestServiceForLocation and then chains one or more requestPermission steps with
 * andThen. Because of andThen, a later step is subscribed only after the earlier one completes,
 * and any error stops the chain. requestPermission checks the current grant and shows an
 * explanatory dialog before asking the system; on refusal it can offer the app-details settings
 * screen. The deprecated methods give a Single<Boolean> and a fire-and-forget form of the
 * location-service check.
 */
package com.prisavan.module_interaction.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.util.ResourceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.location.LocationSupport;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.Unit;

public class PermissionUtils {

    public static final String FIRST_TIME_TO_CLICK_GOTO_EXERISE = "FIRST_TIME_TO_CLICK_GOTO_EXERISE";



    /**
     * Asks for location service, then camera plus image access. On API 33 (TIRAMISU) and above,
     * READ_MEDIA_IMAGES is used instead of the external-storage pair, because that is where the
     * platform splits media access. InlinedApi is suppressed because newer constants are
     * referenced, but only behind the SDK check.
     */
    @SuppressLint("InlinedApi")
    public static Completable requestForScanQRCode(final FragmentActivity activity, PermissionRequester<?> permissionRequester) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The detail argument is a String with the app name formatted in, so overload
            // resolution selects the String variant of requestPermission, which asks through
            // RxPermissions.
            return requestServiceForLocation(activity)
                    .andThen(requestPermission(activity, permissionRequester, R.string.base_permission_request_function_camera,
                            ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                            Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES));

        } else {
            return requestServiceForLocation(activity)
                    .andThen(requestPermission(activity, permissionRequester, R.string.base_permission_request_function_camera,
                            ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE));

        }

    }

/**
 * Builds the location-permission chain for workouts that track distance. Each branch differs only
 * in how background location is requested for that API level.
 */
@SuppressLint("InlinedApi")
    public static Completable requestForWorkoutsWithDistance(final FragmentActivity activity, PermissionRequester<?> permissionRequester) {

        // The second andThen subscribes only after foreground location completes, so a refusal
        // there ends the chain before any background prompt appears. Both steps reuse the same
        // explanation and settings texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 (R) background location must be requested after foreground location.
            return requestServiceForLocation(activity).andThen(requestPermission(activity, permissionRequester, R.string.interaction_permission_request_function_workouts,
                    ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION))
                    .andThen(requestPermission(activity, permissionRequester, R.string.interaction_permission_request_function_workouts,
                    ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 (Q), background location can still be requested in the same system
            // prompt as foreground location, so one step asks for all three.
            return requestServiceForLocation(activity).andThen(requestPermission(activity, permissionRequester, R.string.interaction_permission_request_function_workouts,
                    ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION));

        } else {
            // Below Q there is no separate background-location permission, so only fine and coarse
            // location are requested.
            return requestServiceForLocation(activity).
                    andThen(requestPermission(activity, permissionRequester, R.string.interaction_permission_request_function_workouts,
                            ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2, ResourceUtils.getString(R.string.app_name)),
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION

                    ));
        }
    }

    /**
     * This variant takes the settings-prompt text as a string resource id and asks through the
     * given PermissionRequester. The requester's result tells full grant, permanent denial or
     * plain denial apart, giving a different outcome for each.
     */
    private static Completable requestPermission(final FragmentActivity activity, PermissionRequester<?> permissionRequester,
                                                 int title_hint, int detail_hint, String... permissions) {
        // Completable.create runs this body once per subscription, so the check and the dialogs
        // repeat for every subscriber. subscribeOn(mainThread) keeps the dialog-building code on
        // the UI thread.
        return Completable.create(emitter -> {
            try {
                // When the check on the listed permissions passes, the stream completes without
                // showing any dialog.
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                } else {
                    // The dialog is non-cancelable, so it is closed through one of its buttons
                    // rather than by a back press or an outside tap that would leave the emitter
                    // pending.
                    DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setMessageResource(title_hint)
                            .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, (dialog) -> {
                                dialog.dismiss();
                                // The explanation dialog is dismissed first, so the system prompt
                                // does not appear on top of it.
                                permissionRequester.request(permissions, multiplePermissionResult -> {
                                    if (multiplePermissionResult.getAllGranted()) {
                                        emitter.onComplete();
                                    } else if (multiplePermissionResult.getAnyDeniedForever()) {
                                        DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL).setCancelable(false).setMessageResource(detail_hint)
                                                .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, (dia) -> {
                                                    dia.dismiss();
                                                    // The error is emitted before settings opens, so a
                                                    // grant the user makes there is not seen by this
                                                    // stream. The numbered prefixes tell which step
                                                    // ended it: [1] refused the explanation, [2] plain
                                                    // denial, [3] refused settings, [4] went to
                                                    // settings.
                                                    emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                    SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                    return Unit.INSTANCE;
                                                })
                                                .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, (dia) -> {
                                                    dia.dismiss();
                                                    emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                    return Unit.INSTANCE;
                                                })
                                                .show();

                                    } else {
                                        // A plain denial without "don't ask again" fails at once
                                        // and offers no settings shortcut.
                                        emitter.onError(new IllegalStateException("[2] Permission denied"));
                                    }
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            })
                            .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, (dialog) -> {
                                dialog.dismiss();
                                emitter.onError(new IllegalStateException("[1] Permission denied"));
                                return Unit.INSTANCE;
                            })
                            .show();
                }
            } catch (Exception e) {
                // Exceptions thrown while building or showing a dialog become an error on the
                // stream instead of escaping create.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the permissions through RxPermissions; the given requester is not used here.
     *
     * @return 返回可观察者
     */
    private static Completable requestPermission(final FragmentActivity activity, PermissionRequester<?> permissionRequester,
                                                 int title_hint, final String detail_hint, String... permissions) {
        // This variant does not tell plain denial from permanent denial. Any refusal leads to the
        // settings dialog, which shows detail_hint as literal text.
        return Completable.create(emitter -> {
            try {
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                } else {
                    DialogSupport.alertDialog(activity,DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setMessageResource(title_hint)
                            .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, (dialog) -> {
                                dialog.dismiss();

                                // RxPermissions.request emits one boolean that is true only when
                                // every listed permission is granted. observeOn(mainThread) is
                                // needed because the handler may show a dialog.
                                new RxPermissions(activity).request(permissions).observeOn(AndroidSchedulers.mainThread()).subscribe((permission) -> {
                                    Logger.Companion.info("[PermissionUtils] show Permission dialog.dismiss()," + permission);
                                    if (permission) {
                                        emitter.onComplete();
                                        Logger.Companion.info("[PermissionUtils] permission.granted==true");
                                    } else {
                                        Logger.Companion.info("[PermissionUtils] permission ..............");

                                        // setMessage receives the already formatted string, so the
                                        // app name shows in the text without another resource
                                        // lookup.
                                        DialogSupport.alertDialog(activity,DialogSupport.AlertDialogType.NORMAL).setCancelable(false).setMessage(detail_hint)
                                                .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, (dia) -> {
                                                    dia.dismiss();
                                                    // The "[PermissionUtils]" prefix separates these
                                                    // errors from the resource-id variant's [3] and [4],
                                                    // while the explanation-refusal error keeps the
                                                    // shared "[1]" text.
                                                    emitter.onError(new IllegalStateException("[PermissionUtils][4] Permission denied"));
                                                    SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                    return Unit.INSTANCE;
                                                })
                                                .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, (dia) -> {
                                                    dia.dismiss();
                                                    emitter.onError(new IllegalStateException("[PermissionUtils][3] Permission denied"));
                                                    return Unit.INSTANCE;
                                                }).show();
                                    }
                                }, (e) -> {
                                    Logger.Companion.info("[PermissionUtils]  error" + e);
                                    dialog.dismiss();
                                    Logger.Companion.error(null, e);
                                });

                                return Unit.INSTANCE;
                            })
                            .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, (dialog) -> {
                                dialog.dismiss();
                                emitter.onError(new IllegalStateException("[1] Permission denied"));
                                return Unit.INSTANCE;
                            })
                            .show();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }





    /**
     * Completes at once when location services are on. Otherwise it shows a non-cancelable prompt
     * that offers the location-source settings screen, and it fails so any chain built on it stops
     * at this step.
     */
    private static Completable requestServiceForLocation(final FragmentActivity activity) {
        return Completable.create(emitter -> {
            try{
                if (LocationSupport.INSTANCE.isLocationEnabled()) {
                    emitter.onComplete();
                } else {

                    DialogSupport.alertDialog(activity,DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setTitle(ResourceUtils.getString(R.string.base_permission_go_to_location_settings_title))
                            .setPositiveButtonTextResource(R.string.base_permission_go_to_location_settings_yes, (dia) -> {
                                dia.dismiss();
                                SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentBySettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                return Unit.INSTANCE;
                            }).setNegativeButtonTextResource(R.string.base_permission_go_to_location_settings_no,(dia) -> {
                                dia.dismiss();
                                return Unit.INSTANCE;
                            }).show();


                    // This error is emitted right after show() returns, before the user answers.
                    // The buttons only dismiss the dialog or open settings, so the user has to
                    // start the action again after enabling location.
                    emitter.onError(new IllegalStateException("Location service is disabled"));
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Runs the action only when location services are on. When they are off, the dialog is shown
     * and the action is not run; errors, including those from the action, are only logged.
     */
    @Deprecated
    public static void requestLocationServiceAndRun(final Action action, final FragmentActivity activity) {
        requestLocationService(activity).subscribe((aBoolean) -> {
            if (aBoolean) {
                action.run();
            }
        }, (e) -> Logger.Companion.error(null, e));
    }

    /**
     * This Single never fails through its own code: disabled location yields false after the
     * dialog is shown. No scheduler is set, so the body runs on the subscribing thread, which must
     * be able to show a dialog.
     */
    @Deprecated
    public static Single<Boolean> requestLocationService(final FragmentActivity activity) {
        return Single.create(emitter -> {
            if (LocationSupport.INSTANCE.isLocationEnabled()) {
                emitter.onSuccess(true);
            } else {
                PermissionUtils.showLocationServiceDisabledDialog(activity);
                emitter.onSuccess(false);
            }
        });
    }

    /**
     * The method is synchronized on the class, so concurrent callers build and show their dialogs
     * one at a time. Any exception while doing so is logged and swallowed.
     */
    @Deprecated
    public static synchronized void showLocationServiceDisabledDialog(final FragmentActivity activity) {
        try {

            DialogSupport.alertDialog(activity,DialogSupport.AlertDialogType.NORMAL)
                    .setCancelable(false)
                    .setTitle(ResourceUtils.getString(R.string.base_permission_go_to_location_settings_title))
                    .setPositiveButtonTextResource(R.string.base_permission_go_to_location_settings_yes, (dia) -> {
                        dia.dismiss();
                        SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentBySettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        return Unit.INSTANCE;
                    }).setNegativeButtonTextResource(R.string.base_permission_go_to_location_settings_no,(dia) -> {
                        dia.dismiss();
                        return Unit.INSTANCE;
                    }).show();

        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
}
