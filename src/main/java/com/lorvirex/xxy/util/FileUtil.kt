package com.lorvirex.xxy.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class FileUtil {

    companion object {

        /**
         * 创建指定大小的文件
         * @param targetFile 文件地址
         * @param fileLength 文件大小（单位由 unit 指定）
         * @param unit 文件大小单位
         */
        fun createFile(targetFile: String,fileLength:Long,unit:FileUnit):Boolean{
            // fileSize is in bytes, e.g. 5 MB gives 5 * 1048576 = 5242880.
            val fileSize = when(unit){
                FileUnit.KB -> 1024L * fileLength
                FileUnit.MB -> 1024L * 1024L * fileLength
                FileUnit.GB -> 1024L * 1024L * 1024L * fileLength
            }
            val coreLength : Long
            val wholeCount : Long
            val file = File(targetFile)
            var fos:FileOutputStream ?= null
            try {
                if (!file.exists()){
                    file.createNewFile()
                }
                // Chunk size: the whole file when it is 1 byte to 1 KB, 1 KB up to 1 MB (and for an
                // empty file), 1 MB above 1 MB, and 10 MB above 10 MB. For example, 25 MB is written
                // as two 10 MB chunks plus 5 MB.
                var size = 1024L //常规切割大小
                if (fileSize in 1L..1024L){
                    size = fileSize
                }
                if (fileSize > 1024L * 1024L){
                    size = 1024L * 1024L
                }
                if (fileSize > 10L * 1024L * 1024L){
                    size = 10L * 1024L * 1024L
                }
                // For example, 2500 bytes with 1024-byte chunks gives 2 whole chunks and a
                // 452-byte remainder.
                wholeCount = fileSize / size
                coreLength = fileSize % size
                // Opened without append, so any existing content is replaced.
                fos = FileOutputStream(file)
                val foc = fos.channel
                for (i in 0 until wholeCount){
                    // Freshly allocated buffers are zero-filled, so the file holds only zero
                    // bytes.
                    foc.write(ByteBuffer.allocate(size.toInt()))
                }
                if (coreLength != 0L){
                    foc.write(ByteBuffer.allocate(coreLength.toInt()))
                }
                fos.close()
            }catch (e:IOException){
                e.printStackTrace()
                // On any write failure the result is false; the stream is still closed in finally.
                return false
            }finally {
                try {
                    fos?.close()
                }catch (e:IOException){
                    e.printStackTrace()
                }
            }
            return true
        }

    }

    enum class FileUnit{
        KB,MB,GB
    }

}
