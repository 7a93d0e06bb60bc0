/*
 * Bridges an OkHttp asynchronous call to an RxJava emitter of a single value. Responses with a
 * status in range are decoded, emitted and completed. Transport failures, rejected codes and
 * decoder exceptions end as onError. The emitter is dropped after the first outcome, so each
 * instance delivers at most one result.
 */
package com.valdano.memberservices.dalton.services.net

import android.accounts.NetworkErrorException

import io.reactivex.rxjava3.core.ObservableEmitter

import java.io.IOException

import kotlin.ranges.IntRange

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

open class OkHTTPResponseCallback<T>(
    var m_emitter: ObservableEmitter<T>?,
    val m_responseDecoder: OkHTTPResponseDecoder<T>,
) : Callback {

    /**
     * The default range 0 to 1000 lets HTTP error statuses reach the decoder unless a caller
     * narrows it.
     */
    var acceptableStatusCodes: IntRange = 0..1000

    var isSocial = false
    /**
     * Returns this, so the flag can be set on a callback built inline.
     */
    fun setIsSocial(isSocial: Boolean) : OkHTTPResponseCallback<T> {
        this.isSocial = isSocial
        return this
    }

    protected fun dispatchError(p_exception: Throwable) {
        val emitter = m_emitter

        // Cleared before signalling, so a second error cannot reach the same emitter.
        m_emitter = null

        if (emitter?.isDisposed == false) {
            emitter.onError(p_exception)
        }
    }

    override fun onFailure(p_call: Call, p_exception: IOException) {
        dispatchError(p_exception)
    }

    @Throws(IOException::class)
    override fun onResponse(p_call: Call, p_response: Response) {

        if (m_emitter?.isDisposed == false) {

            if (acceptableStatusCodes.contains(p_response.code)) {

                try {

                    m_emitter!!.onNext(m_responseDecoder.decode(p_response))
                    m_emitter!!.onComplete()

                } catch (error: Throwable) {
                    dispatchError(error)
                }
            } else {
                // Only the body is closed here, before the error is dispatched.
                p_response.body?.close()
                dispatchError(NetworkErrorException("invalid status code ${p_call.request().url}:${p_response.code}"))
            }
        } else {
            // nobody is listening, so the response is released
            p_response.close()
        }

        // Dropping the emitter after any outcome turns later calls on this instance into no-ops.
        m_emitter = null
    }
}
