/*
 * Shows an information web page in a fragment and routes the links tapped on it. The injected
 * WebPageView presenter reloads the page whenever the fragment resumes or becomes visible again,
 * but only once the DateTimeUtils.DAY interval has passed since lastRefreshMillis and no load is
 * running. handleUrl sends fault-reporter links to ModalWebViewActivity, with a heading and
 * analytics prefix picked from the URL, and sends all other links to an outside viewer. The
 * presenter and navigator fields are filled by the component injection in setupFragmentViews.
 */
package info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics5.AnalyticsReadyListener;
import app.ui.HostedFragment;
import app.webview2.WebPageView;
import com.selridex.app.App;
import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;
import com.southwesttrains.journeyplanner.R;
import datetime.DateTimeUtils;

import app.di9.AppModule;
import navigation.Navigator;

import java.util.Calendar;

public class InfoFragment extends HostedFragment implements InfoView {

    WebPageView presenter;
    Navigator navigator;

    /**
     * Starts at -1, so the first isRefreshDue check sees -1 + DateTimeUtils.DAY, which is already
     * past for any current clock time, and the page loads at once.
     */
    private long lastRefreshMillis = -1;

    /**
     * The is_modal flag is read back in onViewCreated to decide whether the back button is shown.
     */
    public static InfoFragment newInstance(boolean isModal) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_modal", isModal);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reached only for fault-reporter URLs from handleUrl. The first segment that matches wins, so
     * a URL that contains both "/station" and "/train" gets the station heading.
     */
    private void openModal(String url) {
        String modalTitle;
        String analyticsPrefix;
        if (url.toLowerCase().contains("/station")) {
            modalTitle = getString(R.string.info_section_station_heading);
            analyticsPrefix = getString(R.string.info_section_station_analytics);
        } else if (url.toLowerCase().contains("/train")) {
            modalTitle = getString(R.string.info_section_train_heading);
            analyticsPrefix = getString(R.string.info_section_train_analytics);
        } else if (url.toLowerCase().contains("/suggestions")) {
            modalTitle = getString(R.string.info_section_suggestion_heading);
            analyticsPrefix = getString(R.string.info_section_suggestion_analytics);
        } else if (url.toLowerCase().contains("/getstatus")) {
            modalTitle = getString(R.string.info_section_status_heading);
            analyticsPrefix = getString(R.string.info_section_status_analytics);
        } else {
            // When no known segment is present, the general info heading is used and no analytics
            // prefix is passed.
            modalTitle = getString(R.string.info_section_heading);
            analyticsPrefix = null;
        }
        ModalWebViewActivity.launch(getActivity(), 0, url, modalTitle, analyticsPrefix);
    }

    private void refreshIfDue() {
        if (isRefreshDue()) {
            presenter.loadUrl("https://prod.info.operator.example/production/app/");
            // The time is stamped when loadUrl is issued, not when loading finishes, so the next
            // interval counts from the request.
            lastRefreshMillis = Calendar.getInstance().getTimeInMillis();
        }
    }

    // Reload at most once a day, and not while a page is still loading.
    private boolean isRefreshDue() {
        // Example: with a last refresh at time T, a check at T + DAY - 1 is not due, and a check
        // at T + DAY is due.
        boolean moreThanOneDayPassed = lastRefreshMillis + DateTimeUtils.DAY <= Calendar.getInstance().getTimeInMillis();
        return moreThanOneDayPassed && !presenter.isLoading();
    }

    private void openLinkOutside(String url) {
        // The isAdded guard avoids startActivity on a detached fragment. If no app can open the
        // URL, the exception is only printed and the tap has no visible effect.
        if (isAdded()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance().getAppComponent()
                .addModule(new AppModule(this))
                .inject(this);
    }

    @Override
    public boolean handleUrl(String url) {
        // Any non-null URL is reported as handled; only null returns false.
        if (url != null) {
            // The match ignores case because the URL is lowercased first.
            if (url.toLowerCase().contains("faultreporter/customerfaults")) {
                openModal(url);
            } else {
                openLinkOutside(url);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps presenter, navigator and lastRefreshMillis across
        // configuration changes, so the onResume after a rotation does not reload early.
        setRetainInstance(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so this path applies the same daily
        // check.
        if (!hidden) {
            refreshIfDue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfDue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.onViewCreated(view, savedInstanceState);
        presenter.setTitle(getString(R.string.info_section_heading));

        // Needs arguments to be set, as newInstance does; a missing key counts as non-modal.
        boolean isModal = getArguments().getBoolean("is_modal", false);
        if (isModal) {
            presenter.showBackButton();
        }
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        // The injected navigator also serves as the analytics-ready listener.
        return navigator;
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_info, viewGroup, false);
    }

}
