/*
 * Single-value enum whose only constant is ANY; it has no fields.
 */
package com.prisavan.module_interaction.ui.page.notification;

public enum PushAppChanged {
    ANY,
}
