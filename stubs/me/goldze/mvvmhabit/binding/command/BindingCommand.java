// Stand-in for MVVMHabit's BindingCommand: a command bound to a view event. It runs either a
// no-argument action or a consumer that takes the value the view passes.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {

    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * Runs the no-argument action, if this command was built with one.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Runs the consumer with the parameter, if this command was built with one.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
