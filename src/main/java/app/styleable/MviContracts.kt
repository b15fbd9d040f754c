package app.styleable

/** A screen's state, as a [ReducerStore] or view model holds and publishes it. */
interface ViewState : ReducerState

interface UiState : ReducerState

/** Something the user did or the screen received, reduced into the next state. */
interface UiEvent : ReducerEvent

interface ViewEvent : ReducerEvent

interface Event : ReducerEvent
