package com.jalsator.dependencies.okhttp

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends userAgent as the User-Agent of every request that does not set its own, so a client that
 * names itself (such as the video data source) keeps its value.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.header(HEADER) != null) return chain.proceed(request)

        return chain.proceed(request.newBuilder().header(HEADER, userAgent).build())
    }

    companion object {
        private const val HEADER = "User-Agent"
    }
}
