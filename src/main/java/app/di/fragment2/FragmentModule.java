/*
 * Holds one MeldaLinFragment and derives the bindings that the factories in this package call.
 * Some methods read the fragment's Activity, Context or parent fragment. Others upcast an injected
 * object to one of its interfaces. createCard and provideHelper construct new objects on each
 * call.
 */
package app.di.fragment2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import app.quanerex.search.QuaneRexAdapter;
import app.quanerex.search.QuaneRexSearchScreen;
import app.quanerex.search.QuaneRexView;
import app.search.MeldaLinPresenter;
import app.search.BusRouteSearcher;
import app.ui.sectionadapter.SectionedAdapter;
import meldalin.MeldaLinFragment;
import meldalin.MeldaLinView;
import ticketrequest.RequestSender;

/**
 * Binds fragment-scoped objects from one MeldaLinFragment; several interfaces resolve to
 * that same fragment instance.
 */
public class FragmentModule {
    private MeldaLinFragment fragment;

    public FragmentModule(MeldaLinFragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        return this.fragment.getActivity();
    }

    QuaneRexAdapter createCard(SectionedAdapter sectionedAdapter, Context context) {
        return new QuaneRexAdapter(sectionedAdapter, context);
    }

    MeldaLinView provideHost() {
        return this.fragment;
    }

    RequestSender provideParent() {
        // The cast throws ClassCastException if the parent fragment does not implement
        // RequestSender; a fragment with no parent yields null, which ParentFactory then rejects.
        return (RequestSender) this.fragment.getParentFragment();
    }

    /**
     * This is only an upcast: the same QuaneRexSearchScreen instance comes back as its
     * QuaneRexView interface, just as provideState and provideTracker return their arguments.
     */
    QuaneRexView provideData(QuaneRexSearchScreen model) {
        return model;
    }

    Context provideContext() {
        return this.fragment.getContext();
    }

    Fragment provideFragment() {
        return this.fragment;
    }

    PermissionFlow provideState(FragmentPermissionHandler permissionHandler) {
        return permissionHandler;
    }

    app.ui.MeldaLinView provideNavigator() {
        return this.fragment;
    }

    BusRouteSearcher provideTracker(MeldaLinPresenter meldaLinPresenter) {
        return meldaLinPresenter;
    }

    /**
     * Returns a new SectionedAdapter on every call; nothing is cached here.
     */
    SectionedAdapter provideHelper() {
        return new SectionedAdapter();
    }
}
