package app.helpers

import android.content.Context

/**
 * The train operators of a service against this build's own operator ([OperatorChecks]); names as
 * the backend gives them ("South Western Railway") are compared without case or spaces.
 */
object OperatorUtils {

    @JvmStatic
    fun isCurrentOperator(operator: String?): Boolean =
        OperatorChecks.isHomeOperator(operator?.lowercase()?.replace(" ", ""))

    /** Whether the operators are this build's operator only, it and others, or others only. */
    @JvmStatic
    fun getTocScope(operators: List<String?>, context: Context): TocScope {
        if (operators.isEmpty()) return TocScope.EMPTY
        val current = operators.count { isCurrentOperator(it) }
        return when (current) {
            operators.size -> TocScope.EXCLUSIVELY_CURRENT_TOC
            0 -> TocScope.NOT_CURRENT_TOC
            else -> TocScope.CURRENT_TOC_PLUS_OTHERS
        }
    }
}
