/*
 * Shows a five-minute countdown in a bold dark-grey TextView built in code, with no layout file.
 * onCreateView creates timeView, and onViewCreated then starts a coroutine that rewrites the text
 * once a second as mm:ss.
 */
package com.prisavan.module_interaction.ui.widget

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownFragment : Fragment() {

    private lateinit var timeView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        timeView = TextView(requireContext())
        timeView.setTextColor(ColorStateList.valueOf(0xff333333.toInt()))
        timeView.setTypeface(Typeface.DEFAULT_BOLD)
        timeView.setTextSize(22f)
        return timeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loop is cancelled when the fragment's view lifecycle is destroyed, so it never outlives
        // the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Starting at 299 makes the first text 04:59 (299 / 60 = 4, 299 % 60 = 59).
            var leftSeconds = 299
            do {
                val minutes = String.format("%02d", leftSeconds / 60)
                val seconds = String.format("%02d", leftSeconds % 60)
                timeView.text = "$minutes:$seconds"
                // The pre-decrement runs after each delay, so 00:00 is shown for one second before
                // -1 ends the loop, which makes 300 ticks in all.
                delay(1000)
            } while (--leftSeconds >= 0)
        }
    }
}
