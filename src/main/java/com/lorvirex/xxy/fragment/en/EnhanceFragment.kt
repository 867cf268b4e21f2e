/*
 * Runs a timed, step-by-step progress list with animations. When the view is created, it attaches
 * an EnhanceAdapter to the RecyclerView. If the check allows it, it also starts two rocket
 * animations and a wave view, then feeds rows in from a background thread. Each step sleeps on the
 * worker thread and then, on the UI thread, marks the last row enhanced, rebinds it, appends the
 * next row and shows that row's text in the prompt. Row positions in adapter.data match dataList
 * indexes, so the steps must append in this order. The final step stores the enhanced state, stops
 * the visuals and asks EnhanceActivity to switch fragments.
 */
package com.lorvirex.xxy.fragment.en

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.EnhanceActivity
import com.lorvirex.xxy.isEnhanced
import com.lorvirex.xxy.model.Data
import com.lorvirex.xxy.model.EnhanceBean
import com.lorvirex.xxy.setEnhanced
import com.lorvirex.xxy.util.EnhanceUtil
import com.lorvirex.xxy.widget.WaveView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EnhanceFragment : Fragment() {

    /**
     * NONE skips locking, so this must first be read on the main thread, and only once an activity
     * is attached, as onViewCreated does.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceAdapter(requireActivity())
    }

    /**
     * Two TAG headers sit at 0 and 4, each followed by three content rows. Content rows start with
     * false as the third argument and headers with null.
     */
    private val dataList = listOf(
        EnhanceBean("WiFi检测", "3项", null),
        EnhanceBean("优化WiFi连接引擎", null, false),
        EnhanceBean("优化无线网络多线程", null, false),
        EnhanceBean("优化WiFi内存，减少网络丢包", null, false),
        EnhanceBean("网络优化", "3项", null),
        EnhanceBean("优化WiFi网络选择", null, false),
        EnhanceBean("智能调整WAN模式", null, false),
        EnhanceBean("优化Host/DNS域服务器", null, false)
    )

    /**
     * Pause in milliseconds before most steps; six sleeps make the run about 6 seconds.
     */
    private val delay = 1000L


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_enhance, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // If neither condition holds, the list stays empty and nothing animates.
        if (EnhanceUtil.canBeEnhanced() || !isEnhanced()) {
            addData()
            startAnimation()
            // The wave is configured before start() so its first run uses these settings.
            requireView().findViewById<WaveView>(R.id.wave_view).duration = 5000
            requireView().findViewById<WaveView>(R.id.wave_view).style = Paint.Style.FILL
            requireView().findViewById<WaveView>(R.id.wave_view).color =
                Color.rgb(70, 255, 255)
            requireView().findViewById<WaveView>(R.id.wave_view).interpolator =
                LinearOutSlowInInterpolator()
            requireView().findViewById<WaveView>(R.id.wave_view).start()
        }
    }


    private fun startAnimation() {
        val animationUp =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rocket_translate_up)
        val animationDown =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rocket_translate_down)
        requireView().findViewById<ImageView>(R.id.ivRocket_1).startAnimation(animationUp)
        requireView().findViewById<ImageView>(R.id.ivRocket_2).startAnimation(animationDown)
    }


    private fun addData() {
        // The worker thread only sleeps; every adapter and view change goes through uiThread,
        // because addData must run on the main thread.
        doAsync {
            uiThread {
                // The first header and first content row appear together, with no pause between
                // them.
                adapter.addData(Data(EnhanceAdapter.TAG, dataList[0]))
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[1]))
                // view?. skips the prompt update if the view has already been destroyed.
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[1].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[1].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(1)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[2]))
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[2].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[2].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(2)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[3]))
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[3].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[3].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(3)
                adapter.addData(Data(EnhanceAdapter.TAG, dataList[4]))
            }
            // No sleep precedes this block, so header 4 is marked and row 5 appears in the same
            // beat as row 4.
            uiThread {
                (adapter.data[4].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(4)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[5]))
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[5].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[5].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(5)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[6]))
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[6].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[6].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(6)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[7]))
                view?.findViewById<TextView>(R.id.tvPrompt)?.text = dataList[7].text
                // requireView throws once the view is gone; catching here lets the rest of this
                // step still run.
                try {
                    requireView().findViewById<RecyclerView>(R.id.rv).smoothScrollToPosition(7)
                } catch (e: Exception) {
                    // scrolling is best-effort only
                }
            }
            // Last pause; after it, row 7 is marked and the run ends.
            Thread.sleep(delay)
            uiThread {
                (adapter.data[7].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(7)
                // Both flags are stored, and isEnhanced is read by the check in onViewCreated on
                // later visits.
                EnhanceUtil.setEnhance()
                setEnhanced(true)
                view?.findViewById<WaveView>(R.id.wave_view)?.stop()

                // Stops the rocket animations started by startAnimation.
                view?.findViewById<ImageView>(R.id.ivRocket_1)?.clearAnimation()
                view?.findViewById<ImageView>(R.id.ivRocket_2)?.clearAnimation()
                (activity as? EnhanceActivity)?.switchFragment(1)
            }
        }
    }


}
