/*
 * A sealed status with two singleton values, Active and Inactive.
 */
package app.smartcard.error

sealed class Status2 {
    object Active : Status2()
    object Inactive : Status2()
}
