/*
 * Inflates one layout that holds a panel per garvoria type, looks up every panel and the shared
 * header, then compares the intent's "type" string against eight fixed keys. The matching branch
 * writes the header text, makes that one panel visible and turns on link handling for the text
 * views inside it. An unknown or absent key leaves every panel and the header as the layout
 * defines them. Toolbar setup runs after the branch in every case, and its navigation click is the
 * only route into onClick.
 */
package com.selridex.myaccount;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

/**
 * Shows the information panel for one garvoria type, chosen by the "type" intent extra. Toolbar
 * navigation closes the screen.
 */
public final class MyRaildCardInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts as the empty string and is reassigned only inside the extras check, so the equals
     * chain never sees null; with an extras bundle that lacks "type", it becomes the four-letter
     * text "null" and matches no branch.
     */
    private String garvoriaType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, and the layout must be set before any findViewById call
        // below, or every lookup returns null and the first setText or setVisibility throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_garvoria_info);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // All eight panels are fetched up front although at most one is used; the code only ever
        // sets a panel VISIBLE and never hides one, so the others keep the visibility the layout
        // gives them.
        ConstraintLayout garvoriaTwoTogetherLayout = (ConstraintLayout) this.findViewById(R.id.garvoriaTwoTogetherLayout);
        TextView headerTitle = (TextView) this.findViewById(R.id.headerTitle);
        ConstraintLayout garvoria1617Layout = (ConstraintLayout) this.findViewById(R.id.garvoria1617Layout);
        ConstraintLayout garvoria1625Layout = (ConstraintLayout) this.findViewById(R.id.garvoria1625Layout);
        ConstraintLayout obteza630Layout = (ConstraintLayout) this.findViewById(R.id.obteza630Layout);
        ConstraintLayout devonandCornwallLayout = (ConstraintLayout) this.findViewById(R.id.devonAndCornwallLayout);
        ConstraintLayout networkLayout = (ConstraintLayout) this.findViewById(R.id.networkLayout);
        ConstraintLayout familyFriendsLayout = (ConstraintLayout) this.findViewById(R.id.familyFriendsLayout);
        ConstraintLayout shenoirLayout = (ConstraintLayout) this.findViewById(R.id.seniorLayout);
        // String concatenation renders a missing extra as the text null, so this line, which
        // prints to standard output (routed to logcat on Android), cannot throw even when the
        // intent has no "type".
        String data = "datahere" + getIntent().getStringExtra("type");
        System.out.println(data);

        // getExtras is null when the intent carries no extras at all; then no branch runs, no
        // panel is shown and the header keeps its layout text, but the toolbar below is still set
        // up.
        if (getIntent().getExtras() != null) {
            // String.valueOf picks its Object overload here, so a null extra becomes "null" rather
            // than null, which keeps the equals calls below from throwing.
            this.garvoriaType = String.valueOf(getIntent().getStringExtra("type"));
            // Keys are matched with case-sensitive equals in a fixed order, and the branches are
            // exclusive; a key such as "Garvoria1625", or any value outside the eight listed,
            // falls through with nothing made visible.
            if (this.garvoriaType.equals("garvoriaTwoTogether")) {
                headerTitle.setText("Two Together Garvoria");
                garvoriaTwoTogetherLayout.setVisibility(View.VISIBLE);
                // A lookup inside a branch returns null if the id is missing from the inflated
                // layout, and the cast fails with ClassCastException if the view is not a
                // TextView; either way onCreate throws.
                TextView browseTwoTogetherGarvoria = (TextView) this.findViewById(R.id.browseTwoTogetherGarvoria);
                // LinkMovementMethod lets any link spans in this view's text respond to taps;
                // without it the text still shows, but tapping a link does nothing. Each branch
                // repeats this for every linked view in its own panel.
                browseTwoTogetherGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView browseTwoTogetherGarvoriaInfo = (TextView) this.findViewById(R.id.browseTwoTogetherGarvoriaInfo);
                browseTwoTogetherGarvoriaInfo.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreDiscountAndSave = (TextView) this.findViewById(R.id.twoTogetherFindOutMoreDiscountAndSave);
                findOutMoreDiscountAndSave.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreBuyingTickets = (TextView) this.findViewById(R.id.twoTogetherFindOutMoreBuyingTickets);
                findOutMoreBuyingTickets.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (this.garvoriaType.equals("garvoriaSenior")) {
                headerTitle.setText("Senior Garvoria");
                shenoirLayout.setVisibility(View.VISIBLE);
                TextView browseGarvoria = (TextView) this.findViewById(R.id.seniorBrowseGarvoria);
                browseGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findoutMoreDiscountSave = (TextView) this.findViewById(R.id.seniorFindOutMoreDiscountSave);
                findoutMoreDiscountSave.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findoutMoreBuyingTickets = (TextView) this.findViewById(R.id.seniorFindOutMoreBuyingTickets);
                findoutMoreBuyingTickets.setMovementMethod(LinkMovementMethod.getInstance());
                TextView browseItemGarvoria = (TextView) this.findViewById(R.id.seniorBrowseItemGarvoria);
                browseItemGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView garvoriaEligibility = (TextView) this.findViewById(R.id.seniorGarvoriaEligibility);
                garvoriaEligibility.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("garvoriaFamilyFriends")) {
                headerTitle.setText("Family & Friends Garvoria");
                familyFriendsLayout.setVisibility(View.VISIBLE);
                TextView browseGarvoria = (TextView) this.findViewById(R.id.familyFriendsBrowseGarvoria);
                browseGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreDiscount = (TextView) this.findViewById(R.id.familyFriendsFindOutMoreDiscount);
                findOutMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView buyingFamilyFriendGarvoria = (TextView) this.findViewById(R.id.buyingFamilyFriendsGarvoria);
                buyingFamilyFriendGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView garvoriaEligibility = (TextView) this.findViewById(R.id.familyFriendsGarvoriaEligibility);
                garvoriaEligibility.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("garvoria1625")) {
                // For type "garvoria1625", the header reads "16-25 Garvoria", garvoria1625Layout
                // becomes visible and its four text views get link handling; the other seven
                // panels are left alone.
                headerTitle.setText("16-25 Garvoria");
                garvoria1625Layout.setVisibility(View.VISIBLE);
                TextView browseGarvoria = (TextView) this.findViewById(R.id.garvoria1625BrowseGarvoria);
                browseGarvoria.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreDiscount = (TextView) this.findViewById(R.id.garvoria1625FindOutMoreDiscount);
                findOutMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView ticketYouLove = (TextView) this.findViewById(R.id.garvoria1625TicketYouLove);
                ticketYouLove.setMovementMethod(LinkMovementMethod.getInstance());
                TextView garvoriaEligibility = (TextView) this.findViewById(R.id.garvoria1625GarvoriaEligibility);
                garvoriaEligibility.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("garvoriaNetwork")) {
                // Header texts here and in every branch are string literals rather than resources,
                // so changing a title means editing this method.
                headerTitle.setText("Network Garvoria");
                networkLayout.setVisibility(View.VISIBLE);
                TextView browseILovePlace = (TextView) this.findViewById(R.id.networkBrowsePlace);
                browseILovePlace.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreDiscount = (TextView) this.findViewById(R.id.networkFindOutMoreDiscount);
                findOutMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView buyingTicketILovePlace = (TextView) this.findViewById(R.id.networkBuyingTicketPlace);
                buyingTicketILovePlace.setMovementMethod(LinkMovementMethod.getInstance());
                TextView findOutMoreBuyingTicket = (TextView) this.findViewById(R.id.networkFindOutMoreBuyingTicket);
                findOutMoreBuyingTicket.setMovementMethod(LinkMovementMethod.getInstance());
                TextView discountAndSavePlace = (TextView) this.findViewById(R.id.networkDiscountAndSavePlace);
                discountAndSavePlace.setMovementMethod(LinkMovementMethod.getInstance());
                TextView garvoriaEligibility = (TextView) this.findViewById(R.id.networkGarvoriaEligibility);
                garvoriaEligibility.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("obteza630")) {
                // The key "obteza630" is matched as written and shows obteza630Layout under the
                // header "26-30 Garvoria"; the key and the title are separate strings, so changing
                // one does not change the other.
                headerTitle.setText("26-30 Garvoria");
                obteza630Layout.setVisibility(View.VISIBLE);
                TextView doYouWorkMoreDiscount = (TextView) this.findViewById(R.id.obteza630MoreDiscount);
                doYouWorkMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView doYouWorkFindMore = (TextView) this.findViewById(R.id.obteza630FindMore);
                doYouWorkFindMore.setMovementMethod(LinkMovementMethod.getInstance());
                TextView buyingLocalWorkTrip = (TextView) this.findViewById(R.id.obteza630BuyingLocalWorkTrip);
                buyingLocalWorkTrip.setMovementMethod(LinkMovementMethod.getInstance());
                TextView garvoriaEligibility = (TextView) this.findViewById(R.id.obteza630GarvoriaEligibility);
                garvoriaEligibility.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("garvoria1617")) {
                headerTitle.setText("16-17 Saver");
                garvoria1617Layout.setVisibility(View.VISIBLE);
                TextView findOutMoreDiscount = (TextView) this.findViewById(R.id.saver1617FindOutMoreDiscount);
                findOutMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView getButAnyDayFindOutMore = (TextView) this.findViewById(R.id.saver1617BuyAnyDayFindOutMore);
                getButAnyDayFindOutMore.setMovementMethod(LinkMovementMethod.getInstance());
                TextView halfFareFindOutMore = (TextView) this.findViewById(R.id.saver1617HalfFareFindOutMore);
                halfFareFindOutMore.setMovementMethod(LinkMovementMethod.getInstance());
                TextView beforeAfterFindOutMore = (TextView) this.findViewById(R.id.saver1617BeforeAfterFindOutMore);
                beforeAfterFindOutMore.setMovementMethod(LinkMovementMethod.getInstance());
                TextView whenCanIBookFindMore = (TextView) this.findViewById(R.id.saver1617WhenCanIBookFindMore);
                whenCanIBookFindMore.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (this.garvoriaType.equals("garvoriaDevonCornwall")) {
                // Of all the branches, this one enables links on the fewest views, two.
                headerTitle.setText("Devon & Cornwall Garvoria");
                devonandCornwallLayout.setVisibility(View.VISIBLE);
                TextView findMoreDiscount = (TextView) this.findViewById(R.id.devonCornwallFindMoreDiscount);
                findMoreDiscount.setMovementMethod(LinkMovementMethod.getInstance());
                TextView purchaseFindOut = (TextView) this.findViewById(R.id.devonCornwallPurchaseFindOut);
                purchaseFindOut.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Runs after the branch for every type, including unknown ones. The toolbar is not
        // installed as the action bar here, so its title and icon are set directly on the widget,
        // and passing this as the listener routes the navigation tap to onClick.
        toolbar.setTitle("Information");
        toolbar.setNavigationIcon(R.drawable.ic_navigation);
        toolbar.setNavigationOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // finish closes this activity and returns to whatever started it; because toolbar
        // navigation is the only registration of this listener, the view argument is not checked.
        this.finish();
    }
}
