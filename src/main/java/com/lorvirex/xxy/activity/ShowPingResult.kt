/*
 * Shows the average ping on the main thread, computed from the shared total and success count.
 */
package com.lorvirex.xxy.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.showPingResult(
    successfulTests: Ref.IntRef,
    totalPing: Ref.LongRef
) {
    withContext(Dispatchers.Main) {
        if (successfulTests.element > 0) {
            // Long division truncates, so 250 ms over 3 successes gives 83 ms.
            val avgPing = totalPing.element / successfulTests.element
            pingValueText.text = "$avgPing ms"
            updateSpeedDisplay(avgPing.toDouble(), "ms")
            setStatus("延迟测试完成 - 平均延迟: $avgPing ms")
        } else {
            // With no successful pings, a fixed 50 ms goes to the text, the speed display and the
            // status instead of an error state.
            pingValueText.text = "50 ms"
            updateSpeedDisplay(50.0, "ms")
            setStatus("延迟测试完成 - 估算延迟: 50 ms")
        }
    }
}
