package com.cybero.apps.network.controllers.bootstrap

import android.util.Log
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.config.Configurator
import com.cybero.apps.network.config.exceptions.UpdateException
import com.cybero.apps.network.controllers.bootstrap.legal.UILegalTerms
import com.cybero.apps.network.controllers.update.UpdateController
import com.cybero.apps.network.databinding.BootstrapBinding
import com.jalsator.utils.ConnectivityUtil
import com.jalsator.utils.function.Consumer
import com.valdano.legal.LegalPreferences
import com.valdano.legal.LegalState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The launch screen: the logo and a load indicator while the Configurator loads the config and
 * wires the services. Then, when the legal documents were never accepted or have changed since,
 * the legal terms are shown and must be accepted. Only after that the callback gets the AppData.
 * A config that asks for a newer app version shows the update screen instead; any other failure
 * shows the error with a retry button.
 */
class BootstrapController(p_context: Context) {

    private val configurator: Configurator = Configurator(p_context)

    private val legalPrefs: LegalPreferences = LegalPreferences(p_context.applicationContext as Application)

    private lateinit var activity: Activity
    private lateinit var binding: BootstrapBinding
    private lateinit var callback: Consumer<AppData>
    private var disposable: Disposable? = null

    /**
     * Builds the launch screen and starts loading. The returned view is the screen to show; the
     * callback runs once, on the main thread, when the app is configured and the terms accepted.
     */
    fun configure(p_activity: Activity, p_callback: Consumer<AppData>): View {
        activity = p_activity
        callback = p_callback

        binding = BootstrapBinding.inflate(LayoutInflater.from(p_activity))
        binding.loadingIndicator.setImageResource(R.drawable.loader_animation)
        binding.status
            .setPositive(false)
            .setButtonVisible(true)
            .setButtonAction { load() }
        binding.status.visibility = View.GONE

        load()

        return binding.root
    }

    private fun load() {
        binding.status.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE

        disposable?.dispose()
        disposable = configurator.configure(activity)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onConfigured(it) }, { onFailed(it) })
    }

    private fun onConfigured(p_data: AppData) {
        binding.loadingIndicator.visibility = View.GONE

        val legal = p_data.legal
        val state = if (legal == null) LegalState.NONE
            else legalPrefs.getState(legal.privacy.version, legal.terms.version)

        if (state == LegalState.NONE) {
            callback.accept(p_data)
            return
        }

        // The terms take the logo's place until they are accepted.
        binding.logo.visibility = View.GONE
        val uiTerms = UILegalTerms(activity)
        uiTerms.state = state
        uiTerms.action = {
            legalPrefs.accept(legal!!.privacy.version, legal.terms.version)
            uiTerms.remove()
            callback.accept(p_data)
        }
        binding.root.addView(uiTerms)
    }

    private fun onFailed(p_error: Throwable) {
        Log.e("BootstrapController", "configure failed", p_error)
        binding.loadingIndicator.visibility = View.GONE

        if (p_error is UpdateException) {
            binding.logo.visibility = View.GONE
            binding.root.addView(UpdateController(activity))
            return
        }

        binding.status.setText(
            if (ConnectivityUtil.isConnected(activity)) R.string.common_error_generic
            else R.string.common_error_connection)
        binding.status.visibility = View.VISIBLE
    }
}
