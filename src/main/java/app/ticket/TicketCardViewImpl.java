/*
 * Renders a ticket card from resource ids and reports button taps to a DemoPageView. onViewCreated
 * binds the layout and wires the OK button; showTicket and onDestroy then use that binding, so
 * both must run after onViewCreated. A tap on OK calls presenter.showLoading. The close icon
 * appears only when showTicket gets showClose true, and tapping it calls presenter.hideLoading.
 */
package app.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.DemoPageBinding;

import demopage.di.DemoPageView;

public class TicketCardViewImpl implements TicketCardView {


    private final DemoPageView presenter;
    private DemoPageBinding binding;

    public TicketCardViewImpl(DemoPageView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding = DemoPageBinding.bind(view);
        // The listener is set once here, not in showTicket, so calling showTicket more than once
        // does not stack listeners.
        binding.okButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onDestroy() {
        // Release the bitmap to free up memory
        binding.demoImage.setImageDrawable(null);
        // System.gc only asks for a collection, and the runtime is free to ignore it.
        System.gc();
    }

    @Override
    public void showTicket(int imageRes,
                           int titleRes,
                           int subtitleRes,
                           int descriptionRes,
                           int buttonText,
                           boolean showClose) {
        binding.demoImage.setImageResource(imageRes);
        binding.title.setText(titleRes);
        binding.midTitle.setText(subtitleRes);
        binding.body.setText(descriptionRes);

        // -1 keeps the button's current label; any other value is looked up as a string resource
        // id.
        if (buttonText != -1) {
            binding.okButton.setText(binding.okButton.getContext().getString(buttonText));
        }

        if (showClose) {
            // With showClose set, the title moves from the body text into the toolbar under the
            // same titleRes, so it is not shown twice.
            binding.title.setVisibility(View.GONE);

            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            binding.toolbar.getRoot().setTitle(titleRes);
            binding.toolbar.getRoot().setNavigationIcon(R.drawable.ic_close);
            binding.toolbar.getRoot().setNavigationOnClickListener(this::onCloseClick);
        }

        // Only this one image gets wrap-content sizing. Every other imageRes keeps the size from
        // the layout, and an earlier wrap-content change is not undone.
        if(imageRes == R.drawable.ticket_delivery_demo_itso){
            ViewGroup.LayoutParams params = binding.demoImage.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.demoImage.setLayoutParams(params);
        }
    }



    private void onConfirmClick(View view){
        confirm();
    }

    private void onCloseClick(View view){
        presenter.hideLoading();
    }

    private void confirm() {
        presenter.showLoading();
    }

}
