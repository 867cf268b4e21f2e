// Part of the RxHttp stand-in (see ../param/RxHttp.kt): a response body into a T.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    fun onParse(response: Response): T
}

/** Parses the body as JSON with Gson, into the given type or the type argument of an anonymous subclass. */
open class SimpleParser<T> : Parser<T> {
    private val type: Type

    protected constructor() {
        type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        this.type = type
    }

    override fun onParse(response: Response): T = Gson().fromJson(response.body()!!.charStream(), type)
}
