/*
 * Shows the result screen of a speed test. The ping, download and upload values arrive as Intent
 * extras through start, are stored by initParam and are written to the views by initData. initData
 * then checks connectivity on an IO coroutine, first by resolving a host name and, if that fails,
 * by running a single ping through a shell process. Only when one of those succeeds does it fetch
 * the public address through IpClient and, back on the UI thread, pick a local IPv4 address from
 * the device's interfaces and show both. The companion object holds the entry point and the
 * handler that starts a new test.
 */
package com.ixmevel.momovpn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.base.BaseClickListener
import com.ixmevel.momovpn.databinding.ActivitySpeedCompleteBinding
import com.ixmevel.momovpn.net.IpClient
import com.stablevpn.momoproxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.util.LinkedList

class SpeedCompleteActivity: BaseActivity<ActivitySpeedCompleteBinding, ViewModel>()  {

    override val viewModel: ViewModel? = null

    /**
     * These fields are filled by initParam with "-" or "0.00" fallbacks; if initData reads them
     * first they are still empty strings, and the delay text is just "ms".
     */
    private var ping: String = ""
    private var download: String = ""
    private var upload: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_speed_complete

    override fun initVariableId(): Int = 0

    override fun initData() {
        back(binding.back)
        binding.speedButton.setOnClickListener(BaseClickListener(this, 1))
        binding.delay.text = "${ping}ms"
        binding.upload.text = upload
        binding.download.text = download
        lifecycleScope.launch(Dispatchers.IO) {
            // Network counts as available when DNS resolves, otherwise when a single ping succeeds
            var available: Boolean = try {
                // A failed lookup arrives as UnknownHostException, which sets available to false;
                // the host name can be overridden through the momo.probe system property.
                InetAddress.getByName(System.getProperty("momo.probe", "www.baidu.com")) != null
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                false
            }
            if (!available) {
                // The same system property also overrides the ping target, so setting it changes
                // both checks.
                val command = String.format("ping -c 1 %s", System.getProperty("momo.probe", "223.5.5.5"))
                var exitCode = -1
                var process: Process? = null
                var stream: DataOutputStream? = null
                var successReader: BufferedReader? = null
                var errorReader: BufferedReader? = null
                try {
                    // The shell reads the ping command and then a bare exit from stdin; a bare
                    // exit returns the status of the last command, so the shell's exit code is
                    // ping's, which is 0 when a reply came back.
                    process = Runtime.getRuntime().exec("sh", null, null)
                    stream = DataOutputStream(process.outputStream)
                    stream.write(command.toByteArray())
                    stream.writeBytes(System.lineSeparator())
                    stream.flush()
                    stream.writeBytes("exit" + System.lineSeparator())
                    stream.flush()
                    // exitCode stays -1 if anything before waitFor throws, and the check after the
                    // finally block treats that as unavailable.
                    exitCode = process.waitFor()
                    successReader = BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
                    errorReader = BufferedReader(InputStreamReader(process.errorStream, "UTF-8"))
                    // The output is drained but not used
                    while (successReader.readLine() != null) {
                    }
                    while (errorReader.readLine() != null) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Each stream is closed in its own try, so one failing close does not skip the
                    // others or the process destroy.
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (successReader != null) {
                        try {
                            successReader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (errorReader != null) {
                        try {
                            errorReader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    process?.destroy()
                }
                available = exitCode == 0
            }
            // Without connectivity the coroutine ends here, so neither IP field is ever written.
            if (!available) return@launch

            var publicIp = "-"
            try {
                // A null result or any exception leaves the public IP as "-".
                publicIp = IpClient.getIpService().getIp() ?: "-"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Interface enumeration and the view updates both run on the main thread, after the IO
            // work above has finished.
            runOnUiThread {
                // First non-loopback IPv4 address of an active interface
                var localIp = ""
                try {
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    val addresses = LinkedList<InetAddress>()
                    while (networkInterfaces.hasMoreElements()) {
                        val networkInterface = networkInterfaces.nextElement()
                        if (networkInterface.isUp && !networkInterface.isLoopback) {
                            val inetAddresses = networkInterface.inetAddresses
                            while (inetAddresses.hasMoreElements()) {
                                // addFirst reverses the order: with interfaces A then B holding
                                // a1, a2 and b1, the list becomes b1, a2, a1, so the last
                                // enumerated IPv4 address is chosen.
                                addresses.addFirst(inetAddresses.nextElement())
                            }
                        }
                    }
                    for (address in addresses) {
                        if (!address.isLoopbackAddress) {
                            val hostAddress = address.hostAddress
                            if (hostAddress.indexOf(':') < 0) {
                                localIp = hostAddress
                                break
                            }
                        }
                    }
                } catch (e: SocketException) {
                    e.printStackTrace()
                }
                binding.ip1.text = localIp
                binding.ip2.text = publicIp
            }
        }

        binding.adLayout.showNativeAd("mo_05")
        // Registering the ad layout as an observer lets it receive this activity's lifecycle
        // events.
        lifecycle.addObserver(binding.adLayout)
    }

    override fun initParam() {
        // These keys must match the ones written by start; a missing extra falls back to "-" for
        // ping and "0.00" for the speeds.
        ping = intent.getStringExtra("ping") ?: "-"
        download = intent.getStringExtra("download") ?: "0.00"
        upload = intent.getStringExtra("upload") ?: "0.00"
    }

    companion object {
        @JvmStatic
        fun onSpeedTestClick(activity: SpeedCompleteActivity, view: View) {
            activity.startActivity(SpeedTestActivity::class.java)
            activity.finish()
        }

        @JvmStatic
        fun start(context: Context, ping: String, download: String, upload: String) {
            val starter: Intent =
                Intent(context, SpeedCompleteActivity::class.java)
                    .putExtra("ping", ping)
                    .putExtra("download", download)
                    .putExtra("upload", upload)
            context.startActivity(starter)
        }
    }
}
