/*
 * Supplies the dialog's host activity as the context, and the dialog itself as the name listener,
 * for injection.
 */
package app.favourites2;

import android.content.Context;

public class FavouriteStopModule
{
	private FavouriteStopDialogFragment fragment;

	public FavouriteStopModule(FavouriteStopDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	Context provideContext()
	{
		return fragment.getActivity();
	}

	FavouriteNameListener provideEditListener()
	{
		return fragment;
	}
}
