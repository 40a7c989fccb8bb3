package g7

import android.content.Context
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend client for the selected server. With authorization, every request carries
 * the session's access token, except those marked with the "withoutAuthorization" header.
 */
class RatingRepositoryHolder(val withAuthorization: Boolean) {

    val api: ApiService = Retrofit.Builder()
        .baseUrl((server ?: Server()).baseUrl())
        .client(client(withAuthorization))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    val service: ApiService
        get() = api

    companion object {
        var instance: RatingRepositoryHolder? = null

        var repositoryCache: Any? = null

        var server: Server? = null

        lateinit var context: Context

        var dataDome: DataDomeSDK? = null

        var httpClient: OkHttpClient? = null

        var apiService: ApiService? = null

        private fun client(withAuthorization: Boolean): OkHttpClient {
            val builder = (httpClient ?: OkHttpClient()).newBuilder()
            builder.addInterceptor { chain ->
                val request = chain.request()
                val unauthorized = request.header("withoutAuthorization") != null
                val token = AppConfig.instance.getAccessToken()
                val next = request.newBuilder().removeHeader("withoutAuthorization")
                if (withAuthorization && !unauthorized && token != null) {
                    next.header("Authorization", "Bearer $token")
                }
                chain.proceed(next.build())
            }
            return builder.build()
        }
    }
}
