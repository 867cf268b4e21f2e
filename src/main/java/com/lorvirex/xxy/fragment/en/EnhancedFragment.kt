/*
 * Shows the enhancement result screen. onCreateView inflates the layout, and onViewCreated writes
 * the stored beforeEnhanceScore into the enhanced_score string.
 */
package com.lorvirex.xxy.fragment.en

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvirex.xxy.R
import com.lorvirex.xxy.beforeEnhanceScore

/** The enhanced result page: enhancement done, with the score the signal had before it. */
class EnhancedFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_enhanced, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The score is read from preferences each time the view is created, and shows 0 until one
        // has been saved.
        view.findViewById<TextView>(R.id.tvBeforeScore).text =
            getString(R.string.enhanced_score, beforeEnhanceScore)
    }
}
