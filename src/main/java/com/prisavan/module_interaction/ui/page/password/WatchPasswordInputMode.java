/*
 * Selects which passcode flow the input screen runs.
 */
package com.prisavan.module_interaction.ui.page.password;

public enum WatchPasswordInputMode {
    SET,
    CHANGE,
    CLEAR,
}
