package app.api

import com.lanberia.app.common.remote.ConfigResponse
import com.lanberia.app.common.remote.PackResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The server's calls, relative to the base URL: the remote config, and the pack list at the config's data_url. */
interface ApiService {
    @GET("config.json")
    suspend fun getConfig(): ConfigResponse

    @GET
    suspend fun getPacks(@Url url: String): Response<List<PackResponse>>
}
