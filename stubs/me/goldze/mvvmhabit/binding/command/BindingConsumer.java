// Stand-in for MVVMHabit's BindingConsumer: the one-argument action a BindingCommand runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
