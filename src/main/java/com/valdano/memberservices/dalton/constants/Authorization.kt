package com.valdano.memberservices.dalton.constants

/**
 * The states of an account for an app that an auth token grants, as "<appID>.<rawValue>".
 */
enum class Authorization(val rawValue: String) {
    Registered("registered"),
    Verified("verified")
}
