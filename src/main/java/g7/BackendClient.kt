/*
 * Builds one Retrofit ApiService per instance on an OkHttp client with a single interceptor, an
 * empty-body converter placed ahead of Gson, and RxJava 3 call adapters. The companion holds state
 * that all instances share: the selected server, an optional base OkHttpClient whose settings
 * every new client copies, and the cached instance that apiService creates on first use.
 * httpClient is read only while a client is being built, so it must be set before construction.
 * server is read at construction for the base URL and again on every request, where the
 * interceptor sends the call to the server selected at that moment and adds the bearer token.
 */
package g7

import android.content.Context
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import config.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend client for the selected server. With authorization, every request carries
 * the session's access token, except those marked with the "withoutAuthorization" header.
 */
class BackendClient(val withAuthorization: Boolean) {

    /**
     * Read once, when the client is built; a null server falls back to a default Server().
     * Requests sent later still follow server changes through the interceptor.
     */
    private val baseUrl = (server ?: Server()).baseUrl()

    /**
     * Retrofit tries converter factories in the order they were added, so EmptyBodyAsNull sees
     * every response body before Gson does.
     */
    val api: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client(withAuthorization))
        .addConverterFactory(EmptyBodyAsNull)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    val service: ApiService
        get() = api

    companion object {
        var instance: BackendClient? = null

        var repositoryCache: Any? = null

        var server: Server? = null

        lateinit var context: Context

        var dataDome: DataDomeSDK? = null

        var httpClient: OkHttpClient? = null

        /** The app's ApiService for the current server: the shared holder's, built when first asked. */
        var apiService: ApiService? = null
            get() = field ?: (instance ?: BackendClient(true).also { instance = it }).api

        /** An empty body (e.g. a 202 "still pending" poll) reads as null instead of failing in Gson. */
        private object EmptyBodyAsNull : Converter.Factory() {
            override fun responseBodyConverter(
                type: java.lang.reflect.Type, annotations: Array<out Annotation>, retrofit: Retrofit
            ): Converter<ResponseBody, *> {
                // Skips this factory and returns the next converter able to read the type, which
                // in this builder is Gson's.
                val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                // Only a known length of zero gives null; an unknown length (-1) still goes to
                // Gson. For example, a length of 0 gives null and a length of 42 is parsed.
                return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
            }
        }

        /**
         * newBuilder starts from the shared httpClient's configuration when one is set, keeping
         * its settings and interceptors, and this interceptor is added after them.
         */
        private fun client(withAuthorization: Boolean): OkHttpClient {
            val builder = (httpClient ?: OkHttpClient()).newBuilder()
            builder.addInterceptor { chain ->
                val request = chain.request()
                // The header is only a marker: it is removed below, so the server never receives
                // it.
                val unauthorized = request.header("withoutAuthorization") != null
                // The token is read on each request, so a token stored after the client was built
                // is still used.
                val token = AppConfig.instance.getAccessToken()
                val next = request.newBuilder().removeHeader("withoutAuthorization")
                // Every call goes to the server selected now (a client built before a switch, and
                // the absolute addresses in ApiService such as the environment list, included).
                val base = (server ?: Server()).baseUrl().toHttpUrl()
                if (request.url.scheme != base.scheme || request.url.host != base.host || request.url.port != base.port) {
                    val query = request.url.encodedQuery?.let { "?$it" } ?: ""
                    // Dropping the leading slash makes the path resolve under the base URL's own
                    // path instead of replacing it from the root.
                    next.url(base.resolve(request.url.encodedPath.removePrefix("/") + query)!!)
                }
                // Clients built without authorization never add the header, and neither does a
                // request marked withoutAuthorization or a missing token.
                if (withAuthorization && !unauthorized && token != null) {
                    next.header("Authorization", "Bearer $token")
                }
                // The rebuilt request proceeds whether or not its address or headers changed.
                chain.proceed(next.build())
            }
            return builder.build()
        }
    }
}
