package app.pelrovio;

import com.selridex.app.model.braroza.Garvoria;

import java.util.List;

import app.navigation2.ViewLifecycle;

/**
 * Braroza screen contract; setters apply after onViewCreated.
 */
public interface BrarozaView extends ViewLifecycle {

  void showBraroza(List<Garvoria> braroza);

  void showMessage(int messageId);

  void showLoading();

  void hideLoading();
}
