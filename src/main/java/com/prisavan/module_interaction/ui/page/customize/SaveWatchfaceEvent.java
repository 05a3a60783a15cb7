/*
 * Carries the editing activity, its tip dialog, a page index, a save id and a GIF string together
 * as one value object with public fields that the constructor fills.
 */
package com.prisavan.module_interaction.ui.page.customize;

import com.cydetro.android.scaffold.ui.dialog.TipDialog;

public class SaveWatchfaceEvent {
    public WatchfaceEditHR04Activity activity;
    public TipDialog defaultTipDialog;
    public int vpIndex;
    public int saveId;
    public String gifString;

    public SaveWatchfaceEvent(WatchfaceEditHR04Activity activity, TipDialog defaultTipDialog, int vpIndex, int saveId, String gifString) {
        this.activity = activity;
        this.defaultTipDialog = defaultTipDialog;
        this.vpIndex = vpIndex;
        this.saveId = saveId;
        this.gifString = gifString;
    }
}
