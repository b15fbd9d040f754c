/*
 * Lets the user rename a favourite stop in a themed dialog. onCreateDialog injects the
 * presentation and inflates the layout. It then hands the presentation the bound view, along with
 * the favourite and the first-time flag read from the arguments, before the presentation builds
 * and shows the alert. The confirm button leads back to onCustomNameEntered, which writes the name
 * onto the favourite and passes it to the save listener.
 */
package app.favourites2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentManager;

import com.selridex.app.App;
import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.FavouriteStopDialogBinding;

/**
 * Dialog for naming a favourite stop. Its state comes from arguments; the save listener is a
 * plain field, which after recreation is taken from the parent fragment or activity.
 */
public class FavouriteStopDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements FavouriteNameListener
{

	/**
	 * Set during injection in onCreateDialog, through FavouriteStopDialogFragmentInjector.
	 */
	FavouriteStopPresentation presentation;
	private Favourite favourite;
	private boolean favouritedFirstTime;
	private FavouriteSaveListener saveListener;
	private ContextThemeWrapper themedContext;

	private void injectDependencies()
	{
		App.getInstance().getAppComponent().plusEditFavourite(new FavouriteStopModule(this)).inject(this);
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Injection must come first, because presentation is null until it runs.
		injectDependencies();
		themedContext =  new ContextThemeWrapper(getActivity(), R.style.FavouriteStopAlertDialogInternal);
		LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FavouriteStopDialogBinding binding =  FavouriteStopDialogBinding.inflate(inflater);
		// The same root view is bound here and then shown, so the presentation's binding refers to
		// the dialog's own views.
		presentation.bindView(binding.getRoot(), themedContext);
		Bundle args = getArguments();
		// Requires arguments as written by Builder.show; a dialog created without them has no
		// Bundle to read here.
		favourite = (Favourite) args.getSerializable("favourite_stop");
		favouritedFirstTime = args.getBoolean("favourited_first_time");
		presentation.setFavourite(favourite);
		presentation.setFirstTime(favouritedFirstTime);
		// showDialog has already called show on the alert before returning it.
		return presentation.showDialog(binding.getRoot(), themedContext);
	}

	public static class Builder {

		private final FragmentManager fragmentManager;
		private FavouriteSaveListener saveListener;
		private Favourite favourite;
		/**
		 * Stays false unless setFavouritedFirstTime is called before show.
		 */
		private boolean favouriteFirstTime;

		public Builder(FragmentManager fragmentManager, FavouriteSaveListener saveListener, Favourite favourite) {
			this.fragmentManager = fragmentManager;
			this.saveListener = saveListener;
			this.favourite = favourite;
		}

		public void show()
		{
			Bundle args = new Bundle();
			FavouriteStopDialogFragment stopDialogFragment = new FavouriteStopDialogFragment();
			stopDialogFragment.setSaveListener(saveListener);
			args.putSerializable("favourite_stop", favourite);
			args.putBoolean("favourited_first_time", favouriteFirstTime);
			stopDialogFragment.setArguments(args);
			stopDialogFragment.show(fragmentManager, "");
		}

		public Builder setFavouritedFirstTime(boolean favouritedFirstTime)
		{
			this.favouriteFirstTime = favouritedFirstTime;
			return this;
		}
	}

	@Override public void onCustomNameEntered(String customName)
	{
		// The name is written even when no listener is found, so the in-memory favourite changes
		// either way.
		favourite.setCustomName(customName);
		// After recreation the listener is taken from the parent fragment or activity, if either implements it.
		if (saveListener == null) {
			if (getParentFragment() instanceof FavouriteSaveListener) {
				saveListener = (FavouriteSaveListener) getParentFragment();
			} else if (getActivity() instanceof FavouriteSaveListener) {
				saveListener = (FavouriteSaveListener) getActivity();
			} else {
				return;
			}
		}
		saveListener.saveFavourite(favourite);
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
	}

	public void setSaveListener(FavouriteSaveListener saveListener) {
		this.saveListener = saveListener;
	}
}
