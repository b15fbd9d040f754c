package garvoria.model

import hy.c_2

/**
 * Holds the "self" link from the response, which may be null.
 */
data class Links(

    @field:c_2("self")
    var self: String? = null
)
