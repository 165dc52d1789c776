/*
 * Groups a cfg value with three separate lists of Position entries.
 */
package com.ixmevel.momovpn.bean

data class Positions(
    val cfg: cfg,
    val position: List<Position>,
    val gg: List<Position>,
    val fb: List<Position>,
)
