package app.lifecycle

import org.koin.core.component.KoinComponent

/** A use case or presenter that lives in, and may take its collaborators from, the Koin graph. */
interface LifecycleScopeProvider : KoinComponent
