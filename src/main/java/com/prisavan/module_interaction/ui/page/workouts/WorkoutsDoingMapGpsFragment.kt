/*
 * Runs an in-workout screen whose bottom sheet switches between a map panel and a data panel,
 * wiring each button to the workout ViewModel or the host activity. The ViewModel is scoped to the
 * activity, so lock, pause and collapse state are shared with other fragments there. Taps go to
 * ViewModel or activity calls, and the sheet callback writes isCollapsed and swaps visibility. The
 * host must be a WorkoutsDoingGpsActivity and workoutType must hold a value, or the casts throw.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBinding
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

/**
 * WorkoutsDoingMapGpsFragment界面
 *
 */
class WorkoutsDoingMapGpsFragment : MyBaseFragment<BMFC<FragmentWorkoutsDoingMapBinding, WorkoutsDoingGpsViewModel>>() {

    /**
     * Assigned in onViewCreated after the click listeners; the map switch listener reads it only
     * on a tap, and the locked observer needs it assigned first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun newFC(): BMFC<FragmentWorkoutsDoingMapBinding, WorkoutsDoingGpsViewModel> {
        return BMFC(this, R.layout.fragment_workouts_doing_map, null, this, {
            // Taken from requireActivity(), so fragments of the same activity share one ViewModel
            // instance.
            ViewModelProvider(requireActivity())[WorkoutsDoingGpsViewModel::class.java]
        }, BR.vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fc.binding.layerMapSettingBtn.setOnClickListener(ThrottledClickListener {
            startActivity(WorkoutsGpsSettingsActivity.newIntent(activity as Context, fc.viewModel.workoutType.get() as WorkoutType))
        })
        fc.binding.layerDataSettingBtn.setOnClickListener(ThrottledClickListener {
            // A null locked value counts as unlocked, so settings open unless locked is exactly
            // true.
            if (true == fc.viewModel.locked.value) {
                return@ThrottledClickListener
            }
            startActivity(WorkoutsGpsSettingsActivity.newIntent(activity as Context, fc.viewModel.workoutType.get() as WorkoutType))
        })
        fc.binding.layerMapLocateBtn.setOnClickListener(ThrottledClickListener {
            (requireActivity() as WorkoutsDoingGpsActivity).locate()
        })
        // Collapsing fires MyBottomSheetCallback, which shows the map layer and the map panel.
        fc.binding.layerDataFoot.mapSwitchBtn.setOnClickListener(ThrottledClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        })
        fc.binding.layerDataFoot.lockBtn.setOnClickListener(ThrottledClickListener {
            fc.viewModel.lockWorkout()
        })
        // Unlock and stop use the long-press listener rather than a throttled tap.
        fc.binding.layerDataFoot.unlockBtn.setOnCtmLongClickListener {
            fc.viewModel.unlockWorkout()
        }
        fc.binding.layerDataFoot.stopBtn.setOnCtmLongClickListener {
            (requireActivity() as WorkoutsDoingGpsActivity).stopWorkout()
        }
        fc.binding.layerDataFoot.pauseOrResumeBtn.setOnClickListener(ThrottledClickListener {
            // Only true pauses; false or null resumes.
            if (true == fc.viewModel.doing.value) {
                fc.viewModel.pauseWorkout()
            } else {
                fc.viewModel.resumeWorkout()
            }
        })
        bottomSheetBehavior = BottomSheetBehavior.from(fc.binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(MyBottomSheetCallback())
        // A null locked value leaves the sheet draggable, so panels can be dragged only while
        // unlocked.
        fc.viewModel.locked.observe(viewLifecycleOwner) { locked ->
            bottomSheetBehavior.isDraggable = !(locked ?: false)
            // The settings word hides with its icon, which the binding makes invisible while locked.
            view.findViewById<View>(R.id.layer_data_setting_word).visibility = if (locked == true) View.INVISIBLE else View.VISIBLE
        }
    }

    private inner class MyBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state except collapsed, including dragging and settling, hides the map layer,
            // so it disappears as soon as a drag starts.
            if (BottomSheetBehavior.STATE_COLLAPSED != newState) {
                fc.viewModel.isCollapsed.set(false)
                fc.binding.layerMap.visibility = View.GONE
            } else {
                fc.binding.layerMap.visibility = View.VISIBLE
                fc.viewModel.isCollapsed.set(true)
            }
            // Must run before the visibility changes below so the panel swap fades instead of
            // snapping.
            TransitionManager.beginDelayedTransition(fc.binding.bottomSheet as ViewGroup, Fade())
            // Only the two resting states swap panels: dragging up from collapsed gives DRAGGING
            // and SETTLING with panels unchanged, then EXPANDED shows data and hides the map
            // panel.
            if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                fc.binding.bottomSheetData.visibility = View.GONE
                fc.binding.bottomSheetMap.visibility = View.VISIBLE
            } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                fc.binding.bottomSheetData.visibility = View.VISIBLE
                fc.binding.bottomSheetMap.visibility = View.GONE
            }
        }

        /**
         * Empty; panels change only on state changes, not while sliding.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
