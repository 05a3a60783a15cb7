// Stand-in for MVVMHabit's CaocConfig: the setting that turns the library's crash screen on or off.
// This stand-in has no crash screen, so the setting is taken and not kept.
package me.goldze.mvvmhabit.crash;

public class CaocConfig {

    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        /** Whether the crash screen is shown when the app crashes. */
        public Builder enabled(boolean enabled) {
            return this;
        }

        /** Makes this configuration the current one. */
        public void apply() {
        }
    }
}
