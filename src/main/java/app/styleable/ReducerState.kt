package app.styleable

/** Marker for the immutable state a [ReducerStore] holds. */
interface ReducerState
