package com.almevo.utils

import android.content.Context
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Luban图片压缩
 * 1、通过Luban压缩图片
 * 2、通过ThreadUtils回调压缩结果
 */
object PhotoController {

    /**
     * Compresses every path in pathList with Luban, leaving files under the ignoreBy limit of 50
     * (KB in Luban) uncompressed; a null list starts nothing, so block never runs.
     */
    fun compressShare(context: Context, pathList:List<String>?, block:(File)->Unit){
        val builder = Luban.with(context)
        if (pathList != null) {
            builder
                .load(pathList)
                .ignoreBy(50)
                .setCompressListener(object : OnCompressListener {
                    // Luban reports each file on its own, so block may run once per path.
                    override fun onSuccess(file: File) {
                        ThreadUtils.post {
                            block(file)
                        }
                    }

                    override fun onStart() {

                    }

                    // Failures are dropped, so a failed file never reaches block.
                    override fun onError(e: Throwable) {
                    }

                }).launch()
        }
    }


    /**
     * 压缩结果接口
     */
    interface OnResultsListener<T> {
        fun onResults(t:T)
    }
}
