/*
 * Holds a flat set of optional string settings; every field is mutable, so values can be assigned
 * after construction.
 */
package com.ixmevel.momovpn.bean

/**
 * All fields default to null, so the class can be built with no arguments.
 */
data class AppConfig(
    var momo_jd: String? = null,
    var momo_guide: String? = null,
    var mo_01: String? = null,
    var mo_02: String? = null,
    var mo_03: String? = null,
    var mo_04: String? = null,
    var mo_05: String? = null,
    var mo_06: String? = null,
    var mo_07: String? = null,
    var mo_08: String? = null,
    var mo_09: String? = null,
    var mo_10: String? = null,
    var mo_11: String? = null,
    var mo_12: String? = null,
)
