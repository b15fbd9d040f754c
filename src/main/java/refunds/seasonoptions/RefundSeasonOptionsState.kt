/*
 * Immutable UI state for the refund season options screen, with a default for every field.
 */
package refunds.seasonoptions

import app.refunds.RefundTicket
import app.styleable.UiState
import java.util.Calendar

/**
 * lastUsedDate defaults to the current time, read when each instance is created.
 */
data class RefundSeasonOptionsState(
  val ticket: RefundTicket? = null,
  val seasonDateStarted: Boolean = false,
  val continueButtonEnabled: Boolean = false,
  val lastUsedDate: Calendar = Calendar.getInstance(),
  val isGoldCard: Boolean = false,
  val goldCardReturnOption: RefundSeasonOption = RefundSeasonOption.NONE
) : UiState
