// Stand-in for MVVMHabit's ToastUtils: shows a short toast from any thread.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        Runnable show = () -> Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
