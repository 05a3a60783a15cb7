// Stand-in for MVVMHabit's BaseApplication: the app's Application base class, which keeps the running
// instance so code without a Context at hand can reach it through getInstance().
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        // Before onCreate has run this gives null, where MVVMHabit's getInstance throws a
        // NullPointerException.
        return sInstance;
    }
}
