/*
 * Unchecked exception that carries an ad error message, which may be null.
 */
package com.ixmevel.momovpn.ads

class AdException(ex: String?) : RuntimeException(ex)
