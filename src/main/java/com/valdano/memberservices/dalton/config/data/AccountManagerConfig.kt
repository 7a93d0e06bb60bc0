package com.valdano.memberservices.dalton.config.data

/**
 * Where the account service is ([basePath]), this app's ID with it, and the path social sign-ins
 * return to.
 */
class AccountManagerConfig(
    val appID: String,
    val basePath: String,
    val callbackPath: String
)
