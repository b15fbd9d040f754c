/*
 * Builds and drives the favourite-naming alert. bindView, setFavourite and setFirstTime must all
 * be called, and preferences injected, before showDialog, which reads all of them. The dialog
 * prefills the name field and watches it, restoring the stop id as the hint whenever it goes
 * blank. On OK it hands the trimmed text to the name listener.
 */
package app.favourites2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.FavouriteStopDialogBinding;

public class FavouriteStopPresentation {
    private Favourite favourite;
    private Context context;
    private FavouriteNameListener listener;
    private FavouriteStopDialogBinding binding;

    /**
     * Set through FavouriteStopPresentationInjector; the constructor does not set it.
     */
    PreferencesManager preferences;
    private boolean firstTime;

    public FavouriteStopPresentation(Context context, FavouriteNameListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void onClearClicked(View view) {
        // Tapping the field empties it only for a stop not yet saved as a favourite; an existing
        // favourite's name stays.
        if (!preferences.isFavourite(favourite.getId())) {  // clear text only if creating a new favourite
            binding.favouriteStopName.setText("");
        }
    }

    public AlertDialog showDialog(View view, ContextThemeWrapper themedContext)
    {
        AlertDialog dialog = new AlertDialog.Builder(themedContext)
                .setTitle(R.string.dialog_favourite_stops_title)
                .setPositiveButton(context.getString(android.R.string.ok), (d, which) -> onConfirmClicked(d, which))
                .setView(view)
                .create();
        dialog.show();

        // On first save the field stays empty and shows the stop id as a hint. Later it holds the
        // custom name, or the stop id when the custom name is null or empty.
        if (firstTime) {
            binding.favouriteStopName.setHint(favourite.getId());
        } else {
            if (TextUtils.isEmpty(favourite.getCustomName())) {
                binding.favouriteStopName.setText(favourite.getId());
            } else {
                binding.favouriteStopName.setText(favourite.getCustomName());
            }
        }

        binding.favouriteStopName.setOnClickListener(v -> onClearClicked(v));
        binding.favouriteStopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                timber.log.Timber.tag("EditFavouriteNamePresentationImp").d("beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timber.log.Timber.tag("EditFavouriteNamePresentationImp").d("onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the check, so whitespace-only input also restores the
                // id hint.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.favouriteStopName.setHint(favourite.getId());
                }
            }
        });
        // Puts the cursor after any prefilled text.
        binding.favouriteStopName.setSelection(binding.favouriteStopName.length());
        return dialog;
    }

    private void onConfirmClicked(DialogInterface dialog, int which) {
        // Because of the trim, the listener never sees leading or trailing spaces, and blank input
        // arrives as an empty string.
        listener.onCustomNameEntered(binding.favouriteStopName.getText().toString().trim());
    }

    public void bindView(View rootView, ContextThemeWrapper themedContext)
    {
        binding = FavouriteStopDialogBinding.bind(rootView);
    }

    public void setFavourite(Favourite favourite)
    {
        this.favourite = favourite;
    }

    public void setFirstTime(boolean firstTime)
    {
        this.firstTime = firstTime;
    }
}
