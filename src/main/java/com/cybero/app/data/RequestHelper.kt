/*
 * Runs one suspend Retrofit call on an IO coroutine and reports its outcome through LiveData as
 * Loading, Success or Error resources. getResult posts Loading, waits 300 ms, checks the network,
 * then maps the Response: a body on success gives Success with the extra bundle, 421 logs out and
 * reopens the splash screen, 422 gives an error read from the JSON body, and any other code gives
 * a generic error. Exceptions trigger retries counted in errorCount, which is shared by all calls
 * on the same helper. After three failures, a backup domain is fetched and stored before the next
 * try.
 */
package com.cybero.app.data

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cybero.app.R
import com.cybero.app.data.local.LoginHolder
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.ui.splash.SplashActivity
import com.cybero.app.utils.isNetworkAvailable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlin.io.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class RequestHelper<T> {

    private var extra: Bundle? = null
    private var liveData: MutableLiveData<Resource<T>> = MutableLiveData()

    /**
     * This class only increments it, once per caught exception. Counts 0–2 retry directly, 3–5 try
     * the backup domain, and 6 or more post an error.
     */
    internal var errorCount = 0

    fun removeObserver(observer: Observer<Resource<T>>): RequestHelper<T> {
        // A fresh LiveData holds no earlier result, so the observer attached next gets none (not null).
        liveData.removeObserver(observer)
        liveData = MutableLiveData()
        return this
    }


    fun getResult(
        call: suspend () -> Response<T?>,
        context: Context?,
        extra: Bundle? = null
    ): LiveData<Resource<T>> {
        this.extra = extra
        val data = liveData
        // postValue works from any thread, and Loading is shown before the delay starts.
        data.postValue(Resource.Loading)

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            delay(300)

            //check for network
            WeakReference(context).get()?.apply {
                if (!isNetworkAvailable(this)) {
                    withContext(Dispatchers.Main) {
                        data.postValue(Resource.Error(-1, "", getString(R.string.you_are_offline)))
                    }
                    return@launch
                }
            }
            try {
                val response = call.invoke()
                val responseBody = response.body()
                // A successful code with a null body takes the error path, for example code 200
                // with the HTTP message.
                if (response.isSuccessful && responseBody != null) {
                    data.postValue(Resource.Success(responseBody, extra))
                } else {
                    // This path posts nothing to the LiveData and does nothing when context is
                    // null.
                    if (response.code() == 421) {
                        context?.let {
                            LoginHolder.getInstance(it).logOut()
                            SplashActivity.intent(it)
                            if (it is Activity)
                                it.finish()
                        }

                        return@launch
                    }

                    if (response.code() == 422) {
                        // The 422 body must be JSON with "status" and "message". A parse failure
                        // throws into the catch below and counts as a failed attempt.
                        val js = JSONObject(response.errorBody()!!.charStream().readText())
                        data.postValue(
                            Resource.Error(
                                response.code(),
                                js.getString("status"),
                                js.getString("message")
                            )
                        )
                    } else {
                        data.postValue(
                            Resource.Error(response.code(),"",response.message())
                        )
                    }

                }
            } catch (e: Exception) {
                //try 3 times
                if (errorCount < 3) {
                    // The nested call posts Loading again and launches its own coroutine on the
                    // same LiveData, unless removeObserver swapped it.
                    getResult(call, context, extra)
                } else if (errorCount < 6) {
                    // switch to the backup domain if it differs from the stored one
                    try {
                        val backupDomain = getBackupDomain()
                        // A failed fetch or decode lands in the inner catch and falls through to
                        // the error post.
                        val domain = String(Base64.decode(backupDomain, Base64.DEFAULT), StandardCharsets.UTF_8)
                        Log.i("RequestHelper", "getResult: $domain")
                        WeakReference(context).get()?.apply {
                            // A retry happens only when the domain changes, so an identical backup
                            // domain ends in error -2 and does not loop.
                            if (domain != SettingHolder.getInstance(this).domain) {
                                SettingHolder.getInstance(this).domain = domain
                                getResult(call, context, extra)
                                return@launch
                            }
                        }
                    } catch (ignore: Exception) {

                    }
                    data.postValue(Resource.Error(-2, "", e.message.toString()))
                } else {
                    data.postValue(Resource.Error(-2,"",e.message.toString()))
                }
                // The increment runs right after the retry is launched, and that retry is still in
                // its 300 ms delay.
                errorCount++
            }
        }
        return data
    }

    /**
     * Fetches a text file with GET, joins its lines without line breaks, and returns the part
     * after the first separator. A network error, a non-200 code or a missing separator (index out
     * of bounds) yields null.
     */
    @Suppress("SameParameterValue")
    private fun getBackupDomain(): String? {
        return try {
            val url = URL("https://backup.example/a.txt")
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"

            try {
                val responseCode = httpURLConnection.responseCode


                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = httpURLConnection.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val response = StringBuffer()

                    var inputLine: String? = null
                    while (bufferedReader.readLine().also { inputLine = it } != null) {
                        response.append(inputLine)
                    }

                    bufferedReader.close()
                    response.toString().split("RDSAF@#\$12441!@\$!@ERWECPVOASOPO@#\$@!")[1]
                } else null
            } finally {
                httpURLConnection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

}
