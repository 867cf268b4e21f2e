package com.lorvirex.xxy.util

object UrlConst {
    /** The privacy policy, shipped with the app while no other address is known. */
    @JvmStatic
    fun getAppPrivacy(): String = "file:///android_asset/privacy.html"

    /**
     * The one setting of the web APIs' base URLs: null = each API's own host (below); else one
     * server that answers all their paths, e.g. the stand-in of stubs/server ("http://127.0.0.1:8080").
     * Read from the system property "xxy.api.base"; a test sets it.
     */
    @JvmStatic
    var apiBase: String? = System.getProperty("xxy.api.base")

    private fun base(host: String) = apiBase ?: host

    /** juhe's lookups: /ip/ipNew, /mobile/get */
    @JvmStatic
    val juheApis: String get() = base("http://apis.juhe.cn")

    /** juhe's news: /toutiao/index */
    @JvmStatic
    val juheNews: String get() = base("http://v.juhe.cn")

    /**
     * SpeedTestActivity's outside files (CDN files, favicons) through the same setting: with it set,
     * "https://host/path" becomes base + "/cdn/host/path", which the stand-in serves.
     */
    @JvmStatic
    fun cdn(url: String): String = apiBase?.let { "$it/cdn/" + url.substringAfter("://") } ?: url

    /** The MAC-vendor lookup (ApiService): /mac2vendor?mac=. Its own host is unknown; the app's download host stands in. */
    @JvmStatic
    val macVendorApi: String get() = base("https://kodo-toolbox.qiniu.com")

    /** 信号增强's download-test file */
    @JvmStatic
    val enhanceTestFile: String
        get() = base("https://kodo-toolbox.qiniu.com") + "/kodoimport.darwin.2022-02-28-22-52-40.tar.gz?ref=developer.qiniu.com"
}
