/*
 * Carries the single code value of an email-confirmation request.
 */
package com.valdano.memberservices.dalton.services.params

class ConfirmEmailParams(val code: String)
