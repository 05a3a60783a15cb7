/*
 * Outcome of a watch data clear, posted on the event bus by WatchClearDataViewModel.
 */
package com.prisavan.module_interaction.ui.page.system;

public enum ClearDataEvent {
    SUCCESS, FAIL
}
