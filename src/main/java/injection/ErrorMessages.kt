package injection

import com.southwesttrains.journeyplanner.R

/** The messages of the account screens' dialogs for errors the service does not explain. */
object ErrorMessages {
    /** The customer's details could not be loaded after registering. */
    val customerDetailsError = R.string.register_error_customer_details

    /** Anything else that went wrong. */
    val genericError = R.string.error_generic_error_body
}
