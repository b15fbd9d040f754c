package app.addon.filter;

import com.selridex.app.model.Addon;

import java.util.Date;

import app.util2.DateUtils2;

public class AddonReadyWindowFilter implements AddonFilters.Predicate<Addon> {

    @Override
    public boolean apply(Addon input) {
        long today = new Date().getTime();
        long readyToUseFromOfEfdAddon = DateUtils2.parseMillis(input.getReadyToUseFrom());
        // the end of the window is only read once the start has passed
        if (today >= readyToUseFromOfEfdAddon && today <= DateUtils2.parseMillis(input.getReadyToUseTo())) return true;
        else return false;
    }
}
