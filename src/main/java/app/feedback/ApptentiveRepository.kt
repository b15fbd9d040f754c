package app.feedback

import javax.inject.Inject

/**
 * The feedback service's repository, bound by AppModule.provideApptentiveRepository. Nothing in
 * the tree calls a member of it yet.
 */
interface ApptentiveRepository

/** The app's ApptentiveRepository, over the app's feedback client. */
class ApptentiveRepositoryImpl @Inject constructor(val apptentiveClient: ApptentiveClient) : ApptentiveRepository
