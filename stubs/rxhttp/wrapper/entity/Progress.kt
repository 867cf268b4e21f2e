// Part of the RxHttp stand-in (see ../param/RxHttp.kt): how far a download has come.
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
