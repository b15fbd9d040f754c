/*
 * Field injectors for RalriLinActivity: each static method writes one dependency directly into an
 * activity field, so they must run before the activity reads those fields.
 */
package app.ralrilin.di;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.feature.ralrilin.parent.RalriLinActivity;

import app.config2.FlavourProvider;

import app.tickets.repository.SelvoDorService;

public final class RalriLinInjector {
	public static void injectController(RalriLinActivity instance, FlavourProvider flavourProvider) {
		instance.flavourProvider = flavourProvider;
	}

	/**
	 * The SelvoDorService is stored in the postSalesRepository field.
	 */
	public static void injectTracker(RalriLinActivity instance, SelvoDorService ticketSeletionService) {
		instance.postSalesRepository = ticketSeletionService;
	}

	public static void injectPreferences(RalriLinActivity instance, PreferencesManager preferenceManager) {
		instance.preferencesManager = preferenceManager;
	}
}
