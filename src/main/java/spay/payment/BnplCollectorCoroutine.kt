/*
 * Collects the flow into a ResultCollector for the agreement fragment and caseId.
 */
package spay.payment

suspend fun bnplCollectorCoroutine(flow: Y9.Y_2, agreementFragment: AgreementFragment, caseId: Int) {
    flow.collect(ResultCollector(agreementFragment, caseId))
}
