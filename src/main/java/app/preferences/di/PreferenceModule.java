/*
 * Dagger module backed by a single SettingsFragment. It exposes that fragment's Activity, Context,
 * PreferenceScreen and the fragment itself as SettingsListener. It also binds several interfaces
 * to their concrete classes by returning the injected argument unchanged. The provide factories
 * below call these methods and reject any null result.
 */
package app.preferences.di;

import android.app.Activity;
import android.content.Context;

import androidx.preference.PreferenceScreen;

import app.settings.SettingsFragment;
import app.settings.SettingsListener;

import app.ui.settings.SettingsScreen;
import app.ui.settings.SettingsView;

import feedback2.FeedbackNavigator;
import feedback2.FeedbackNavigatorImpl;

import settings.SettingsActions;
import settings.SettingsPresenter;

public class PreferenceModule {
	private SettingsFragment fragment;

	/**
	 * Fragment getActivity and getContext return null while the fragment is detached; the matching
	 * factories then throw instead of injecting null.
	 */
	Activity provideActivity() {
		return fragment.getActivity();
	}

	Context provideContext() {
		return fragment.getContext();
	}

	PreferenceScreen providePreferenceScreen() {
		return fragment.getPreferenceScreen();
	}

	/**
	 * The binding methods here only narrow the argument's type, so the caller sees the
	 * implementation under its interface.
	 */
	FeedbackNavigator provideSettingsNavigator(FeedbackNavigatorImpl settingsNavigatorImpl) {
		return settingsNavigatorImpl;
	}

	SettingsListener providePreferenceHost() {
		return fragment;
	}

	SettingsActions provideLegalNavigator(SettingsPresenter settingsPresenter) {
		return settingsPresenter;
	}

	SettingsView provideAboutNavigator(SettingsScreen settingsScreen) {
		return settingsScreen;
	}

	public PreferenceModule(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
