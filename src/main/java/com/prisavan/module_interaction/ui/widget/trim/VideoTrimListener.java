/*
 * Callbacks a trimming view uses to report start, finished output path, cancel and failure.
 */
package com.prisavan.module_interaction.ui.widget.trim;

public interface VideoTrimListener {

    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();

    void onError();
}
