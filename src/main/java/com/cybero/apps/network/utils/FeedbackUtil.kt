package com.cybero.apps.network.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.cybero.apps.network.config.data.FeedbackConfig
import com.jalsator.utils.AppInfo

object FeedbackUtil {

    /**
     * Opens the user's mail app on a problem report to problem.email, with problem.subject and a
     * body that ends with the app version and the device details. Does nothing without an address;
     * a device without a mail app is ignored.
     */
    @JvmStatic
    fun reportProblem(context: Context, problem: FeedbackConfig.Email?) {
        val email = problem?.email
        if (email.isNullOrBlank()) return

        val info = AppInfo.get(context)
        val details = "\n\n----\n" +
            "App version: ${info.versionName} (${info.versionCode})\n" +
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n"

        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, problem.subject)
            .putExtra(Intent.EXTRA_TEXT, details)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(intent)
        }
        catch (e: RuntimeException) {
            // no mail app
        }
    }
}
