/*
 * Holder for a section header row: it looks up the header text and parent layout once in the
 * constructor and inherits click forwarding from SelectableViewHolder.
 */
package app.journey.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

public class JourneyHeaderViewHolder extends SelectableViewHolder {
  public TextView headerText;
  public LinearLayout parentLayout;

  public JourneyHeaderViewHolder(View itemView) {
    super(itemView);
    this.headerText = (TextView)itemView.findViewById(R.id.txtHeader);
    this.parentLayout = (LinearLayout)itemView.findViewById(R.id.parent_layout);
  }

  public void setHeaderText(String headerText) {
    this.headerText.setText(headerText);
  }
}
