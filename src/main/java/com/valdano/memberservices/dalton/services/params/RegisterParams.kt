package com.valdano.memberservices.dalton.services.params

import android.app.Activity
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.providers.SocialProvider
import java.util.Date

/**
 * A new account: birthdate, password ([credential]), email address, the identity it registers
 * with ([identityType], [principal]), user name and the app's profile [attributes]. The account
 * manager sets [appID], the social [provider] and the activity its sign-in shows in.
 */
class RegisterParams(
    val birthdate: Date,
    val credential: String,
    val emailAddress: String,
    val identityType: IdentityType,
    val principal: String,
    val username: String?,
    val attributes: Any?
) {
    var appID: String? = null
    var provider: SocialProvider? = null
    var viewController: Activity? = null
}
