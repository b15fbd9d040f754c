/*
 * Wraps one MoreFragment and derives from it what the factories in this package supply: its parent
 * as a navigator, itself as callbacks, its activity, a new menu adapter, a presenter bound as
 * MenuView, and an inflated sections menu. Every method reads the fragment at call time, so the
 * results depend on whether it is attached at that moment.
 */
package app.di.fragment3;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.widget.PopupMenu;

import com.southwesttrains.journeyplanner.R;

import app.journey.menu.MenuAdapter;
import app.journey.menu.MenuPresenter;
import app.journey.menu.MenuView;
import app.more.MoreFragment;
import app.more.MoreTabNavigator;
import app.more.MoreTabView;

public class FragmentModule
{
    private MoreFragment fragment;

    public FragmentModule(final MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A parent that is not a MoreTabNavigator throws ClassCastException; a missing parent gives
     * null, which ParentFragmentFactory rejects.
     */
    MoreTabNavigator provideParentFragment()
    {
        return (MoreTabNavigator) fragment.getParentFragment();
    }

    MoreTabView provideCallbacks()
    {
        return fragment;
    }

    Activity provideActivity()
    {
        return fragment.getActivity();
    }

    MenuAdapter provideController()
    {
        return new MenuAdapter();
    }

    MenuView bindController(final MenuPresenter presenter)
    {
        return presenter;
    }

    /**
     * A PopupMenu with no anchor view is created only to get an empty Menu, which the activity's
     * inflater fills from more_sections_menu. The popup itself is never shown.
     */
    Menu createMenu(final Activity activity)
    {
        final Context context = fragment.getContext();
        final Menu menu = new PopupMenu(context, null).getMenu();

        final MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.more_sections_menu, menu);

        return menu;
    }
}
