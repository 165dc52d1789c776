/*
 * Declares Adv, an empty class with no members or state.
 */
package com.ixmevel.momovpn.bean

class Adv
