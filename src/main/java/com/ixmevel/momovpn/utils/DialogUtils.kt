/*
 * Shows a Wi-Fi password dialog over a transparent, dimmed window and passes the entered password
 * back through a callback. A checkbox switches the password field between hidden and plain text.
 * The close and confirm buttons each check the current connection state before acting, and drop
 * repeat taps within a second. Confirm passes on only passwords that are at least 8 characters
 * long after trimming, and leaves dismissing the dialog to the callback.
 */
package com.ixmevel.momovpn.utils

import android.app.Dialog
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.stablevpn.momoproxy.R
import org.strongswan.android.logic.VpnStateService

object DialogUtils {

    /**
     * name fills the wifi_name text view, and a null name leaves it empty; connect receives the
     * trimmed password and the dialog while it is still open.
     */
    fun showConnectWifiDialog(
        context: Context,
        name: String?,
        connect: (pwd: String, dialog: Dialog) -> Unit
    ) {
        val builder = MaterialDialog.Builder(context)
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_connect_wifi, null)
        builder.customView(view)
        // Both the builder background and the window background are transparent, so only the
        // custom layout draws, over a window dimmed to 40 percent.
        builder.backgroundColor = ContextCompat.getColor(builder.context, android.R.color.transparent)
        val dialog = MaterialDialog(builder)
        dialog.window?.setDimAmount(0.4f)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        val passWord = dialog.findViewById<View>(R.id.wifi_pwd) as EditText
        val switch = dialog.findViewById<CheckBox>(R.id.hide_switch)
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                passWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                passWord.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after each toggle.
            passWord.setSelection(passWord.text.toString().length)
        }
        dialog.findViewById<View>(R.id.close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated clicks within one second
                    if (v.tag is Long && System.currentTimeMillis() - (v.tag as Long) < 1000L) {
                        return
                    }
                    val currentConnectNode = getCurrentConnectNode()
                    val connectState =
                        currentConnectNode?.state ?: VpnStateService.State.DISABLED
                    if (connectState == VpnStateService.State.DISABLED || connectState == VpnStateService.State.CONNECTED) {
                        dialog.dismiss()
                    }else{
                        ToastUtils.showShort("Please Wait")
                    }
                    // The stamp is stored even when only the wait message was shown, so a tap at
                    // 5000 ms blocks taps until 6000 ms; ignored taps do not move the stamp.
                    v.tag = System.currentTimeMillis()
                }
            })
        dialog.findViewById<View>(R.id.Confirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated clicks within one second
                    if (v.tag is Long && System.currentTimeMillis() - (v.tag as Long) < 1000L) {
                        return
                    }
                    val currentConnectNode = getCurrentConnectNode()
                    val connectState =
                        currentConnectNode?.state ?: VpnStateService.State.DISABLED
                    if (connectState == VpnStateService.State.DISABLED || connectState == VpnStateService.State.CONNECTED) {
                        // Trimming drops leading and trailing spaces and control characters, so "
                        // abc1234 " becomes 7 characters and is rejected.
                        val pwdStr = passWord.text.toString().trim { it <= ' ' }
                        if (pwdStr.length < 8) {
                            ToastUtils.showShort(R.string.pwd_larger)
                        } else {
                            // The dialog stays open here; the callback decides when to dismiss it.
                            connect.invoke(pwdStr,dialog)
                        }
                    }else{
                        ToastUtils.showShort("Please Wait")
                    }
                    v.tag = System.currentTimeMillis()
                }
            })
        dialog.findViewById<TextView>(R.id.wifi_name)
            .text = name
    }
}
