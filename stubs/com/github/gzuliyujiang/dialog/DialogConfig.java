// Stand-in for the AndroidPicker dialog configuration: the process-wide style number that picker
// dialogs are built with (0 is the default style), read when a dialog is created.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {

    private static int dialogStyle = 0;

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
