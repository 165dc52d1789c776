/*
 * One test runs each time the screen is created, on the IO dispatcher. It pings the backend host,
 * then downloads and uploads SIZE bytes against paths under Client.baseUrl. The results go into
 * three string fields that showResult reads once the deferred step runs. Download and upload share
 * one try, so a failed download skips the upload, and both keep their defaults.
 */
package com.ixmevel.momovpn.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.databinding.ActivitySpeedTestBinding
import com.ixmevel.momovpn.net.Client
import com.ixmevel.momovpn.utils.WifiUtils
import com.stablevpn.momoproxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

class SpeedTestActivity : BaseActivity<ActivitySpeedTestBinding, ViewModel>() {

    override val viewModel: ViewModel? = null

    // Until a step succeeds these keep the result screen's own defaults.
    private var ping: String = "-"
    private var download: String = "0.00"
    private var upload: String = "0.00"

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_speed_test

    override fun initVariableId(): Int = 0

    override fun initData() {
        startTest()
    }

    private fun startTest() {
        lifecycleScope.launch(Dispatchers.IO) {
            val base = Client.baseUrl.toHttpUrl()
            // 0 when the host gives no reply
            ping = WifiUtils.ping(base.host).toString()
            try {
                var time = System.nanoTime()
                // Resolved relative to the base URL, so the path is appended under it, with
                // size=4194304 as the query.
                val request = Request.Builder().url(base.resolve("speed/download?size=$SIZE")!!).build()
                // The whole body is read into memory and only its byte count is kept; the timing
                // covers connection, headers and body.
                val bytes = client.newCall(request).execute().use { it.body!!.bytes().size }
                download = formatMbps(bytes.toLong(), System.nanoTime() - time)
                time = System.nanoTime()
                // Sends 4,194,304 zero bytes; the timing ends once the reply has arrived and been
                // closed.
                val body = ByteArray(SIZE).toRequestBody()
                client.newCall(Request.Builder().url(base.resolve("speed/upload")!!).post(body).build()).execute().close()
                // For example, SIZE bytes in 2 seconds is 33,554,432 bits / 1e6 / 2 = 16.777,
                // shown as "16.78".
                upload = formatMbps(SIZE.toLong(), System.nanoTime() - time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Posted to the view, so a screen closed meanwhile never runs it.
            binding.root.post(DeferredActivityAction(this@SpeedTestActivity, 0))
        }
    }

    companion object {
        /** Bytes moved each way. */
        const val SIZE = 4 shl 20

        /**
         * One client serves every instance; it is held in the companion with OkHttp defaults.
         */
        private val client = OkHttpClient()

        /** The test's deferred step: the interstitial, then the result screen in place of this one. */
        @JvmStatic
        fun showResult(activity: SpeedTestActivity) {
            AdSdk.showInterAd(activity, AdSdk.AD_POS_INTER_NET) {
                // Passes the strings as they stand, including the defaults for a step that failed.
                SpeedCompleteActivity.start(activity, activity.ping, activity.download, activity.upload)
                activity.finish()
            }
        }

        /** Megabits per second, two decimals, e.g. 1,000,000 bytes in one second gives "8.00". */
        @JvmStatic
        fun formatMbps(bytes: Long, nanos: Long): String =
            String.format(Locale.US, "%.2f", bytes * 8 / 1e6 / (nanos / 1e9))
    }
}
