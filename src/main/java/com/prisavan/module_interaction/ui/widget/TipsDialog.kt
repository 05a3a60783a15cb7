/*
 * Centered popup that shows a tip text with an icon and always closes itself 1.5 seconds after it
 * is created. Callers must set the text (setContent or setContentId) and call isFail before the
 * popup's onCreate runs, because onCreate reads these values only once.
 */
package com.prisavan.module_interaction.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.prisavan.module_interaction.R
import com.prisavan.module_service.util.ResourceUtils
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView

class TipsDialog(context: Context) :
    CenterPopupView(context) {
    private var isFail: Boolean = false
    private var content:String= "";
    private lateinit var ivIcon: ImageView
    private lateinit var textView: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.custom_dialog
    }

    override fun onCreate() {
        super.onCreate()
        textView = findViewById(R.id.tip_str)
        ivIcon = findViewById(R.id.img)
        // An empty content leaves the text from the layout in place.
        if (!TextUtils.isEmpty(content)) {
            textView.text = content
        }
        if (isFail){
            ivIcon.setImageResource(R.drawable.base_dialog_fail)
        }
        // This call goes to the overridden dismiss, which only schedules the close, so the dialog
        // stays visible for 1.5 seconds.
        dismiss()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    /**
     * Every dismiss call, including one from a caller, posts its own delayed close, so the close
     * is deferred rather than immediate.
     */
    override fun dismiss() {
        // 1.5秒后关闭弹窗
        Handler(Looper.getMainLooper()).postDelayed({
            super.dismiss() // 调用 BasePopupView 的 dismiss
        }, 1500)
    }

    /**
     * This switch is one-way, and nothing resets isFail to false.
     */
    fun isFail(){
        isFail=true
    }
    fun setContentId(resId: Int) {
        // The string is resolved when this method is called, not in onCreate.
        content =  ResourceUtils.getString(resId)
    }
    fun setContent(content:String) {
        this.content= content;
    }
}
