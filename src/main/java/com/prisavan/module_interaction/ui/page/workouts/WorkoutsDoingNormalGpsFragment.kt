/*
 * Runs the in-workout screen without a map, wiring its settings and footer buttons to the
 * activity-scoped workout ViewModel. Pause, lock and unlock go to the ViewModel, and stop goes to
 * the host activity, which must be a WorkoutsDoingGpsActivity.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingNormalBinding
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

/**
 * WorkoutsDoingNormalGpsFragment界面
 *
 */
class WorkoutsDoingNormalGpsFragment : MyBaseFragment<BMFC<FragmentWorkoutsDoingNormalBinding, WorkoutsDoingGpsViewModel>>() {

    override fun newFC(): BMFC<FragmentWorkoutsDoingNormalBinding, WorkoutsDoingGpsViewModel> {
        return BMFC(this, R.layout.fragment_workouts_doing_normal, null, this, {
            // Taken from the activity, so this fragment shares the instance other fragments of the
            // activity obtain.
            ViewModelProvider(requireActivity())[WorkoutsDoingGpsViewModel::class.java]
        }, BR.vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment sets this to true when its sheet collapses, so it is cleared here.
        fc.viewModel.isCollapsed.set(false)
        fc.binding.settingBtn.setOnClickListener(ThrottledClickListener {
            // Null counts as unlocked; settings open unless locked is exactly true, and
            // workoutType must then hold a value for the cast.
            if (true == fc.viewModel.locked.value) {
                return@ThrottledClickListener
            }
            startActivity(WorkoutsGpsSettingsActivity.newIntent(activity as Context, fc.viewModel.workoutType.get() as WorkoutType))
        })
        fc.binding.foot.lockBtn.setOnClickListener(ThrottledClickListener {
            fc.viewModel.lockWorkout()
        })
        // Unlock and stop take a long press, while lock and pause/resume take throttled taps.
        fc.binding.foot.unlockBtn.setOnCtmLongClickListener {
            fc.viewModel.unlockWorkout()
        }
        fc.binding.foot.stopBtn.setOnCtmLongClickListener {
            (requireActivity() as WorkoutsDoingGpsActivity).stopWorkout()
        }
        fc.binding.foot.pauseOrResumeBtn.setOnClickListener(ThrottledClickListener {
            // Only true pauses; false or null resumes.
            if (true == fc.viewModel.doing.value) {
                fc.viewModel.pauseWorkout()
            } else {
                fc.viewModel.resumeWorkout()
            }
        })
    }

}
