// Stand-in for MVVMHabit's CaocConfig: the setting that turns the library's crash screen on or off.
// This stand-in has no crash screen; the setting is kept so the app's choice stays readable.
package me.goldze.mvvmhabit.crash;

public class CaocConfig {

    private static CaocConfig current = new CaocConfig();

    private boolean enabled = true;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            Builder builder = new Builder();
            builder.config.enabled = current.enabled;
            return builder;
        }

        /** Whether the crash screen is shown when the app crashes. */
        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /** Makes this configuration the current one. */
        public void apply() {
            current = config;
        }
    }
}
