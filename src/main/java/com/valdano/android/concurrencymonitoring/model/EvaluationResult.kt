/*
 * Value types for an evaluation result: advice entries, each tying a policy and rule name to
 * conflicts grouped by string key, with attribute, scope and threshold, plus obligations as
 * namespace, action and argument strings.
 */
package com.valdano.android.concurrencymonitoring.model

data class EvaluationResult(val associatedAdvice: List<Advice>, val obligations: List<Obligation>) {
    data class Advice(val type: String, val message: String, val policyName: String, val ruleName: String, val conflicts: Map<String, List<Conflict>>, val attribute: String, val scope: List<String>, val threshold: Int) {
        data class Conflict(val terminationCode: String, val channel: String, val startedAt: String, val deviceName: String, val applicationName: String)
    }

    data class Obligation(val namespace: String, val action: String, val arguments: List<String>)
}
