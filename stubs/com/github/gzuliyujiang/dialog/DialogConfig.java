// Stand-in for the AndroidPicker dialog configuration: the process-wide style of picker dialogs.
// The stand-in dialogs have one look, so the style is taken and not kept.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {

    public static void setDialogStyle(int style) {
    }
}
