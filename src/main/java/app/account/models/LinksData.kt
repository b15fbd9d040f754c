package app.account.models

import hy.c_2

/**
 * The self link defaults to null when the key is absent.
 */
data class LinksData(@c_2("self") var self: String? = null)
