package app.account.models

import hy.c_2
import java.util.ArrayList

/**
 * Titles start as an empty list rather than null when absent.
 */
data class Data(
    @c_2("titles") var titles: ArrayList<Title> = ArrayList()
)
