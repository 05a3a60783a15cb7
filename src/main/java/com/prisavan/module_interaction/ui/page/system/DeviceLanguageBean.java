/*
 * Mutable holder for one language list entry, with plain getters and setters and no checks; every
 * field stays null or false until set.
 */
package com.prisavan.module_interaction.ui.page.system;

import com.prisavan.module_service.core.DeviceLanguage;

/**
 * One row of the device language list: the language, its two display names and whether it is the
 * watch's current language.
 */
public class DeviceLanguageBean {
    private String name1;
    private String name2;
    /**
     * Kept apart from currentLanguage: nothing here links the selected flag to the language it
     * holds.
     */
    private boolean selected;
    private DeviceLanguage currentLanguage;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DeviceLanguage getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(DeviceLanguage currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
