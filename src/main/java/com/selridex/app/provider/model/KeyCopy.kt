/*
 * Pairs an optional key with its optional copy text, and either may be null.
 */
package com.selridex.app.provider.model

data class KeyCopy(
    val key: String?,
    val copy: String?
)
