package com.ixmeto.rtd.enabler.types.itso;

/**
 * The ITSO code lists the IPE, value group and log records carry as small numbers: each enum's
 * constants are in code order, so a field's value read off the card is the ordinal of its
 * constant ({@code values()[code]}); a code past the end of a list is not a known code.
 */
public final class ITSOCodeResolver {

    private ITSOCodeResolver() {
    }

    /** The kind of transaction a log or value record tells of (a 4-bit code). */
    public enum EventTypeCode {
        NOT_SPECIFIED,
        ISSUE,
        LOAD,
        USE_ENTRY,
        USE_EXIT,
        USE_SINGLE,
        USE_TRANSFER,
        VALUE_ADD,
        VALUE_DEDUCT,
        REFUND,
        BLOCK,
        UNBLOCK,
        DELETE,
        INSPECTION,
        REPLACEMENT,
        RESERVED
    }

    /** How an amount was paid. */
    public enum PaymentMeansCode {
        NOT_SPECIFIED,
        CASH,
        CHEQUE,
        CREDIT_CARD,
        DEBIT_CARD,
        STORED_VALUE,
        VOUCHER,
        WARRANT,
        ACCOUNT,
        FREE,
        OTHER
    }

    /** The entitlement an entitlement product gives its holder. */
    public enum EntitlementTypeCode {
        NOT_SPECIFIED,
        ELDERLY,
        DISABLED,
        DISABLED_WITH_COMPANION,
        CHILD,
        YOUNG_PERSON,
        STUDENT,
        JOBSEEKER,
        STAFF,
        VETERAN,
        COMPANION,
        OTHER
    }

    /** The concession profile (class) of the holder, as the interoperable profiles list it. */
    public enum ProfileCodeIOP {
        ADULT,
        CHILD,
        YOUNG_PERSON,
        STUDENT,
        ELDERLY,
        DISABLED,
        DISABLED_WITH_COMPANION,
        STAFF,
        JOBSEEKER,
        OTHER
    }

    /** The holder's gender (a 2-bit code). */
    public enum Gender {
        NOT_SPECIFIED,
        MALE,
        FEMALE,
        OTHER
    }

    /** The class of accommodation a ticket is for (a 3-bit code). */
    public enum AccomodationClassCode {
        NOT_SPECIFIED,
        FIRST,
        STANDARD,
        PREMIUM,
        SLEEPER_FIRST,
        SLEEPER_STANDARD,
        ANY,
        RESERVED
    }

    /** Which way a reserved seat faces (a 2-bit code). */
    public enum SeatPositionCode {
        NOT_SPECIFIED,
        FACING,
        BACK_TO_DIRECTION,
        AIRLINE
    }

    /** Which berth a sleeper reservation is for (a 2-bit code). */
    public enum BerthPosition {
        NOT_SPECIFIED,
        UPPER,
        LOWER,
        ANY
    }
}
