// Stand-in for RxHttp (rxhttp.*, github.com/liujingxing/rxhttp), which no registry here serves: a
// GET request built from a URL, run by OkHttp, its body parsed by Gson (RxHttp.get(url).asClass(..)),
// plus the rxhttp types the project's own rxhttp/*.kt build on (IRxHttp.kt, wrapper/parse,
// wrapper/entity).
package rxhttp.wrapper.param

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.BaseRxHttp
import rxhttp.wrapper.parse.SimpleParser

class RxHttp private constructor(private val url: String) : BaseRxHttp() {

    override val client: OkHttpClient get() = okClient

    override fun buildRequest(): Request = Request.Builder().url(url).get().build()

    fun <T> asClass(type: Class<T>): Observable<T> = asParser(SimpleParser<T>(type))

    companion object {
        private val okClient = OkHttpClient()

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(url)
    }
}
