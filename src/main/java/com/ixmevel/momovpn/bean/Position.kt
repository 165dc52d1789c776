/*
 * Holds the settings for one slot, built from an id string and a type string.
 */
package com.ixmevel.momovpn.bean

class Position(
    pos: String,
    type: String,
) {
    var ratio = 0
    var type_ratio = 0
    var adv = "google"
    var unit_id = ""
    var code = ""
    var limit_click_count = Int.MAX_VALUE
    var limit_show_count = Int.MAX_VALUE

    var pos_id = pos
    /**
     * Non-numeric type text, such as "x", gives 0.
     */
    var ad_type = type.toIntOrNull() ?: 0
}
