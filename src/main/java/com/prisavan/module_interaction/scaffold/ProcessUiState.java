/*
 * Holds one snapshot of a UI process: its step, optional progress, and a result or error. The
 * static factories fix the progress: success and fail always carry 1f, and running carries the
 * given value or null. mayFast is the only mutable field; withMayFast changes it in place and
 * returns the same instance for chaining.
 */
package com.prisavan.module_interaction.scaffold;

public class ProcessUiState<T> {
    public enum Step {
        /**
         * qsjconfirm has no factory and can only be built through the public constructor.
         */
        running, success, fail, qsjconfirm
    }

    public final Step step;
    /**
     * Nullable; running() without an argument leaves it null, meaning no known progress.
     */
    public final Float progress;

    public final T result;

    public final Throwable error;

    /**
     * Not final, so any holder of a shared instance sees a later withMayFast call.
     */
    private boolean mayFast = false;

    public ProcessUiState(Step step, Float progress, T result, Throwable error) {
        this.step = step;
        this.progress = progress;
        this.result = result;
        this.error = error;
    }

    public static <T> ProcessUiState<T> running() {
        return running(null);
    }

    public static <T> ProcessUiState<T> running(Float progress) {
        return new ProcessUiState<>(Step.running, progress, null, null);
    }

    public static <T> ProcessUiState<T> success() {
        return success(null);
    }

    public static <T> ProcessUiState<T> success(T result) {
        return new ProcessUiState<>(Step.success, 1f, result, null);
    }

    public static <T> ProcessUiState<T> fail() {
        return fail(null);
    }

    public static <T> ProcessUiState<T> fail(Throwable error) {
        return new ProcessUiState<>(Step.fail, 1f, null, error);
    }

    public boolean isMayFast() {
        return mayFast;
    }

    /**
     * Mutates this object rather than copying it, e.g. running(0.5f).withMayFast(true) yields that
     * same running state with the flag set.
     */
    public ProcessUiState<T> withMayFast(boolean mayFast) {
        this.mayFast = mayFast;
        return this;
    }

    @Override
    public String toString() {
        return "ProcessUiState{" +
                "step=" + step +
                ", progress=" + progress +
                ", result=" + result +
                ", error=" + error +
                ", mayFast=" + mayFast +
                '}';
    }
}
