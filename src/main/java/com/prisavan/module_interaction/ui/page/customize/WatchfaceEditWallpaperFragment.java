/*
 * Wallpaper tab of the watch-face editor: it lists one row per source passed in and answers the
 * view model's select state by opening the camera, the gallery or the color pickers. A picked
 * image is cropped to the screen's shape and size, then copied and compressed on an io thread. Its
 * cache path goes out through onBgClickEvent, which this fragment forwards to
 * OnEventClickListener.onBgClick. Colors from either picker go straight to onColorClick. The
 * listener must be set before any of these events, because each callback calls it without a null
 * check.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.MediaUtils;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class WatchfaceEditWallpaperFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditWallpagerBinding, WatchfaceEditWallpaperFViewModel>> {

    private OnEventClickListener onClickListener;

    /**
     * Fragments need a public no-argument constructor. An instance built this way has an empty
     * iconList, so its list shows no rows.
     */
    public WatchfaceEditWallpaperFragment() {

    }

    /**
     * Rows built at construction, copied into the view model once the view exists.
     */
    ArrayList<SelectItem> iconList = new ArrayList<>();

    /**
     * Each row's id is its index in arr and every row starts unselected. The order of arr
     * therefore decides which row opens the camera (0), the gallery (1) and the color picker (2).
     */
    public WatchfaceEditWallpaperFragment(WatchfaceEditActivity context, int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            SelectItem itemViewModel = new SelectItem(i, context.getDrawable(arr[i]), context.getDrawable(R.drawable.watchface_wallpaper_unselected));
            iconList.add(itemViewModel);
        }
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnEventClickListener {
        void onBgClick(String path);

        void onColorClick(int color);
    }

    @Override
    protected BMFC<FragmentWatchfaceEditWallpagerBinding, WatchfaceEditWallpaperFViewModel> newFC() {
        // The view model is built from the activity's Application and bound to the layout variable
        // vm.
        return new BMFC<>(this, R.layout.fragment_watchface_edit_wallpager, null, this,
                () -> new WatchfaceEditWallpaperFViewModel(getActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundleToParent) {
        // The superclass call creates the binding and view model that getFc() returns below, so it
        // has to run first.
        View v = super.onCreateView(inflater, container, bundleToParent);
        WatchfaceEditWallpaperFViewModel viewModel = getFc().getViewModel();
        FragmentWatchfaceEditWallpagerBinding binding = getFc().getBinding();
        viewModel.itemViewModels.addAll(iconList);
        // Observed with the fragment as lifecycle owner, so paths are forwarded only while the
        // fragment is active.
        viewModel.uc.onBgClickEvent.observe(this, (s) -> {
            onClickListener.onBgClick(s);
        });
        // The graduated picker starts as a black-to-primary gradient until a color is chosen on
        // the plain picker.
        binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, getResources().getColor(R.color.primary_color));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(@NonNull ColorPickerView picker, @ColorInt int color) {
                // A change on the plain picker rebuilds the graduated picker as black→color→white.
                // A change on the graduated picker leaves its own gradient alone, so dragging it
                // does not reset its range. Both pickers report the color.
                if (picker != binding.fWatchfaceCpvGraduatedColor) {
                    binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                }
                onClickListener.onColorClick(color);
            }

            @Override
            public void onStartTrackingTouch(@NonNull ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull ColorPickerView picker) {

            }
        };

        binding.fWatchfaceCpvColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        binding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(onColorPickerChangeListener);

        // Observed with the activity as owner, so this observer follows the activity's lifecycle
        // rather than the fragment's.
        viewModel.state.observe(getActivity(), newState -> {
            if (newState == null) {
                return;
            }
            switch (newState) {
                case select:
                    // The state is cleared first so that the next click, even on the same row, is
                    // a fresh change. The null this dispatches is dropped by the check above.
                    viewModel.state.setValue(null);
                    switch (viewModel.selectId) {
                        case 0:
                            // The camera opens only after requestCameraForWatchfaceBackground completes. A
                            // failure is only logged.
                            NewPermissionUtils.requestCameraForWatchfaceBackground(getActivity()).subscribe(() -> {
                                // Each PickCallback decides the crop in cropConfig and receives
                                // the cropped Uri in onCropImage.
                                ImagePicker.getInstance().startCamera(getActivity(), true, new PickCallback() {
                                    public void onPermissionDenied(String[] permissions, String message) {
                                        ToastUtils.showShort(message);
                                    }

                                    public void cropConfig(ActivityBuilder builder) {
                                        // Rectangular screens get a 368×448 rectangle at a fixed
                                        // 368:448 ratio. Other screens get a 454×454 oval at 1:1.
                                        // These are the same sizes WatchfaceEditViewModel keeps as
                                        // watchWidth/watchHeight.
                                        if (DeviceDifferenceManager.isRectangularScreen()) {
                                            builder
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                                    .setRequestedSize(368, 448)//需要输出的长宽像素
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(368, 448);
                                        } else {
                                            builder
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.OVAL)
                                                    .setRequestedSize(454, 454)
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(1, 1);
                                        }

                                    }

                                    public void onCropImage(Uri imageUri) {
                                        // The copy and compression run on the io scheduler. The
                                        // result comes back on the main thread because
                                        // LiveData.setValue must be called there.
                                        Single.fromCallable(() -> {
                                            return MediaUtils.copyAndCompressToCacheDir(getActivity(), imageUri);
                                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(file -> {
                                                    viewModel.uc.onBgClickEvent.setValue(file.getPath());
                                                }, err -> {
                                                    // A failed copy is only logged and the user sees
                                                    // nothing.
                                                    Logger.Companion.error(null, err);
                                                });
                                    }
                                });
                            }, err -> {
                                Logger.Companion.error(null, err);
                            });
                            // Runs as soon as the request is made, not after the picker returns,
                            // so the color pickers hide at once.
                            viewModel.showColorPicker.set(false);
                            break;
                        case 1:
                            // Follows the same flow as the camera case. Here a denied permission
                            // is also logged, and the rectangular crop adds an almost-zero initial
                            // crop-window padding ratio.
                            NewPermissionUtils.requestGalleryForWatchfaceBackground(getActivity()).subscribe(() -> {
                                ImagePicker.getInstance().startGallery(getActivity(), true, new PickCallback() {
                                    public void onPermissionDenied(String[] permissions, String message) {
                                        Logger.Companion.info("onPermissionDenied:" + message);
                                        ToastUtils.showShort(message);
                                    }

                                    @Override
                                    public void cropConfig(@NonNull ActivityBuilder builder) {
                                        if (DeviceDifferenceManager.isRectangularScreen()) {
                                            builder
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                                    .setRequestedSize(368, 448)//需要输出的长宽像素
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setInitialCropWindowPaddingRatio(0.00001f)
                                                    .setAspectRatio(368, 448);
                                        } else {
                                            builder
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.OVAL)
                                                    .setRequestedSize(454, 454)
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(1, 1);
                                        }
                                    }

                                    public void onCropImage(Uri imageUri) {
                                        Single.fromCallable(() -> {
                                            return MediaUtils.copyAndCompressToCacheDir(getActivity(), imageUri);
                                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(file -> {
                                                    viewModel.uc.onBgClickEvent.setValue(file.getPath());
                                                }, err -> {
                                                    Logger.Companion.error(null, err);
                                                });
                                    }
                                });
                            }, err -> {
                                Logger.Companion.error(null, err);
                            });
                            viewModel.showColorPicker.set(false);
                            break;
                        case 2:
                            // Only the color pickers are shown, with no image flow. Any selectId
                            // other than 0, 1 or 2 does nothing.
                            viewModel.showColorPicker.set(true);
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
        return v;
    }


}
