/*
 * A five-second animator fills the bar and doubles as the ad timeout. Its end and the ad-load
 * callback both call goOn, and gone lets only the first call through.
 */
package com.ixmevel.momovpn.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel as y
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.bean.AdLoadBean
import com.ixmevel.momovpn.databinding.ActivityOpenBinding
import com.stablevpn.momoproxy.R

/**
 * The launcher: fills the progress bar while the app-open ad loads, shows the ad when it is ready
 * (or when the bar is full), then opens MainActivity with first = 1: a start from the launcher
 * loads the node list again.
 */
class OpenActivity : BaseActivity<ActivityOpenBinding, y>() {
    override val viewModel: y? = null

    private val openAd = AdLoadBean(AdSdk.AD_ID_SPLASH, 2)
    private var progress: ValueAnimator? = null
    private var gone = false

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_open

    override fun initVariableId(): Int = 0

    override fun initData() {
        progress = ValueAnimator.ofInt(0, 100).setDuration(5000).apply {
            addUpdateListener { binding.progress.progress = it.animatedValue as Int }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    goOn()
                }
            })
            start()
        }
        // The callback comes only after a successful (or still fresh) load; a failed load leaves
        // the bar to run out.
        openAd.loadAd(this, AD_POS_OPEN) { goOn() }
    }

    private fun goOn() {
        if (gone) return
        gone = true
        // Listeners are removed first because cancel fires onAnimationEnd, which would call goOn
        // again.
        progress?.removeAllListeners()
        progress?.cancel()
        // Shows a full bar even when the ad arrived before the animator finished.
        binding.progress.progress = 100
        // No container is passed, and MainActivity starts only from the show callback.
        openAd.showAd(this, AD_POS_OPEN, null) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("first", 1))
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the animator so its update listener never touches binding after this screen is
        // gone.
        progress?.removeAllListeners()
        progress?.cancel()
        super.onDestroy()
    }

    companion object {
        /** No stored flag switches the app-open ad, so it is always on. */
        const val AD_POS_OPEN = "open"
    }
}
