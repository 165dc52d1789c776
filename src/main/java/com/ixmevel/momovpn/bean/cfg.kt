package com.ixmevel.momovpn.bean

/**
 * The cfg block of Positions; it carries no fields the app reads.
 */
class cfg
