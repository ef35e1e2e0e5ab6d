package app.log

/**
 * A sink for log lines: app/support/AuthFlowFactory implements it (MVIKotlin's default logger, printing
 * "[MVIKotlin]: " lines). A gap, declared in no file of the first commit; only the member called is written.
 */
fun interface TextLogger {
    fun log(text: String)
}
