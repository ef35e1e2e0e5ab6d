package Z4

import okhttp3.OkHttpClient

/**
 * The payment SDKs' client over OkHttp, under its shrunk name (no library on the class path has a
 * constructor of an OkHttpClient and an int: every jar was searched): spay's HttpClientHolder builds
 * it from its OkHttpClient and 16, the SBP confirmation keeps one. Its calls stand in no file, so
 * only what its callers name is here.
 */
class a_2(val client: OkHttpClient, val flags: Int)
