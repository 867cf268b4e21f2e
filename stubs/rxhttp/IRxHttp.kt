// Part of the RxHttp stand-in (see wrapper/param/RxHttp.kt): the request types. A request runs on
// the io scheduler (Observable forms) or on Dispatchers.IO (await).
package rxhttp

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.IOException

interface IRxHttp {
    suspend fun <T> await(client: OkHttpClient, parser: Parser<T>): T
}

abstract class RxHttpProxy(protected val iRxHttp: IRxHttp) : IRxHttp

class RxHttpTimeout(iRxHttp: IRxHttp, private val timeMillis: Long) : RxHttpProxy(iRxHttp) {
    override suspend fun <T> await(client: OkHttpClient, parser: Parser<T>): T =
        withTimeout(timeMillis) { iRxHttp.await(client, parser) }
}

abstract class BaseRxHttp : IRxHttp {
    protected abstract val client: OkHttpClient

    abstract fun buildRequest(): Request

    private fun execute(client: OkHttpClient): Response {
        val response = client.newCall(buildRequest()).execute()
        if (!response.isSuccessful) {
            response.close()
            // Throws a plain IOException, whereas RxHttp throws its HttpStatusCodeException, which
            // carries the status code.
            throw IOException("HTTP ${response.code()} ${response.request().url()}")
        }
        return response
    }

    /**
     * Blocks on OkHttp's execute inside Dispatchers.IO, so a cancellation, such as RxHttpTimeout's
     * withTimeout, ends the await only once the call returns. RxHttp instead enqueues the call and
     * cancels it when the coroutine is cancelled.
     */
    override suspend fun <T> await(client: OkHttpClient, parser: Parser<T>): T =
        withContext(Dispatchers.IO) { execute(client).use { parser.onParse(it) } }

    fun <T> asParser(parser: Parser<T>): Observable<T> =
        Observable.fromCallable { execute(client).use { parser.onParse(it) } }.subscribeOn(Schedulers.io())

    /** Saves the body to destPath, telling progress (percent, bytes) as it changes; emits destPath at the end. */
    fun asDownload(destPath: String, progress: Consumer<Progress>, observeOnScheduler: Scheduler?): Observable<String> {
        val download = Observable.create<Any> { emitter ->
            execute(client).use { response ->
                val body = response.body()!!
                val total = body.contentLength()
                var current = 0L
                var percent = -1
                File(destPath).outputStream().use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        current += n
                        val now = if (total > 0) (current * 100 / total).toInt() else 0
                        if (now != percent) {
                            percent = now
                            emitter.onNext(Progress(now, current, total))
                        }
                    }
                }
                emitter.onNext(Progress(100, current, if (total > 0) total else current))
            }
            emitter.onNext(destPath)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
        return (if (observeOnScheduler != null) download.observeOn(observeOnScheduler) else download)
            .doOnNext { if (it is Progress) progress.accept(it) }
            .ofType(String::class.java)
    }
}
