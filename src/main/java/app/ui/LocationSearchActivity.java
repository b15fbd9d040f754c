/*
 * Runs a location search screen that is opened for a result. The caller's intent supplies the
 * search type, the initial text and the station filter, and the SearchContract navigator drives
 * the view. A chosen location goes back as a RESULT_OK intent, after which the screen finishes.
 * The current location comes from three pieces: a permission check through PermissionFlow, a
 * LocationProvider listener that stores the latest fix, and delayed callbacks posted on a Handler
 * created with the activity. onPause detaches the location listener and cancels the search, and
 * onDestroy drops any pending delayed calls.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.dialog.ErrorDialogs;
import app.navigation2.SearchContract;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.search.LocationSearchPresenter;
import app.ui.binding3.SearchLocationBinding;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;
import location.LocationProvider;
import location.LocationUpdateListener;

public abstract class LocationSearchActivity extends BaseActivity implements LocationSearchView, LocationUpdateListener, PermissionCallbacks {

    /**
     * Starts as "start_location", but onCreate overwrites it from the intent. A missing extra
     * therefore leaves it null.
     */
    protected String searchType = "start_location";
    protected String searchText;
    protected LocationSearchPresenter resultsPresenter;
    protected PermissionFlow locationPresenter;
    protected SearchContract navigator;

    /**
     * Handler bound to the looper of the thread that creates the activity. Everything posted on it
     * is cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Latest fix from onLocationUpdate. It stays null until the provider reports one.
     */
    private Location currentLocation;
    protected boolean filterGroupStations;
    protected PreferencesManager preferencesManager;

    protected LocationProvider permissionChecker;

    private SearchLocationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // navigator must already be injected at this point, because it is used right after these
        // extras are read.
        searchType = getIntent().getStringExtra("search_type");
        searchText = getIntent().getStringExtra("search_text");
        filterGroupStations = getIntent().getBooleanExtra("search_filter_group_stations", false);

        navigator.setSearchHint(searchType);
        navigator.onViewCreated(binding.getRoot(), savedInstanceState);
        // Pre-filled text is set and searched unless it is empty or equals the current-location
        // label. In either of those cases the results list is hidden instead.
        if (!TextUtils.isEmpty(searchText) && !searchText.equals(getString(R.string.current_location))) {
            navigator.setSearchText(searchText);
            setSearchText(searchText);
        } else {
            navigator.hideSearchResults();
        }
    }

    @Override
    protected void setupActivityViews() {
        locationPresenter.setCallbacks(this);
    }

    @Override
    public void setScreenTitle(String name) {
        super.setTitle(name);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onResults(FirstGroupLocationResult locationResult) {
        // Results that arrive after finish are dropped, so a closing screen's views are not
        // touched.
        if (isFinishing()) {
            return;
        }

        // An empty result list calls navigator.onResume instead of showing results.
        if (locationResult.getFirstGroupLocations().isEmpty()) {
            navigator.onResume();
        } else {
            navigator.showSearchResults();
        }
    }

    @Override
    public void onPlaceDetails(PlaceDetails details) {
        // Do nothing
    }

    @Override
    public void showError(Throwable throwable) {
        if (isFinishing()) {
            return;
        }

        // Only UserFriendlyException and UnsupportedLocationError show a dialog; other errors show
        // nothing. navigator.onPause still runs for every error that reaches this point.
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyError((UserFriendlyException)throwable);
        } else if (throwable instanceof UnsupportedLocationError) {
            ErrorDialogs.showTermsDialog(this);
        }
        navigator.onPause();
    }

    @Override
    public void onBackPressed() {
        // The focus listener is removed before the default back handling runs.
        navigator.removeFocusListener();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        navigator.onCreateMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed
        // permission request and the useCurrentLocation post.
        handler.removeCallbacksAndMessages(null);
        navigator.hideKeyboard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigator.onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops location updates and any running search while the screen is not in front.
        permissionChecker.removeListener(this);
        navigator.cancelSearch();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        locationPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onResume();
    }

    @Override
    public void returnLocation(FirstGroupLocation location) {
        // JourneySearchFragment.onActivityResult reads these same "search_type" and
        // "search_location" extras back.
        Intent result = new Intent();
        result.putExtra("search_type", searchType);
        result.putExtra("search_location", location);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void returnCurrentLocation() {
        // Does nothing until a fix has arrived through onLocationUpdate. The returned location is
        // titled with the current-location string.
        if (currentLocation != null) {
            returnLocation(FirstGroupLocation.fromLatLng(this.getString(R.string.current_location), currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
    }

    @Override
    public boolean isFilterGroupStations() {
        return filterGroupStations;
    }

    private void scheduleLocationRequest() {
        locationPresenter.requestLocationPermission();
    }

    private void useCurrentLocation() {
        returnCurrentLocation();
    }

    @Override
    public void onLocationPicked(FirstGroupLocation location) {
        returnLocation(location);
    }

    public static void startForResult(Class activityToStart, Activity currentActivity, int requestCode, String searchType, String searchText, boolean filter, boolean isFromTelriLio) {
        // Unlike the fragment variants, this one builds the intent from the application context
        // and adds the "search_is_from_collect_at_station" extra.
        Intent searchAddress = new Intent(currentActivity.getApplicationContext(), activityToStart);
        searchAddress.putExtra("search_type", searchType);
        searchAddress.putExtra("search_text", searchText);
        searchAddress.putExtra("search_filter_group_stations", filter);
        searchAddress.putExtra("search_is_from_collect_at_station", isFromTelriLio);
        currentActivity.startActivityForResult(searchAddress, requestCode);
    }

    public static void startFromFragment(Class activityToStart, Fragment currentFragment, int requestCode, String searchType, String searchText) {
        // Group stations are filtered only for the "departure_board" type. Putting the constant
        // first means a null type gives false instead of throwing.
        startFromFragmentWithFilter(activityToStart, currentFragment, requestCode, searchType, searchText, "departure_board".equals(searchType));
    }

    public static void startFromFragmentWithFilter(Class activityToStart, Fragment currentFragment, int requestCode, String searchType, String searchText, boolean filterGroupStations) {
        Intent searchAddress = new Intent(currentFragment.getContext(), activityToStart);
        searchAddress.putExtra("search_type", searchType);
        searchAddress.putExtra("search_text", searchText);
        searchAddress.putExtra("search_filter_group_stations", filterGroupStations);
        currentFragment.startActivityForResult(searchAddress, requestCode);
    }

    @Override
    public void onPermissionDenied() {
        navigator.showPermissionDisabled();
    }

    @Override
    public void scheduleCurrentLocation() {
        // Asks for permission after 300 ms. The post belongs to handler, so onDestroy drops it if
        // it hasn't run yet.
        handler.postDelayed(this::scheduleLocationRequest, 300);
    }

    @Override
    public void onLocationUpdate(Location location) {
        currentLocation = location;
    }

    @Override
    public void requestLocation() {
        // When both permissions are held, the listener is added only if the provider is available.
        // Otherwise the screen shows that location is disabled.
        if(locationPresenter.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (permissionChecker.isAvailable()) {
                permissionChecker.addListener(this);
            } else {
                navigator.showLocationDisabled();
            }
        } else {
            // The non-short-circuit | always evaluates both rationale checks. A rationale for
            // either permission triggers a new request; with neither, the screen shows that the
            // permission is disabled.
            if (locationPresenter.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION) | locationPresenter.shouldShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationPresenter.requestLocationPermission();
            } else {
                navigator.showPermissionDisabled();
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        // requestLocation attaches the listener, and useCurrentLocation runs 300 ms later. It
        // returns a location only if a fix arrived within that window; otherwise nothing is
        // returned.
        requestLocation();
        handler.postDelayed(this::useCurrentLocation, 300);
    }
}
