package errors

/**
 * A 401 from the account service that carried no error entries: the session is not (or no longer)
 * signed in.
 */
class UnauthorisedException : Exception("Unauthorised")
