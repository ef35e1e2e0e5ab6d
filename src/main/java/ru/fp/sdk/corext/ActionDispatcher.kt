package ru.fp.sdk.corext

import Y9.A0_2
import account.delete.ResponseHolder
import app.core.AppController
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ActionDispatcher(
    val scope: TaskScope,
    tokenResolver: TokenResolver,
    retryHandler: RetryHandler,
    syncManager: SyncManager,
    stateStore: StateStore,
    clientConfig: ClientConfig,
    val stateFlow: A0_2<*>,
    val eventFlow: A0_2<*>,
    val pendingFlow: A0_2<*>,
    val sessionFlow: A0_2<*>,
    val errorFlow: A0_2<*>,
    val configFlow: A0_2<*>,
) {
    /**
     * Serializes handleAction so only one action runs at a time; the Mutex is not reentrant, so a
     * handler must not call handleAction again.
     */
    val job = Mutex()

    val pageLoader = ResponseHolder(tokenResolver, syncManager, stateStore, clientConfig, stateFlow, 15)
    val actionHandler = AppController(tokenResolver, retryHandler, eventFlow, stateFlow, 3)
    val resultHandler = ResponseHolder(tokenResolver, retryHandler, syncManager, pendingFlow, stateFlow, 14)
    val effectHandler = EmailEnterEffectHandler(tokenResolver, retryHandler, sessionFlow, errorFlow, configFlow, stateFlow)

    companion object {
        /**
         * Выполняет действие только если не null.
         */
        @JvmStatic
        suspend fun dispatchAction(dispatcher: ActionDispatcher, action: Action?) {
            // A null action is dropped without taking the lock.
            if (action == null) return  // Не выполняем действие, если оно null
            dispatcher.handleAction(action)  // Выполняем действие
        }
    }

    /**
     * Обрабатывает действие
     */
    suspend fun handleAction(action: Action) {
        job.withLock<Unit> {
            when (action) {
                is ParamsAction -> {
                    // Определяем, брать ли параметры из самого действия или из текущего стейта
                    val sourceState = if (action.source !is DirectSource) {
                        // The current state must hold a ParamsAction or null; null skips sending,
                        // any other type fails the cast.
                        stateFlow.value as ParamsAction?
                    } else {
                        action
                    }

                    sourceState?.let {
                        // true means the result should be collected further; false only writes a
                        // log entry.
                        val keepRetryOnSuccess = pageLoader.send(it.params)
                        if (keepRetryOnSuccess) {
                            // The launched job is not awaited, so the lock is released before it
                            // runs to completion.
                            scope.launch(CollectStateJob(this, null, 0))
                        } else {
                            val logFlow = Log2.flow
                            val tagBytes = byteArrayOf(
                                80, 120, 126, 97, 120, -80, -12, 99, -128, 78, 108, 3, 107, 64, 54, -85, 97, 84,
                                -19, -105, -53, 103, -95, -100, -7, 33, 101, -95, -75, 73, -51, 115, -46, 84, 67, 116,
                                61, -126, 111, 93, -88, 110, 63, -27, -42, 116, -36, -68, 114, 19, 103, 19, 17, 97, 78,
                                -32, 99, -78, -51, 116, -77, 73
                            )
                            val tagSkips = listOf(2, 3, 4, 3, 4, 4, 4, 2, 3, 2, 3, 2, 4, 2, 2, 2)
                            val tagKept = ArrayList<Byte>()
                            var tagIndex = 0
                            var tagSkip = 0
                            // Keep one byte, then jump over the next listed number of bytes
                            while (tagIndex < 62) {
                                tagKept.add(tagBytes[tagIndex])
                                tagIndex++
                                if (tagSkip < tagSkips.size) {
                                    tagIndex += tagSkips[tagSkip]
                                    tagSkip++
                                }
                            }
                            // Malformed UTF-8 sequences become replacement characters rather than
                            // throwing.
                            val tag = String(tagKept.toByteArray(), Charsets.UTF_8)
                            val messageBytes = byteArrayOf(
                                78, -74, -78, -78, 111, 124, 86, -50, 32, 83, -75, 109, -44, -40, 111, -22, 122,
                                10, 31, 114, -35, -7, 101, 77, 74, -32, 108, 32, 29, 58, 112, -23, 47, 48, 97, -65, 96,
                                100, 113, 99, 25, 38, -87, 119, 107, 49, -35, -66, 97, 112, 126, 17, 91, 103, 25, -104,
                                101, -9, 70, 6, 17, 115, -117, -85, 32, 47, -78, -31, -103, 116, -111, 32, 111, 111,
                                -17, 104, 28, 58, 32, -10, 53, 112, -95, -61, 15, 76, 114, 71, 62, 111, 55, 69, 34, 99,
                                4, -112, 101, 106, -67, -102, 65, 115, 115
                            )
                            val messageSkips = listOf(
                                3, 3, 2, 2, 4, 2, 4, 2, 3, 4, 4, 3, 4, 2, 4, 2, 4, 3, 4, 2, 4, 2, 3, 2, 4
                            )
                            val messageKept = ArrayList<Byte>()
                            var messageIndex = 0
                            var messageSkip = 0
                            // The 25 skips sum to 76, leaving the index at 101; the last two bytes
                            // are then kept one after another, 27 bytes in all.
                            while (messageIndex < 103) {
                                messageKept.add(messageBytes[messageIndex])
                                messageIndex++
                                if (messageSkip < messageSkips.size) {
                                    messageIndex += messageSkips[messageSkip]
                                    messageSkip++
                                }
                            }
                            Log2.log(12, tag, String(messageKept.toByteArray(), Charsets.UTF_8), null)
                        }
                    }
                }
                is ControllerAction -> actionHandler.handle(action)
                is ResponseAction -> resultHandler.handle(action)
                is EffectEvent -> effectHandler.handle(action)
                is EffectCommand -> effectHandler.handle(action)
                is EffectRequest -> effectHandler.handle(action)
            }
        }
    }
}
