package selvodor;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The ticket-buying container that hosts the basket's screens (review, payment page): it shows
 * their title in its toolbar, their dialogs, and the next screen in place of the current one.
 */
public interface SelvoDorView {

    void setToolbarTitle(String title);

    void showDialog(DialogFragment dialog);

    void openScreen(Fragment screen);
}
