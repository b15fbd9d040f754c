package app.styleable

/** Marker for the events a [ReducerStore] reduces into a new state. */
interface ReducerEvent
