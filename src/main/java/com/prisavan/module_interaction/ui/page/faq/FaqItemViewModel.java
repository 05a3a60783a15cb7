/*
 * Holds one FAQ entry's fixed question and answer text, plus an observable expanded flag that the
 * item layout can bind to.
 */
package com.prisavan.module_interaction.ui.page.faq;

import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Description: FAQ单项
 */
public class FaqItemViewModel {

    public final int index;
    public final String question;

    public final String answer;

    public final ObservableBoolean expanded = new ObservableBoolean(false);

    public FaqItemViewModel(int index, String question, String answer) {
        this.index = index;
        this.question = question;
        this.answer = answer;
    }

    /**
     * Each invocation flips expanded, so a second click collapses the item again.
     */
    public BindingCommand onExpandClickCommand = new BindingCommand<>(() -> expanded.set(!expanded.get()));

}
