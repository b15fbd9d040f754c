/*
 * Discards every Unit value, so collecting with it only runs the upstream flow.
 */
package app.plan

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector: FlowCollector<Unit> {

  public override suspend fun emit(`value`: Unit): Unit
  {
  }

}
