package rxhttp

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.SimpleParser

/**
 * 通过此函数，可以将Http请求返回的数据，解析成一个Class对象
 * @return Observable对象，可继续在其后追加Rxjava的各种操作符
 */
inline fun <reified T> BaseRxHttp.asClass(): Observable<T> = asParser(object : SimpleParser<T>() {})

/**
 * 通过此函数，下载的文件全路径destPath，会在下载的过程中及下载完成后进行回调
 * @param destPath 下载的文件全路径
 */
fun BaseRxHttp.asDownload(
    destPath: String,
    observeOnScheduler: Scheduler? = null,
    progress: (Progress) -> Unit
): Observable<String> = asDownload(destPath, Consumer { progress(it) }, observeOnScheduler)

/**
 * 通过此函数，可以将Http请求返回的数据，解析成一个List<T>对象
 * @return Observable对象，可继续在其后追加Rxjava的各种操作符
 */
inline fun <reified T> BaseRxHttp.asList(): Observable<List<T>> = asParser(object : SimpleParser<List<T>>() {})

/**
 * 通过此函数，可以将Http请求返回的数据，解析成一个Map<K, V>对象
 * @return Observable对象，可继续在其后追加Rxjava的各种操作符
 */
inline fun <reified K, reified V> BaseRxHttp.asMap(): Observable<Map<K, V>> = asParser(object : SimpleParser<Map<K, V>>() {})
