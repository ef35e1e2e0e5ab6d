// Stand-in for concurrent.ListenableFuture of app/util/ComposeUtils.kt (awaitFuture): guava's
// com.google.common.util.concurrent.ListenableFuture (the listenablefuture artifact on the class path), over any value.
package concurrent

typealias ListenableFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
