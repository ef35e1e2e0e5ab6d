package spay.payment

class RefreshCollector(
    val viewModel: StatusUpdateAction,
    val request: StatusUpdateRequest,
    val scope: V9.v_2,
) : suspend () -> Unit {

    /**
     * Each call repeats the same update with the request and scope captured at construction.
     */
    override suspend fun invoke() {
        viewModel.update(request, scope)
    }
}
