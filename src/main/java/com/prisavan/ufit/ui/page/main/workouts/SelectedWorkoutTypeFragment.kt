/*
 * Builds a horizontally scrolling row from the cached GPS workout types and keeps it in step with
 * the parent fragment's MainWorkoutsGpsViewModel. Each emission of workoutTypeLiveData rebuilds
 * the whole row. Every item is bound to the shared selectedWorkoutType LiveData, so its checked
 * state follows the selection, and a trailing plus entry opens WorkoutsGpsTypeActivity.
 */
package com.prisavan.ufit.ui.page.main.workouts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeCache
import com.prisavan.ufit.databinding.ViewSelectedWorkoutTypeItemBinding
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

/**
 * The row of the user's sports on the GPS workout home (declared in fragment_main_workouts_gps): one item per type
 * of WorkoutsGpsTypeCache; a tap selects it as the home's selectedWorkoutType, the last item opens the type page.
 */
class SelectedWorkoutTypeFragment : Fragment() {

    /**
     * The row is created anew in onCreateView, so it is valid only while the fragment's view
     * exists.
     */
    private lateinit var row: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        row = LinearLayout(requireContext())
        return HorizontalScrollView(requireContext()).apply { addView(row) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the parent fragment, so this row and the parent share one
        // selectedWorkoutType. This fragment must therefore be hosted as a child fragment.
        val selected = ViewModelProvider(requireParentFragment())[MainWorkoutsGpsViewModel::class.java].selectedWorkoutType
        WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.workoutTypeLiveData.observe(viewLifecycleOwner) { list ->
            row.removeAllViews()
            val types = list.orEmpty().map { it.workoutType }
            // This keeps the selection valid after the list changes. If the chosen type was
            // removed, the selection moves to the first type, and an empty list sets it to null.
            if (selected.value !in types) selected.value = types.firstOrNull()
            for (type in types) {
                val item = ViewSelectedWorkoutTypeItemBinding.inflate(layoutInflater, row, false)
                item.workoutType = type
                item.checkedWorkoutType = selected
                // The lifecycle owner is required for the item's binding to observe
                // checkedWorkoutType and redraw when the selection changes.
                item.lifecycleOwner = viewLifecycleOwner
                item.root.setOnClickListener { selected.value = type }
                row.addView(item.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            row.addView(TextView(requireContext()).apply {
                text = "+"
                textSize = 20f
                setPadding(24, 8, 24, 8)
                setOnClickListener(ThrottledClickListener { startActivity(Intent(requireContext(), WorkoutsGpsTypeActivity::class.java)) })
            })
        }
    }
}
