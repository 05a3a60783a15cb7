package com.cydetro.android.scaffold.ui.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cydetro.android.scaffold.R
import com.cydetro.android.scaffold.databinding.YgDialogTipBinding

/**
 * A short notice (yg_dialog_tip): an optional icon over a message, dismissed by itself after
 * 2 seconds unless another show duration is set.
 */
class TipDialog(activity: FragmentActivity) : MetadataDialog<TipDialog>(activity) {

    @DrawableRes
    private var iconResource = 0
    private var message: CharSequence? = null

    private val binding: YgDialogTipBinding by lazy { YgDialogTipBinding.inflate(LayoutInflater.from(activity)) }

    override val defaultShowDuration: Long
        get() = 2000L

    override fun resetMetadata(): TipDialog {
        iconResource = 0
        message = null
        return super.resetMetadata()
    }

    /**
     * 0 shows no icon.
     */
    fun setIconResource(@DrawableRes iconResource: Int): TipDialog {
        this.iconResource = iconResource
        return this
    }

    fun setMessage(message: CharSequence?): TipDialog {
        this.message = message
        return this
    }

    fun setMessageResource(@StringRes messageRes: Int): TipDialog = setMessage(activity.getText(messageRes))

    override fun createDialog(): Dialog =
        themedDialog(activity, R.styleable.yg_ThemeAttrDeclare_yg_dialogAlertStyle, R.style.yg_DialogAlertDefaultStyle).apply {
            setContentView(binding.root)
        }

    override fun onApply(dialog: Dialog) {
        if (iconResource == 0) {
            binding.ygIcon.setImageDrawable(null)
            binding.ygIcon.visibility = View.GONE
        } else {
            binding.ygIcon.setImageResource(iconResource)
            binding.ygIcon.visibility = View.VISIBLE
        }
        binding.ygMessage.text = message
        binding.ygMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {

        val ICON_RESOURCE_SUCCESS: Int = android.R.drawable.checkbox_on_background

        val ICON_RESOURCE_ERROR: Int = android.R.drawable.ic_delete

        val ICON_RESOURCE_WARNING: Int = android.R.drawable.ic_dialog_alert

    }

}
