/*
 * Assigns ElviRiaFragment's injected fields from outside the class, one static setter per field,
 * so those fields cannot be private. No setter reads another's field, so they may run in any
 * order.
 */
package app.garverex;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import tracking.AnalyticsTracker;

import app.delivery.DeliveryAnalytics;

import app.elviria.DeliveryService;

import app.analytics.AnalyticsImpl;

import app.helpers.NetworkChecker;

import ticket.delivery.presenter.PaymentProvider;

/**
 * Field setters for ElviRiaFragment; each assigns one field directly with no null check.
 */
public final class ElviRiaInjector {
  /**
   * Setter names do not follow the field they fill: setSession sets networkHelper, setSettings
   * sets networkManager and setCoordinator sets apptentiveTracking, so pick the setter by its
   * parameter type.
   */
  public static void setSession(ElviRiaFragment instance, NetworkChecker networkHelper) {
    instance.networkHelper =networkHelper;
  }

  public static void setSettings(ElviRiaFragment instance, PaymentProvider networkManager) {
    instance.networkManager =networkManager;
  }

  public static void setAnalytics(ElviRiaFragment instance, AnalyticsImpl analytics) {
    instance.analytics =analytics;
  }

  public static void setPreferences(ElviRiaFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager =preferencesManager;
  }

  /**
   * setRepository fills presentation and setNavigation fills elviRiaAnalytics, again named apart
   * from their fields.
   */
  public static void setRepository(ElviRiaFragment instance, DeliveryService presentation) {
    instance.presentation =presentation;
  }

  public static void setNavigation(ElviRiaFragment instance,
      DeliveryAnalytics elviRiaAnalytics) {
    instance.elviRiaAnalytics =elviRiaAnalytics;
  }

  public static void setSecureStorage(ElviRiaFragment instance,
      SecureStorageManager secureStorageManager) {
    instance.secureStorageManager =secureStorageManager;
  }

  public static void setView(ElviRiaFragment instance, ElviRiaCallbacks navigator) {
    instance.navigator =navigator;
  }

  public static void setCoordinator(ElviRiaFragment instance,
      AnalyticsTracker apptentiveTracking) {
    instance.apptentiveTracking =apptentiveTracking;
  }
}
