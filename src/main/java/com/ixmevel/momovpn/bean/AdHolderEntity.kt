/*
 * Groups an Adv, an enabled flag, an interval and keyed Positions.
 */
package com.ixmevel.momovpn.bean

data class AdHolderEntity(
    val adv: Adv,
    val enabled: Boolean,
    val interval: Int,
    val pos: Map<String, Positions>
)
