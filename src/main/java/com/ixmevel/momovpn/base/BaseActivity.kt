/*
 * Base for data-binding activities. onCreate calls initParam before any layout exists, then
 * inflates and binds, so initParam must not touch binding. initData runs last and sees the bound
 * viewModel.
 */
package com.ixmevel.momovpn.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ixmevel.momovpn.ads.google.NativeClickListener

/**
 * Inflates the data-binding layout of initContentView, hands viewModel to the binding under
 * initVariableId (0 binds nothing), then runs initParam and initData.
 */
abstract class BaseActivity<V : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    abstract val viewModel: VM?

    abstract fun initContentView(savedInstanceState: Bundle?): Int
    abstract fun initVariableId(): Int
    open fun initParam() {}
    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        // Lets LiveData read by the layout update the views, and stops that observing when this
        // activity is destroyed.
        binding.lifecycleOwner = this
        val variableId = initVariableId()
        if (variableId != 0) {
            // viewModel may be null here, in which case null is bound.
            binding.setVariable(variableId, viewModel)
        }
        initData()
    }

    /** A click on view closes this screen. */
    fun back(view: View) {
        view.setOnClickListener(NativeClickListener(this, 1))
    }

    /**
     * Starts clz with an explicit intent and no extras.
     */
    fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    companion object {
        @JvmStatic
        fun handleViewClick(activity: BaseActivity<*, *>, view: View) {
            activity.finish()
        }
    }
}
