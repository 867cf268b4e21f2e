/*
 * Converts one chunk's position within the current test-size round into overall upload progress.
 */
package com.lorvirex.xxy.activity

import kotlin.math.roundToInt

/**
 * 上传分块进度更新
 */
class UploadChunkProgress(private val chunk: Int, private val chunks: Int, private val testSizes: List<Int>, private val index: Int, private val activity: SpeedTestActivity){
    operator fun invoke() {
        // 已完成轮次的进度按整数计算
        val progress = ((chunk.toFloat() / chunks * 100) / testSizes.size) + (index * 100 / testSizes.size)
        activity.updateProgress(progress.roundToInt())
    }
}
