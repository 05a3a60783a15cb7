/*
 * Fills the Cupertino-style alert layout from an AlertDialog. Title and message are set, or hidden
 * when they have no text. Each button gets its text and listener. Dividers are shown only where
 * they separate visible parts.
 */
package com.cydetro.android.scaffold.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding

/**
 * iOS-like alert content (yg_dialog_alert_cupertino): centred title and message above a row of
 * buttons separated by divider lines. Parts without text are hidden, with their dividers.
 */
class CupertinoAlertDialogTemplate(private val context: Context) : AlertDialogTemplate {

    val binding: YgDialogAlertCupertinoBinding by lazy {
        YgDialogAlertCupertinoBinding.inflate(LayoutInflater.from(context))
    }

    override val view: View
        get() = binding.root

    override fun apply(dialog: AlertDialog) {
        setText(binding.ygTitle, dialog.title)
        setText(binding.ygMessage, dialog.message)
        val negative = setButton(binding.ygButtonNegative, dialog.negativeButton, dialog)
        // No neutral button is ever passed, so it is always hidden and neutral is always false.
        val neutral = setButton(binding.ygButtonNeutral, null, dialog)
        val positive = setButton(binding.ygButtonPositive, dialog.positiveButton, dialog)
        // Example: with only negative and positive buttons, divider1 and divider2 are shown and
        // divider3 is hidden.
        binding.ygDivider1.visibility = if (negative || neutral || positive) View.VISIBLE else View.GONE
        binding.ygDivider2.visibility = if (negative && (neutral || positive)) View.VISIBLE else View.GONE
        binding.ygDivider3.visibility = if (neutral && positive) View.VISIBLE else View.GONE
    }

    private fun setText(textView: TextView, text: CharSequence?) {
        textView.text = text
        // Empty text hides the view, just as null does.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setButton(button: Button, dialogButton: AlertDialog.DialogButton?, dialog: AlertDialog): Boolean {
        setText(button, dialogButton?.text)
        // Set even when the button is absent; the listener then does nothing.
        button.setOnClickListener { dialogButton?.listener?.invoke(dialog) }
        return dialogButton != null
    }

}
