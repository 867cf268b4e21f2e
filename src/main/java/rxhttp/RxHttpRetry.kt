/*
 * RxHttpRetry wraps another IRxHttp and re-runs its await after any failure. Before each retry it
 * waits period milliseconds, and the remaining count lives in the instance.
 */
package rxhttp

import kotlinx.coroutines.delay

import okhttp3.OkHttpClient

import rxhttp.wrapper.parse.Parser

class RxHttpRetry constructor(
    iRxHttp: IRxHttp,
    private var times: Int = 0,
    private val period: Long = 0,
    private val test: ((Throwable) -> Boolean)? = null
) : RxHttpProxy(iRxHttp) {

    override suspend fun <T> await(client: OkHttpClient, parser: Parser<T>): T {
        try {
            return iRxHttp.await(client, parser)
        } catch (throwable: Throwable) {
            // Int.MAX_VALUE is never decremented, so retries are unlimited; otherwise the
            // decrement happens even when test rejects the error.
            times.let {
                if (it != Int.MAX_VALUE) {
                    times = it - 1
                }
                if (test?.let { it1 -> it1(throwable) } != false) {
                    // it is the count before decrement: times=2 gives three attempts, and the
                    // third failure sees 0 and rethrows.
                    if (it > 0) {
                        //延时一段时间
                        delay(period)
                        return await(client, parser)
                    }
                }
                throw throwable
            }
        }
    }

}
