/*
 * Empty marker event that the help screen posts on the default EventBus when it closes after being
 * opened from the workout flow.
 */
package com.prisavan.module_interaction.ui.page.permission;

public class PermissionGotoEvent {
}
