package com.prisavan.module_interaction.ui.widget.trim;

/**
 * Hosts call onDestroy while they are being torn down.
 */
public interface IVideoTrimmerView {

    /**
     * call after destroying the view.
     */
    void onDestroy();
}
