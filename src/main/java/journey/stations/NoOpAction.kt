package journey.stations

// Shared action lambda: no operation
internal object NoOpAction : () -> Unit {
  /**
   * Does nothing, so a button works without wiring a handler.
   */
  override fun invoke() {}
}
