package com.selridex.myaccount;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The My Account host. Only its launchers are written so far: what it shows and the "action" it
 * returns belong to the account part.
 */
public class MyAccountContainerActivity extends AppCompatActivity {

    static final String EXTRA_TAB_POSITION = "tab_position";
    static final String EXTRA_DELIVERY_OPTION_TYPE = "delivery_option_type";
    static final String EXTRA_TAG = "extra_tag";

    /** Opens My Account on the given tab. */
    public static void launchMain(Fragment fragment, int tabPosition) {
        fragment.startActivity(intent(fragment).putExtra(EXTRA_TAB_POSITION, tabPosition));
    }

    /** Opens My Account for a result (its "action" extra). */
    public static void launchAlternate(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment), requestCode);
    }

    /** Opens My Account on the given tab for a delivery option, for a result. */
    public static void launchWithDelivery(Fragment fragment, int deliveryOptionType, int position, String extraTag, int requestCode) {
        fragment.startActivityForResult(intent(fragment)
                .putExtra(EXTRA_DELIVERY_OPTION_TYPE, deliveryOptionType)
                .putExtra(EXTRA_TAB_POSITION, position)
                .putExtra(EXTRA_TAG, extraTag), requestCode);
    }

    private static Intent intent(Fragment fragment) {
        return new Intent(fragment.requireContext(), MyAccountContainerActivity.class);
    }
}
