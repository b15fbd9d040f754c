package app.addon.filter;

import com.selridex.app.model.Addon;

import java.util.Date;

import app.util2.DateUtils;

public class AddonReadyWindowFilter implements AddonFilters.Predicate<Addon> {

    @Override
    public boolean apply(Addon input) {
        long today = new Date().getTime();
        long readyToUseFromOfEfdAddon = DateUtils.parseMillis(input.getReadyToUseFrom());
        // the end of the window is only read once the start has passed
        if (today >= readyToUseFromOfEfdAddon && today <= DateUtils.parseMillis(input.getReadyToUseTo())) return true;
        else return false;
    }
}
