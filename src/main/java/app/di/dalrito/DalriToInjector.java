/*
 * Static setters that each write one of four dependencies straight into the matching field of a
 * DalriToActivity. The assignments compile only while those fields are visible from this package.
 */
package app.di.dalrito;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity;

import app.helpers.NetworkChecker;
import app.evrator.DalriToContract;
import app.dalrito.DalriToView;
import app.session.CustomerSession;

public final class DalriToInjector
{
    /**
     * Each setter only assigns: there is no null check, and a second call replaces the earlier
     * value.
     */
    public static void setFirstDependency( DalriToActivity injectionTarget, CustomerSession authDao )
    {
        injectionTarget.authDao = authDao;
    }

    public static void setSecondDependency( DalriToActivity injectionTarget, NetworkChecker networkHelper )
    {
        injectionTarget.networkHelper = networkHelper;
    }

    public static void setThirdDependency( DalriToActivity injectionTarget, DalriToContract networkManager )
    {
        injectionTarget.networkManager = networkManager;
    }

    public static void setFourthDependency( DalriToActivity injectionTarget, DalriToView presentation )
    {
        injectionTarget.presentation = presentation;
    }
}
