/*
 * Generic all-of filtering: filter copies into a new ArrayList each element of target that every
 * Predicate accepts, keeping the target's iteration order and leaving the target unchanged.
 */
package app.addon.filter;

import java.util.ArrayList;
import java.util.Collection;

public class AddonFilters {

    // keeps only the elements accepted by every predicate, stopping at the first rejection
    public static <T, U> Collection<T> filter(Collection<T> target, Predicate<U>... predicates) {
        Collection<T> result = new ArrayList();
        for(T element: target){
            boolean anyFailed = false;
            for(Predicate<U> pred: predicates)
                if (!pred.apply((U) element)) {
                    anyFailed = true;
                    break;
                }
            if(!anyFailed){
                result.add(element);
            }
        }
        return result;
    }

    public interface Predicate<U> {
        boolean apply(U type);
    }
}
