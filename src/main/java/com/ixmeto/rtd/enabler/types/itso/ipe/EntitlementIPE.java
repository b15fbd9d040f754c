/*
 * Serves as the shared base for entitlement IPEs: it holds decoded fields that subclasses fill and
 * exposes them through getters. Several flags are not stored on their own but are read on demand
 * from bits of idFlags, and one is read from the header bitmap, so those values must be in place
 * before the matching methods are called. Each subclass decides, through isHalfDayOfWeekPresent,
 * whether the valid-at-or-from location is present.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.HalfDayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.util.Calendar;

public abstract class EntitlementIPE extends IPE {
	/**
	 * Packed flag bits, decoded by getGender, isPersonalised, isURIPresent, isCompanionAllowed,
	 * getPrintTicket, isDepositRefundable and isShellDepRefundable.
	 */
	protected short idFlags;
	protected ITSOCodeResolver.ProfileCodeIOP concClass;
	protected ITSOCodeResolver.EntitlementTypeCode entitlementCode;
	protected int cpicc;
	protected int holderID;
	protected int secondaryHolderID;
	protected Calendar entitlementExpDate;
	protected short removeDate;
	protected boolean roundingFlag;
	protected boolean roundingValueFlag;
	protected Amount deposit;
	protected LOC1 validAtOrFrom;
	protected LOC1 validTo;
	protected HalfDayOfWeek halfDayOfWeek;
	protected byte passbackTime;
	protected boolean areRoundingFlagsEnabled;

	/**
	 * Assigns none of the protected fields, so their values come from the superclass constructor
	 * or from a subclass.
	 */
	protected EntitlementIPE(IPEDirEntry dirEntry, byte[] sectors, int offset) {
		super(dirEntry, sectors, offset);
	}

	public boolean getAreRoundingFlagsEnabled() {
		return this.areRoundingFlagsEnabled;
	}

	public int getCPICC() {
		return this.cpicc;
	}

	public ITSOCodeResolver.ProfileCodeIOP getConcClass() {
		return this.concClass;
	}

	public Amount getDeposit() {
		return this.deposit;
	}

	public ITSOCodeResolver.EntitlementTypeCode getEntitlementCode() {
		return this.entitlementCode;
	}

	public Calendar getEntitlementExpDate() {
		return this.entitlementExpDate;
	}

	public ITSOCodeResolver.Gender getGender() {
		// gender is held in bits 1-2 of the ID flags
		final int ordinal = ((this.idFlags & 0x6) >> 1);
		final ITSOCodeResolver.Gender gender = ITSOCodeResolver.Gender.values()[ordinal];

		return gender;
	}

	public HalfDayOfWeek getHalfDayOfWeek() {
		return this.halfDayOfWeek;
	}

	public int getHolderID() {
		return this.holderID;
	}

	public short getIdFlags() {
		return this.idFlags;
	}

	public byte getPassbackTime() {
		final byte passback = this.passbackTime;

		return passback;
	}

	public boolean getPrintTicket() {
		final boolean printTicket = ByteUtils.isBitSet(this.idFlags, 5);

		return printTicket;
	}

	public short getRemoveDate() {
		return this.removeDate;
	}

	public int getSecondaryHolderID() {
		return this.secondaryHolderID;
	}

	public LOC1 getValidAtOrFrom() {
		return this.validAtOrFrom;
	}

	public LOC1 getValidTo() {
		return this.validTo;
	}

	public boolean isCompanionAllowed() {
		final boolean companionAllowed = ByteUtils.isBitSet(this.idFlags, 4);

		return companionAllowed;
	}

	public boolean isDepositRefundable() {
		final boolean depositRefundable = ByteUtils.isBitSet(this.idFlags, 6);

		return depositRefundable;
	}

	public abstract boolean isHalfDayOfWeekPresent();

	public boolean isPersonalised() {
		final boolean isPersonalised = ByteUtils.isBitSet(this.idFlags, 0);

		return isPersonalised;
	}

	public boolean isRoundingFlag() {
		return this.roundingFlag;
	}

	public boolean isRoundingValueFlag() {
		return this.roundingValueFlag;
	}

	public boolean isSecondaryHolderIDPresent() {
		// Reads bit 1 of the header bitmap rather than idFlags, so it depends on the header having
		// been parsed.
		final boolean isBitSet = ByteUtils.isBitSet(this.getHeader()
				.getBitMap(), 1);

		return isBitSet;
	}

	public boolean isShellDepRefundable() {
		final boolean shellDepRefundable = ByteUtils.isBitSet(this.idFlags, 7);

		return shellDepRefundable;
	}

	public boolean isURIPresent() {
		final boolean uriPresent = ByteUtils.isBitSet(this.idFlags, 3);

		return uriPresent;
	}

	/**
	 * Uses the same test as the half-day-of-week field, so subclasses control both through one
	 * method.
	 */
	public boolean isValidAtOrFromPresent() {
		return this.isHalfDayOfWeekPresent();
	}
}
