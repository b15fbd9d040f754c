/*
 * Shows one bus ticket add-on passed in through the intent, and uses its usable-from and usable-to
 * times to decide whether presenter runs a countdown, shows the start time or marks it expired.
 * onCreate binds the layout, then gives presenter the root view and the add-on, then picks the
 * state. Without an add-on the activity finishes before any presenter call. Each resume calls
 * onReady on lorsaRixPresenter and, for ticket types 1 to 3, one more per-type call. Destruction
 * stops the countdown.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller;

import static app.util2.DateUtils.utcDateTimeParser;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.model.Addon;
import app.ui.binding3.ActivityGalreVanBinding;
import dalsavio.DalsaVioView;
import app.garterex.BusLorsaRix;
import app.ui.BaseActivity;
import galrevan.GalreVanModule;
import busticket.GalreVanView;

import java.text.ParseException;
import java.util.Date;

public class GalreVanActivity extends BaseActivity implements GalreVanView {

    private Addon addon;

    /**
     * Both presenters are package-visible so GalreVanInjector can set them, and they must be set
     * before onCreate and onResume read them.
     */
    DalsaVioView presenter;
    BusLorsaRix lorsaRixPresenter;

    /**
     * The add-on travels under the "bus_ticket" extra that onCreate reads back, and the result
     * goes back to the fragment under requestCode.
     */
    public static void start( Fragment fragment, int requestCode, Addon addon ){
        Intent intent = new Intent( fragment.getContext(), GalreVanActivity.class );
        intent.putExtra( "bus_ticket", addon );
        fragment.startActivityForResult( intent, requestCode );
    }

    @Override
    protected void setupActivityViews(){
        App.getInstance().getAppComponent().galreVanInjector( new GalreVanModule(this) ).inject( this );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        ActivityGalreVanBinding binding = ActivityGalreVanBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        addon = getIntent().getParcelableExtra( "bus_ticket" );
        // A missing extra ends the screen here, before presenter or showTicketState can touch a
        // null add-on.
        if( addon == null ){
            finish();
            return;
        }

        presenter.onViewCreated( binding.getRoot(), savedInstanceState );
        presenter.showAddon( addon );

        showTicketState();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ){
        switch( item.getItemId() ){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected( item );
    }

    // Counts down while the ticket is usable, shows its start before that and marks it expired after its end.
    private void showTicketState(){
        try{
            Date now = new Date();
            Date readyFrom = utcDateTimeParser.parse( addon.getReadyToUseFrom() );
            Date readyTo = utcDateTimeParser.parse( addon.getReadyToUseTo() );

            // Both checks are strict. With now 17:00 and readyTo 18:00, a readyFrom of 16:00
            // starts the countdown and a readyFrom of 17:30 shows the start time. A readyFrom of
            // exactly 17:00 also shows the start time, and a now equal to readyTo counts as
            // expired.
            if( readyTo.after( now ) ){
                if( readyFrom.before( now ) ){
                    presenter.startCountdown();
                }else{
                    presenter.showValidFrom();
                }
            }else{
                presenter.showExpired();
            }

        }catch( ParseException e ){
            // An add-on time that cannot be parsed closes the screen instead of showing any state.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Called whichever state showTicketState picked, since that choice is not recorded.
        presenter.stopCountdown();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The screen views are sent again on every resume.
        updateActions();
    }

    /**
     * Reads addon, which onCreate sets before the activity resumes.
     */
    protected void updateActions(){
        lorsaRixPresenter.onReady();
        // The screen itself is tracked first; only types 1, 2 and 3 add a ticket-type screen
        // view.
        switch( addon.getTicketType() ){
            case 1:
                lorsaRixPresenter.showBusDayTickets();
                break;
            case 2:
                lorsaRixPresenter.showBusWeekTickets();
                break;
            case 3:
                lorsaRixPresenter.showBusMonthTickets();
                break;
        }
    }

}
