/*
 * Drives the promo code entry screen through a view binding. onViewCreated binds the view,
 * installs the toolbar as the activity's action bar, and wires the close icon, keyboard action and
 * clear button. Closing calls hideLoading on the LoadingCallbacks, and the keyboard done action
 * calls showLoading. binding stays null until onViewCreated runs, so getPromoCode, setPromoCode
 * and clearInput must only be called after it.
 */
package app.promocode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.ActivityPromoCodeBinding;
import app.ui2.FadeVisibilityWatcher;
import loading.LoadingCallbacks;

public class PromoCodeScreen implements PromoCodeView
{
    private AppCompatActivity activity;
    private ActivityPromoCodeBinding binding;
    private LoadingCallbacks navigator;

    public PromoCodeScreen(AppCompatActivity activity, LoadingCallbacks navigator)
    {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        binding = ActivityPromoCodeBinding.bind(view);

        binding.toolbar.setTitle(R.string.promo_code_title);
        activity.setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationContentDescription(R.string.content_description_cancel_promo_code);
        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked);

        // The watcher is built over the input and the clear button and is not kept in a field.
        new FadeVisibilityWatcher(binding.promoCodeInput, binding.clearInput);
        binding.promoCodeInput.setOnEditorActionListener(this::onEditorAction);
        binding.clearInput.setOnClickListener(this::onClearClicked);
    }

    private void onCloseClicked(View view)
    {
        navigator.hideLoading();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        return handleImeAction(actionId);
    }

    private void onClearClicked(View view)
    {
        clearInput();
    }

    //region View

    @Override
    public String getPromoCode()
    {
        // Surrounding whitespace is dropped, so an input of "  ABC  " returns "ABC" and a blank
        // input returns an empty string.
        return binding.promoCodeInput.getText().toString().trim();
    }

    @Override
    public void setPromoCode(String promoCode)
    {
        binding.promoCodeInput.setText(promoCode);
    }

    public void clearInput()
    {
        binding.promoCodeInput.getText().clear();
    }

    public boolean handleImeAction(int actionId)
    {
        // Only IME_ACTION_DONE is consumed. Returning false for any other action, such as next or
        // search, leaves it to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            navigator.showLoading();
            return true;
        }
        return false;
    }

    //endregion
}
