/*
 * Retrofit declaration of the backend endpoints. Every call is a form-encoded POST made as a
 * suspend function. Each returns a Response around a nullable callback body, so a caller such as
 * RequestHelper.getResult can inspect status codes and error bodies and not just parsed data.
 * Every call except login sends a token field.
 */
package com.cybero.app.data

import com.cybero.app.data.callbacks.AuthCallback
import com.cybero.app.data.callbacks.BaseCallback
import com.cybero.app.data.callbacks.ConnectCallback
import com.cybero.app.data.callbacks.ProfileCallback
import com.cybero.app.data.callbacks.ServersCallback
import com.cybero.app.data.callbacks.SplashCallback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiInterface {

    @FormUrlEncoded
    @POST("splash")
    suspend fun splash(
        @Field("token") token: String
    ): Response<SplashCallback?>

    /**
     * The only call without a token; it sends credentials along with the device's unique id and
     * device info, and answers with the same callback type as profileUpdate.
     */
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("unique_id") uniqueId: String,
        @Field("device_info") deviceInfo: String,
    ): Response<AuthCallback?>

    @FormUrlEncoded
    @POST("profile/update")
    suspend fun profileUpdate(
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("token") token: String
    ): Response<AuthCallback?>


    /**
     * Answers with the plain BaseCallback, so the caller learns only whether the code was
     * accepted.
     */
    @FormUrlEncoded
    @POST("off-code-check")
    suspend fun offCodeCheck(
        @Field("token") token: String,
        @Field("code") code: String
    ): Response<BaseCallback?>


    @FormUrlEncoded
    @POST("connect")
    suspend fun connect(
        @Field("token") token: String,
        @Field("server_id") serverId: Long,
    ): Response<ConnectCallback?>

    @FormUrlEncoded
    @POST("connection-info")
    suspend fun setConnectionInfo(
        @Field("token") token: String,
        @Field("server_id") serverId: Long
    ): Response<ProfileCallback?>


    @FormUrlEncoded
    @POST("servers")
    suspend fun servers(
        @Field("token") token: String
    ): Response<ServersCallback?>

    @FormUrlEncoded
    @POST("profile/index")
    suspend fun profile(
        @Field("token") token: String
    ): Response<ProfileCallback?>

    @FormUrlEncoded
    @POST("profile/logout")
    suspend fun logout(
        @Field("token") token: String
    ): Response<BaseCallback?>


}
