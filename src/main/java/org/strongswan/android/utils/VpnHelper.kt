/*
 * Keeps one process-wide mutable string set; adding a duplicate or removing an absent entry leaves
 * it unchanged.
 */
package org.strongswan.android.utils

object VpnHelper {
    var disallowedList = mutableSetOf<String>()

    fun addDisAllowedList(pkn: String) {
        disallowedList.add(pkn)
    }

    fun removeDisAllowedList(pkn: String) {
        disallowedList.remove(pkn)
    }
}
