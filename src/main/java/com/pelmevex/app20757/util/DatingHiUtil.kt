package com.pelmevex.app20757.util

import com.pelmevex.app20757.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import lib.app.module.api.PaiService
import lib.common.http.HttpClient
import retrofit2.Call
import shared.base.core.callback.RequestCallback

/**
 * Asks the server for the greetings to say hi to a user with. The callback gets the answer and
 * 0, or the server's ret (then the answer may be null), or the failure's code.
 */
object DatingHiUtil {

    fun sendHi(uid: Int, callback: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        HttpClient.getInstance().create(PaiService::class.java).getPaiHi(uid)
            .enqueue(object : RequestCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>) {
                    callback(response, 0)
                }

                override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>, ret: Int) {
                    callback(response, ret)
                }

                override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>, t: Throwable, code: Int) {
                    callback(null, code)
                }

                override fun onAfter() {
                }
            })
    }
}
