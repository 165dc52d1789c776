/*
 * Hosts the main screen: it places the VPN fragment in the main container and the menu fragment in
 * the side drawer, and links the VPN fragment's callback to opening that drawer. It also starts a
 * background fetch of remote config and saves each switch in SPUtils as a boolean. An extra named
 * first decides whether LoadNodeActivity opens on top.
 */
package com.ixmevel.momovpn.ui

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel as y
import com.blankj.utilcode.util.SPUtils
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.databinding.ActivityMainBinding
import com.ixmevel.momovpn.net.Client
import com.stablevpn.momoproxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding, y>() {
    /**
     * No view model is supplied, so the base class gets null.
     */
    override val viewModel: y? = null

    /**
     * Copied from the launch extras in initParam; only the value 1 is acted on, in initData.
     */
    var first : Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initParam() {
        super.initParam()
        intent.extras?.let {
            // If there are no extras or no first key, first stays 0 and no node screen is opened.
            first = it.getInt("first", 0)
        }
    }

    override fun initData() {
        var vpnFragment = VpnFragment.newInstance()
        // opens the side menu drawer
        vpnFragment.openMine = {
            binding.drawer.openDrawer(Gravity.START)
        }
        showFragment(vpnFragment, R.id.container)
        /*menu*/
        showFragment(MenuFragment.newInstance(), R.id.mine_container)

        // The fetch is launched asynchronously, so LoadNodeActivity can start before the config
        // values are written.
        getAppConfig()
        if (first == 1) {
            startActivity(LoadNodeActivity::class.java)
        }
    }

    /**
     * Adds the fragment to the given container on first use, or only shows it if it is already
     * added; both calls in initData pass new instances, so the add branch runs.
     */
    private fun showFragment(fragment: Fragment, id: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(id, fragment)
            fragmentTransaction.show(fragment)
        }
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(Gravity.START)) {
            binding.drawer.closeDrawer(Gravity.START)
        } else {
            // With the drawer closed, Back sends the task to the background instead of finishing
            // the activity.
            moveTaskToBack(true)
        }
    }

    private fun getAppConfig() {
        // Runs on the IO dispatcher inside lifecycleScope, so the network call stays off the main
        // thread and is cancelled along with the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                Log.e("xxx", "MainActivity: getAppConfig() start")
                // A null result skips every write, so the values stored earlier stay unchanged.
                Client.wifiService.config().result?.let {
                    Log.e("xxx", "MainActivity: getAppConfig() it.mo_10=" + it.mo_10)
                    // Each flag is true only when the field is exactly the string 1; null, 0 or
                    // any other value stores false. The field momo_jd is stored under the key
                    // node_control.
                    SPUtils.getInstance().put("momo_guide", "1" == it.momo_guide)
                    SPUtils.getInstance().put("node_control", "1" == it.momo_jd)

                    SPUtils.getInstance().put("mo_01", "1" == it.mo_01)
                    SPUtils.getInstance().put("mo_02", "1" == it.mo_02)
                    SPUtils.getInstance().put("mo_03", "1" == it.mo_03)
                    SPUtils.getInstance().put("mo_04", "1" == it.mo_04)
                    SPUtils.getInstance().put("mo_05", "1" == it.mo_05)
                    SPUtils.getInstance().put("mo_06", "1" == it.mo_06)
                    SPUtils.getInstance().put("mo_07", "1" == it.mo_07)
                    SPUtils.getInstance().put("mo_08", "1" == it.mo_08)
                    SPUtils.getInstance().put("mo_09", "1" == it.mo_09)
                    SPUtils.getInstance().put("mo_10", "1" == it.mo_10)
                    SPUtils.getInstance().put("mo_11", "1" == it.mo_11)
                    SPUtils.getInstance().put("mo_12", "1" == it.mo_12)
                }
            } catch (exception: Exception) {
                // Failures are only printed, and any writes made before the exception stay stored.
                exception.printStackTrace()
            }

        }
    }
}
