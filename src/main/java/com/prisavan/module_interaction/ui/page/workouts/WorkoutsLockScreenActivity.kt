/*
 * Shows a workout screen that can be displayed over the lock screen. It fills a view model of its
 * own from the running workout held by PhoneWorkoutManager. The exit button returns to the
 * existing WorkoutsDoingGpsActivity and closes this page, and the back key is ignored.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityWorkOutsLockScreenBinding
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.cydetro.android.scaffold.framework.BMAC

/**
 * 锁屏界面页面
 */
class WorkoutsLockScreenActivity :
    MyBaseActivity<BMAC<ActivityWorkOutsLockScreenBinding, WorkoutsDoingGpsViewModel>>() {

    override fun newAC(): BMAC<ActivityWorkOutsLockScreenBinding, WorkoutsDoingGpsViewModel> {
        return BMAC(
            this, R.layout.activity_work_outs_lock_screen, null, this,
            { ViewModelProvider(this).get(WorkoutsDoingGpsViewModel::class.java) },
            BR.vm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The running workout's type decides which figures show (pace and steps, or speed).
        PhoneWorkoutManager.workoutType.value?.let { ac.viewModel.initVM(it) }
        findViewById<ImageView>(R.id.tv_exit).setOnClickListener {
            // 启动运动界面
            val intent = Intent(this, WorkoutsDoingGpsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses the running workout activity instead of creating a
            // new one, and it removes any activities stacked above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        setShowWhenLocked(true)
        // The layout can extend under the status bar. The system bars stay visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    // 禁止返回按钮
    override fun onBackPressed() {
    }
}
