/*
 * Compound view that inflates an alert layout into itself and shows either free text or a summary
 * of a disruption list. With more than one disruption it shows a count string from resources, and
 * with exactly one it shows that disruption's title.
 */
package com.selridex.app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selridex.app.model.route.Disruption;
import app.ui.binding3.AlertBinding;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class AlertView extends RelativeLayout
{

    String text = String.valueOf( false );
    private AlertBinding binding;

    public AlertView( final Context context, AttributeSet attrs )
    {
        super( context, attrs );

        inflateLayout( context );
    }

    public AlertView( final Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );

        inflateLayout( context );
    }

    private void inflateLayout( final Context context )
    {
        // Inflated with attachToParent false and then added with addView, so the layout root
        // becomes a child of this RelativeLayout.
        binding = AlertBinding.inflate(LayoutInflater.from( context ),this,false);
        addView( binding.getRoot() );
    }

    public void setText( String text )
    {
        binding.alertMessage.setText( text );
    }

    public void setDisruptions( List<Disruption> disruptions)
    {

        // Runs on every call, so setting disruptions always reveals the alert layout.
        binding.alertLayout.setVisibility(VISIBLE);
        String status;
        {
            // The list must not be empty, since the else branch reads element 0. For example, two
            // disruptions give the disruption_many_size string formatted with 2.
            if(disruptions.size() >1)
            {
                status = getResources().getString(R.string.disruption_many_size, disruptions.size());
            }
            else
            {
                status = disruptions.get(0).getAttributes().getTitle();
            }
        }

        binding.alertMessage.setText(status);
    }

}
