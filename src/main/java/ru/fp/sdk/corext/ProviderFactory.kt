/*
 * Acts as a no-argument provider. Each invoke reads dependencies from the PaymentComponent and
 * uses the integer selector fixed at construction to build one object, so one class can back many
 * providers. Selectors 0 to 10 each map to a single type. Every other value, including negatives,
 * yields a list of eight SuspendTask values taken from the component.
 */
package ru.fp.sdk.corext

class ProviderFactory(
  component: PaymentComponent,
  selector: Int,
) : () -> Any? {
  val component: PaymentComponent = component
  val selector: Int = selector

  override fun invoke(): Any? {
    val component = component
    // The selector is checked on every call and nothing is cached, so each invoke constructs a new
    // instance. For example, selector 4 gives a fresh ItemsSyncManager per call.
    return when (selector) {
      0 -> PaymentSession(dispatchers = component.taskRunner, impl = component.clientConfig.value)
      // Selectors 1 and 7 take the same two arguments, the handler from handlerModule plus
      // handlerOptions, yet build different types.
      1 -> HandlerBridge(component.handlerModule.value.handler, component.handlerOptions)
      2 -> SessionManager2(dispatchers = component.taskRunner, impl = component.clientConfig.value)
      3 -> FlowHolder(dispatchers = component.taskRunner)
      4 ->
        ItemsSyncManager(
          dispatchers = component.taskRunner,
          impl = component.clientConfig.value,
          factory = component.itemsFactory,
          queueStore = component.appController,
          apiVersionProvider = component.syncOptions
        )
      5 ->
        ReportSender(
          dispatchers = component.taskRunner,
          factory = component.reportTask,
          apiVersionProvider = component.apiVersionProvider,
          serializer = component.clientConfig,
          executor = component.sendTask
        )
      6 -> NetworkCallbackMonitor(component.clientConfig, component.taskRunner, component.stateProvider)
      7 -> HandlerRelay(component.handlerModule.value.handler, component.handlerOptions)
      8 -> CallProfile(dispatchers = component.taskRunner, factory = component.appController)
      9 ->
        ClientConfig(
          dispatchers = component.taskRunner,
          sendLoop = component.configState,
          store = component.store,
          sessionManager = component.sessionManager
        )
      // TlsGuard, like selectors 5 and 6, receives clientConfig itself rather than its value.
      10 -> TlsGuard(component.clientConfig, component.scope, component.stateProvider)
      else ->
        listOf<SuspendTask>(
            component.validationTask.value,
            component.reportTask.value,
            component.exchangeTask.value,
            component.deliveryTask.value,
            component.bindingTask.value,
            component.watchTask.value,
            component.queueTask.value,
            component.sendTask.value,
        )
    }
  }
}
