/*
 * Runs the countdown that comes before a GPS workout and then starts the workout on the phone
 * side. The coroutine clears queued speech and plays a silent raw clip, then speaks "3" and waits.
 * It shows 2, 1 and GO, each with a pulse animation and a one-second pause. It then moves
 * PhoneWorkoutManager out of CREATED and sets readyOver, whose observer calls the host activity's
 * startWorkout. The view model comes from the activity's store, so the fragment reads the same
 * workoutType that the activity set.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingReadyBinding
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.util.VoiceUtils
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 运动中准备环节Fragment
 */
class WorkoutsDoingReadyGpsFragment :
    MyBaseFragment<BMFC<FragmentWorkoutsDoingReadyBinding, WorkoutsDoingGpsViewModel>>() {

    // 整个准备环节是否完成
    private val readyOver = MutableLiveData(false)

    override fun newFC(): BMFC<FragmentWorkoutsDoingReadyBinding, WorkoutsDoingGpsViewModel> {
        // The view model is scoped to requireActivity(), so this fragment and
        // WorkoutsDoingGpsActivity share one instance.
        return BMFC(
            this, R.layout.fragment_workouts_doing_ready, null, this,
            { ViewModelProvider(requireActivity()).get(WorkoutsDoingGpsViewModel::class.java) },
            BR.vm
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val activity = requireActivity() as WorkoutsDoingGpsActivity
        // The observer is bound to viewLifecycleOwner, so startWorkout is only called while the
        // view exists. The initial false value does nothing.
        readyOver.observe(viewLifecycleOwner) {
            if (true == it) {
                activity.startWorkout()
            }
        }
        // This runs in the fragment's lifecycleScope, so leaving the page cancels the countdown at
        // its next delay.
        lifecycleScope.launch {
            try {
                // 清除TTS语音
                VoiceUtils.getInstance().clear()
                // 播放空音乐
                VoiceUtils.getInstance().speakUri(listOf(RawResourceDataSource.buildRawResourceUri(R.raw.empty_music)))
                // 播放语音
                WorkoutsGpsPlaySettingCache.speakIf(3, fc.viewModel.workoutType.get())
                // 延时1S
                delay(1000)
                // 修改UI
                fc.binding.doingReadyText.visibility = View.VISIBLE
                // "3" is spoken while the begin text is still showing, so the visible numbers
                // start at 2.
                fc.binding.doingReadyTextBegin.visibility = View.GONE
                // 倒计时
                var i = 2
                // The loop runs twice, for i = 2 and then i = 1. Including the first pause and GO,
                // the sequence takes about four seconds.
                while (i >= 1) {
                    fc.binding.doingReadyText.text = i.toString()
                    startTextNumberAnimator()
                    // 播放语音
                    WorkoutsGpsPlaySettingCache.speakIf(i, fc.viewModel.workoutType.get())
                    // 延时1S
                    delay(1000)
                    i--
                }
                // GO
                fc.binding.doingReadyText.text = "GO"
                startTextNumberAnimator()
                // 播放语音
                WorkoutsGpsPlaySettingCache.speakGoIf(fc.viewModel.workoutType.get())
                // 延时1S
                delay(1000)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a destroyed fragment never goes on to start the
                // workout or set readyOver.
                if (e is CancellationException) throw e
                Logger.error("【WorkoutsDoingReadyGpsFragment】 延时进入出错", e)
            }
            // 修改状态
            if (PhoneWorkoutState.CREATED == PhoneWorkoutManager.state) {
                // This still runs if the countdown threw an error (not cancellation), so the workout state moves on.
                // With no connected device the phone side only half-starts.
                if (DeviceConnectManager.getConnectDevice() != null) {
                    // 设备已连接,正常开始
                    PhoneWorkoutManager.start()
                } else {
                    // 设备未连接,半开始
                    PhoneWorkoutManager.halfStart()
                }
            } else {
                // In any state other than CREATED, no start call is made, but readyOver is still
                // set below.
                Logger.warn("【WorkoutsDoingReadyGpsFragment】 手机端当前状态为${PhoneWorkoutManager.state}，将跳过Start步骤")
            }
            // 完成准备环节
            readyOver.value = true
        }
    }

    /**
     * Each pulse lasts 500 ms, which is shorter than the 1000 ms delay between numbers, so one
     * pulse ends before the next starts.
     */
    private fun startTextNumberAnimator() {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 500
        val animatorX =
            ObjectAnimator.ofFloat(fc.binding.doingReadyText, "textSize", 120f, 180f, 120f)
        val animatorAlphaUI =
            ObjectAnimator.ofInt(fc.binding.doingReadyContainer.background, "alpha", 255, 0)
        val animatorScaleX =
            ObjectAnimator.ofFloat(fc.binding.doingReadyContainer, "scaleX", 1f, 1.2f)
        val animatorScaleY =
            ObjectAnimator.ofFloat(fc.binding.doingReadyContainer, "scaleY", 1f, 1.2f)
        animatorSet.playTogether(animatorX, animatorAlphaUI, animatorScaleX, animatorScaleY)
        animatorSet.start()
    }

}
