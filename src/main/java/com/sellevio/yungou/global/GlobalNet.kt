/*
 * Uploads a list of image paths in order and passes the resulting remote paths to a callback once
 * every entry is handled. A recursive inner function moves through an index that it shares with
 * the upload callbacks, so only one upload runs at a time and results keep the input order.
 */
package com.sellevio.yungou.global

import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object GlobalNet {
    fun updateImage(path: List<String>, block: (List<String>) -> (Unit)) {
        var index = 0
        val paths = arrayListOf<String>()
        // Uploads local files one after another; paths starting with "http" are kept as they are
        fun invoke2() {
            // An empty input list calls block at once with an empty list.
            if (index >= path.size) {
                block(paths)
            } else {
                if (!path[index].startsWith("http")) {
                    val file = File(path[index])
                    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val createFormData = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
                    // The next entry is handled only from inside this upload's callback.
                    JNet.rNetImage(RetrofitClient.getInstance().uploadApi.uploadIg(createFormData))
                    { s ->
                        paths.add(s)
                        index++
                        invoke2()
                    }
                } else {
                    paths.add(path[index])
                    index++
                    invoke2()
                }
            }
        }
        invoke2()
    }
}
