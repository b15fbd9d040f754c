/*
 * View layer of the bus service search. It wires up the search field, toolbar and results list,
 * forwards search queries and service taps to the presenter, and switches between results, a
 * loading spinner and a no-results or error message. onViewCreated must run before any method that
 * touches the binding, because that is the only place the binding is set. Sections arrive through
 * showServices, which registers this screen as each section's listener and adds the section to the
 * adapter.
 */
package app.quanerex.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.helpers.UiHelper;
import app.ui.binding3.FragmentQuaneRexBinding;
import app.ui.sectionadapter.SectionAdapterItem;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.MeldaLinDataAttributes;
import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import androidx.appcompat.content.res.AppCompatResources;
import meldalin.MeldaLinView;

import java.util.List;

public class QuaneRexSearchScreen implements QuaneRexView,
        BusServiceSection.OnBusServiceClickListener {


    private final Context context;
    private final AppCompatActivity activity;
    private final MeldaLinView presenter;
    private final QuaneRexAdapter adapter;
    private FragmentQuaneRexBinding binding;

    public QuaneRexSearchScreen(Context context,
                                   Activity activity,
                                   MeldaLinView presenter,
                                   QuaneRexAdapter adapter) {
        this.context = context;
        // The Activity is cast to AppCompatActivity so the toolbar can become the support action
        // bar. Any other Activity type throws here.
        this.activity = (AppCompatActivity) activity;
        this.presenter = presenter;
        this.adapter = adapter;
    }

    /**
     * Clearing first keeps results from building up across searches. BusServiceSection accepts
     * this screen as its listener because this class implements OnBusServiceClickListener.
     */
    public void showServices(List<SectionAdapterItem> items) {
        adapter.clearSections();
        for (final SectionAdapterItem item : items) {
            item.setListener(this);
            adapter.addSection(item);
        }
    }

    public void showResults() {
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.noResultsMessageText.setVisibility(View.GONE);
        binding.loadingSpinner.setVisibility(View.GONE);
    }

    /**
     * Each state method sets all three views explicitly, so the result does not depend on the
     * previous state. Here none of them stays visible.
     */
    public void hideAll() {
        binding.resultsList.setVisibility(View.GONE);
        binding.noResultsMessageText.setVisibility(View.GONE);
        binding.loadingSpinner.setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.resultsList.setVisibility(View.GONE);
        binding.noResultsMessageText.setVisibility(View.GONE);
        binding.loadingSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Only the IME search action starts a query, and the keyboard is hidden before the text goes
     * to the presenter. Returning false for other actions leaves the editor's default handling in
     * place.
     */
    boolean onSearchAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UiHelper.hideKeyboard(binding.searchFieldValueEdit);
            presenter.onSearchQuery(binding.searchFieldValueEdit.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentQuaneRexBinding.bind(view);
        // Tells the RecyclerView that content changes don't change its own size, which saves extra
        // layout passes.
        binding.resultsList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        binding.resultsList.setLayoutManager(llm);
        binding.resultsList.setAdapter(adapter);
        final Toolbar searchToolbar = view.findViewById(R.id.searchToolbar);
        // The two getSupportActionBar calls below rely on a toolbar having just been installed as
        // the action bar.
        activity.setSupportActionBar(searchToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.searchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(context, R.drawable.ic_search),
                            null, null, null);

        // The method reference adapts the editor-action signature to onSearchAction, ignoring the
        // view and key event.
        binding.searchFieldValueEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void showNoResults() {
        binding.resultsList.setVisibility(View.GONE);
        // Shares one text view with showError, so the message text is reset on every call.
        binding.noResultsMessageText.setText(activity.getString(R.string.search_no_results));
        binding.noResultsMessageText.setVisibility(View.VISIBLE);
        binding.loadingSpinner.setVisibility(View.GONE);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return onSearchAction(actionId);
    }

    public void showError() {
        binding.resultsList.setVisibility(View.GONE);
        binding.noResultsMessageText.setText(activity.getString(R.string.server_error_generic));
        binding.noResultsMessageText.setVisibility(View.VISIBLE);
        binding.loadingSpinner.setVisibility(View.GONE);
    }

    /**
     * Required by LocationSelectionListener. This screen takes no action on location selections.
     */
    @Override
    public void onLocationSelected(FirstGroupLocation location) {

    }

    /**
     * Favourite selections are likewise ignored by this screen.
     */
    @Override
    public void onFavouriteSelected(Favourite favourite) {

    }

    @Override
    public void scrollToTop() {
        binding.resultsList.scrollToPosition(0);
    }

    @Override
    public void onBusServiceClicked(MeldaLinDataAttributes attrs) {
        // The tapped service's attributes go straight to the presenter, with no UI change made
        // here.
        presenter.onRouteSelected(attrs);
    }

    public void hideKeyboard() {
        UiHelper.hideKeyboard(binding.searchFieldValueEdit);
    }
}
