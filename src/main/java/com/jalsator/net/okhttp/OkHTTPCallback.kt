package com.jalsator.net.okhttp

import io.reactivex.rxjava3.core.ObservableEmitter

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Bridges an OkHttp call to an emitter, delivering at most one result or error.
 */
class OkHTTPCallback<T>
/**
 * Creates a new instance of `OkHTTPCallback`.
 * @param emitter ObservableEmitter<in T>?
 * @param responseDecoder IOkHTTPResponseTranslator<T>
 */
(private var emitter: ObservableEmitter<in T>?, private val responseDecoder: IOkHTTPResponseTranslator<T>) : Callback {

    /**
     * For an RxJava 2 emitter (the other version's services).
     */
    constructor(emitter: io.reactivex.ObservableEmitter<in T>?, translator: IOkHTTPResponseTranslator<T>) :
        this(emitter?.let { Rx2ObservableEmitter(it) }, translator)

    /**
     * Dispatches an error result on the corresponding emitter.
     * @param p_exception Throwable
     */
    private fun dispatchError(p_exception: Throwable) {
        //capture a copy of the internal emitter to continue
        val emitter = this.emitter

        //null out the internal emitter so no other methods are called
        this.emitter = null

        //throw the exception and complete
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(p_exception)
        }
    }

    override fun onFailure(p_call: Call, p_exception: IOException) {
        //dispatch the error
        dispatchError(p_exception)
    }

    /**
     * Only a live, non-disposed emitter receives output; later calls see null and do nothing.
     */
    override fun onResponse(p_call: Call, p_response: Response) {
        //get a copy of the internal emitter
        val emitter = this.emitter

        //continue if we have a non disposed emitter already
        if (emitter != null && !emitter.isDisposed) {
            //try to decode and dispatch the result
            try {
                // Decoding runs on the OkHttp callback thread, and a throw from it becomes
                // onError.
                emitter.onNext(this.responseDecoder.decode(p_response))
                emitter.onComplete()
            } catch (p_exception: Throwable) {
                dispatchError(p_exception)
            }

        } else {
            //nobody is listening, so release the response
            p_response.close()
        }

        //clear the emitter
        this.emitter = null
    }
}
