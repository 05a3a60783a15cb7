/*
 * Enumerates three list kinds: world clock, reminder and alarm entries.
 */
package com.prisavan.module_interaction.ui.page.list_container;

public enum WatchListType {
    WORLD_CLOCK, REMINDER, ALARM
}
