/*
 * Extension builders that wrap an IRxHttp in RxHttpRetry or RxHttpTimeout proxies; retry defaults
 * to unlimited attempts.
 */
package rxhttp

fun IRxHttp.retry(
    times: Int = Int.MAX_VALUE,
    period: Long = 0,
    test: ((Throwable) -> Boolean)? = null
): RxHttpRetry {
    return RxHttpRetry(this, times, period, test)
}


fun IRxHttp.timeout(timeMillis: Long): RxHttpTimeout {
    return RxHttpTimeout(this, timeMillis)
}
