/*
 * Renders the Braroza list screen once onViewCreated binds the layout: a list of Garvoria items, a
 * message line and a progress bar. It reports two user actions to the BrarozaPresenter: a tap on
 * the toolbar navigation icon, and a row selection that arrives from the GarvoriaAdapter because
 * this object registers itself as the adapter's listener.
 */
package app.pelrovio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.braroza.Garvoria;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import app.braroza.BrarozaPresenter;
import app.ui.binding3.BrarozaBinding;

public class BrarozaFragment implements BrarozaView, View.OnClickListener,
                                          GarvoriaSelectionListener {

  private final GarvoriaAdapter adapter;
  private final BrarozaPresenter presenter;
  private final RecyclerView.LayoutManager layoutManager;
  /**
   * Assigned only in onViewCreated, and every method that touches the layout reads it, so calling
   * any of them earlier meets a null binding.
   */
  private BrarozaBinding binding;

  Context context;

  public BrarozaFragment(BrarozaPresenter presenter, GarvoriaAdapter adapter,
      RecyclerView.LayoutManager layoutManager) {
    this.presenter = presenter;
    this.adapter = adapter;
    this.layoutManager = layoutManager;
  }

  @Override
  public void showBraroza(List<Garvoria> braroza) {
    // An empty list shows the empty-state text and leaves the adapter as it was, so rows from an
    // earlier non-empty call stay on screen; a non-empty list hides the message first, then
    // replaces all rows.
    if (!braroza.isEmpty()) {
      hideMessage();
      adapter.setBraroza(braroza);
    } else {
      showMessage(R.string.braroza_results_empty_state);
    }
  }

  @Override
  public void showMessage(int messageId) {
    binding.errorMessage.setText(messageId);
    binding.errorMessage.setVisibility(View.VISIBLE);
  }

  public void hideMessage() {
    // INVISIBLE rather than GONE keeps the message's layout space, so neighbouring views do not
    // shift when it toggles.
    binding.errorMessage.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showLoading() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onClick(View v) {
    presenter.hideProgress();
  }

  @Override
  public void onGarvoriaSelected(Garvoria garvoria) {
    presenter.showGarvoria(garvoria);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    binding = BrarozaBinding.bind(view);
    binding.toolbar.setTitle(R.string.braroza_title);
    binding.toolbar.setNavigationIcon(R.drawable.ic_close);
    binding.toolbar.setNavigationContentDescription(
        view.getContext().getString(R.string.content_description_cancel_braroza));
    binding.toolbar.setNavigationOnClickListener(this);
    adapter.setListener(this);
    // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter contents
    // change, which relies on the list's own size not depending on its items.
    binding.garvoriaList.setHasFixedSize(true);
    context = view.getContext();
    binding.garvoriaList.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(binding.garvoriaList.getContext(), DividerItemDecoration.VERTICAL);
    binding.garvoriaList.addItemDecoration(dividerItemDecoration);
    binding.garvoriaList.setAdapter(adapter);
  }
}
