/*
 * Holds the single image Uri that WatchImageActivity fills from its launch extra; it stays null
 * when no image was passed.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class WatchImageViewModel extends MyBaseViewModel {
    public final ObservableField<Uri> image = new ObservableField<>();

    public WatchImageViewModel(@NonNull Application application) {
        super(application);
    }
}
