/*
 * Screens and states that the binding activity switches between through its mode.
 */
package com.prisavan.module_interaction.ui.page.bind;

public enum BindDeviceActivityMode {
    ROOT,
    SCAN,
    SEARCH,
    PAIR,
    SUCCESS,
    FAILURE,
    QJSCONFIRM
}
