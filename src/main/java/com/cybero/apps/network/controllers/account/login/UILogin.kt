/*
 * Login form view that inflates the login layout, wires the social provider buttons and the login
 * and register buttons, and builds LoginParams from the typed identifier and password. Setting
 * conflictingAccount redraws the form through drawMode. With no conflict the form is in normal
 * mode: the email field can be edited and every provider is shown. With a conflict, only the
 * identity types linked to that account are offered and the email field is locked to its
 * principal. providerBtns is filled in init, so drawMode, and any assignment to
 * conflictingAccount, needs init to have run first.
 */
package com.cybero.apps.network.controllers.account.login

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.account.common.UIInputText
import com.jalsator.utils.function.Action
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIButton
import com.jalsator.widget.UIText
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.ConflictingAccount
import com.valdano.memberservices.dalton.services.params.LoginParams
import com.valdano.memberservices.dalton.services.params.SocialLoginParams

class UILogin @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractUILogin(context, attrs, defStyle) {
    /**
     * Receives SocialLoginParams for the tapped provider; while null, provider taps do nothing.
     */
    var socialLoginConsumer : Consumer<SocialLoginParams>? = null
    var conflictingAccount: ConflictingAccount? = null
        set(value) { field = value; this.drawMode() }
    /**
     * Keyed by identity type so drawMode can show or hide each provider button by matching it
     * against the account's identity types.
     */
    lateinit var providerBtns : HashMap<IdentityType, View>
    var registerAction : Action? = null
        set(value) { field = value; this.findViewById<UIButton>(R.id.register_btn).setOnClickListener { value?.perform() } }

    override fun reset() {
        super.reset()
        // Going through the setter, this redraws the form in normal mode.
        this.conflictingAccount = null
    }

    protected fun drawMode() {
        val ca = this.conflictingAccount
        if(ca==null) {
            this.findViewById<UIInputText>(R.id.email_txt).isEnabled = true
            this.findViewById<UIInputText>(R.id.email_txt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            this.findViewById<UIText>(R.id.instructions_txt).visibility = View.GONE
            providerBtns.values.forEach { it.visibility = View.VISIBLE }
            this.findViewById<LinearLayout>(R.id.social).visibility = View.VISIBLE
            this.findViewById<UIText>(R.id.site_txt).setText(R.string.account_login_site)
            this.findViewById<LinearLayout>(R.id.site).visibility = View.VISIBLE
        } else {
            // Only offer the identities already linked to the conflicting account
            val credentials = arrayListOf<IdentityType>()
            // A null identityTypes leaves the list empty, so every provider button is hidden
            // below.
            ca.identityTypes?.let { credentials.addAll(it) }
            var socialShown = false
            // A provider stays visible only if the account lists it; socialShown records whether
            // at least one did.
            providerBtns.keys.forEach {
                if(credentials.contains(it)) {
                    providerBtns[it]?.visibility = View.VISIBLE
                    socialShown = true
                } else {
                    providerBtns[it]?.visibility = View.GONE
                }
            }

            // The whole social row is hidden when no provider matched, for example an account
            // whose identity types include none of the mapped providers.
            this.findViewById<LinearLayout>(R.id.social).visibility = if(socialShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
            this.findViewById<UIText>(R.id.instructions_txt).visibility = View.VISIBLE

            // The manual site login row is shown only when there is a principal to prefill into
            // the locked email field.
            val displayManual = ca.principal!=null
            this.findViewById<LinearLayout>(R.id.site).visibility = if(displayManual) { View.VISIBLE } else { View.GONE }
            // The label depends on whether any provider button is still visible.
            this.findViewById<UIText>(R.id.site_txt).setText(if(socialShown) { R.string.account_login_site } else { R.string.account_login_social })
            // Disabled plus TYPE_NULL input keeps the user from editing the prefilled principal; a
            // null principal writes an empty string.
            this.findViewById<UIInputText>(R.id.email_txt).isEnabled = false
            this.findViewById<UIInputText>(R.id.email_txt).inputType = InputType.TYPE_NULL
            this.findViewById<UIInputText>(R.id.email_txt).setText("${ca.principal ?: ""}")
        }
    }

    override fun getCredentials(): LoginParams {
        val pass = "${this.findViewById<UIInputText>(R.id.pass_txt).text}"
        val username = "${this.findViewById<UIInputText>(R.id.email_txt).text}"
        val type = if("$username".contains("@")) { IdentityType.email } else { IdentityType.username }
        return LoginParams(pass, type, username)
    }

    override fun setContentView() {
        this.setContentView(R.layout.account_login)
    }

    override fun init() {
        super.init()
        // Instructions start hidden and are shown only by drawMode's conflict branch.
        this.findViewById<UIText>(R.id.instructions_txt).visibility = View.GONE
        this.findViewById<AppCompatImageButton>(R.id.facebook_btn).setOnClickListener { this.onSocialLoginClicked(IdentityType.facebookMobile) }
        this.findViewById<AppCompatImageButton>(R.id.twitter_btn).setOnClickListener { this.onSocialLoginClicked(IdentityType.twitter) }
        // providerBtns is first assigned here, which is why drawMode cannot run before init.
        providerBtns = hashMapOf(
            IdentityType.facebookMobile to this.findViewById<AppCompatImageButton>(R.id.facebook_btn),
            IdentityType.twitter to this.findViewById<AppCompatImageButton>(R.id.twitter_btn)
        )
        this.findViewById<UIButton>(R.id.login_btn).setOnClickListener { this.onSubmitClicked() }
    }
    /**
     * Wraps the tapped provider in SocialLoginParams for the consumer.
     */
    private fun onSocialLoginClicked(p_provider: IdentityType) {
        socialLoginConsumer?.accept(SocialLoginParams(p_provider))
    }
}
