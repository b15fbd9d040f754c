/*
 * Events that CapacityReducer turns into new CapacityState values, kept in a sealed hierarchy so
 * the reducer's when covers every case without an else. The singleton objects compare by identity.
 * SuccessEvent and TrainIdChangedEvent define value equality by hand, while SelectTrainEvent keeps
 * reference equality, so two with equal fields are not equal.
 */
package app.capacity

import app.styleable.ReducerEvent
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity

sealed class CapacityEvent : ReducerEvent {
    class SuccessEvent(
        val trainId: String,
        val capacityMap: HashMap<String, RailCapacity>
    ) : CapacityEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessEvent) return false

            if (trainId != other.trainId) return false
            // HashMap equality compares entries, so two maps with the same keys and equal values
            // match whatever their insertion order.
            if (capacityMap != other.capacityMap) return false

            return true
        }

        override fun hashCode(): Int {
            var result = trainId.hashCode()
            result = 31 * result + capacityMap.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnSuccess(trainId=$trainId, capacityMap=$capacityMap)"
        }
    }

    /** The user picked a train: its capacity becomes the current one, added to those known. */
    class SelectTrainEvent(
        val trainId: String,
        val capacityMap: HashMap<String, RailCapacity>
    ) : CapacityEvent()

    /**
     * The reducer marks this as LOADING and keeps the current train and map.
     */
    object LoadingEvent : CapacityEvent()

    object FailedEvent : CapacityEvent()

    object ResetEvent : CapacityEvent()

    class TrainIdChangedEvent(val trainId: String) : CapacityEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrainIdChangedEvent) return false

            if (trainId != other.trainId) return false

            return true
        }

        override fun hashCode(): Int {
            return trainId.hashCode()
        }

        override fun toString(): String {
            return "OnTrainIdChanged(trainId=$trainId)"
        }
    }
}
