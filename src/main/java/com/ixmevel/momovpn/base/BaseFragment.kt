/*
 * Base for data-binding fragments. onCreateView inflates the layout of initContentView without
 * attaching it. onViewCreated then binds viewModel and runs initParam and initData. Unlike
 * BaseActivity, initParam runs after binding exists, and both hooks run again each time the view
 * is recreated.
 */
package com.ixmevel.momovpn.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment counterpart of BaseActivity: binds the layout of initContentView and runs initParam and
 * initData once the view exists.
 */
abstract class BaseFragment<V : ViewDataBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: V
    abstract val viewModel: VM?

    abstract fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int
    abstract fun initVariableId(): Int
    open fun initParam() {}
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        // Uses the view lifecycle, not the fragment's, so layout observers stop when the view is
        // destroyed even while the fragment is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val variableId = initVariableId()
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel)
        }
        initParam()
        initData()
    }

    fun startActivity(clz: Class<*>) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        startActivity(Intent(requireContext(), clz))
    }

    companion object {
        /** A click on view closes the screen that holds this fragment. */
        @JvmStatic
        fun handleViewClick(fragment: BaseFragment<*, *>, view: View) {
            fragment.requireActivity().finish()
        }
    }
}
