/*
 * Hosts a stack of child fragments in R.id.fragmentContainer. It mirrors the child back stack in
 * fragmentTags and currentTag, so that back presses, visibility changes and restores can find the
 * top child by its tag. Each push adds a back-stack entry named by the tag and appends the tag to
 * the list. onBackPressHandled first lets the top child consume the press, then pops one entry and
 * trims the list. The tag list and current tag survive recreation through the saved-state bundle,
 * and subclasses supply the first child through showInitialFragment, which runs only on a fresh
 * view. Pushes must go through these methods to keep the list in step with the back stack.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentStackFragment extends BaseFragment implements BackPressHandler {

    /**
     * Tags of the pushed children in push order. The last element is read as the top child by back
     * handling and by visibility changes. On restore the saved list replaces this one instead of
     * merging with it.
     */
    protected List<String> fragmentTags = new ArrayList<>();
    /**
     * Tag of the child most recently pushed or returned to. It is set by pushes, back pops, popTo
     * and setCurrentTag, and read by getCurrentTag.
     */
    protected String currentTag;

    /**
     * The tag is recorded before commit. Because commit is asynchronous, currentTag already names
     * the new child before the transaction actually runs.
     */
    public void pushFragment(BaseFragment fragment, int animEnter, int animExit, int popEnter, int popExit) {
        currentTag = fragment.getFragmentTag();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(animEnter, animExit, popEnter, popExit);
        // The back-stack entry takes the tag as its name, so that popTo can later pop to it by
        // name.
        ft.addToBackStack(fragment.getFragmentTag());
        fragmentTags.add(fragment.getFragmentTag());
        // add adds on top and keeps the previous fragment, unlike pushFragmentDefault.
        ft.add(R.id.fragmentContainer, fragment, fragment.getFragmentTag()).commit();
    }

    public void pushFragmentWithFade(BaseFragment fragment) {
        pushFragment(fragment, R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
    }

    /**
     * Does the same tag and back-stack bookkeeping as pushFragment, but with the fade animations
     * fixed rather than passed in.
     */
    public void pushFragmentDefault(BaseFragment fragment) {
        currentTag = fragment.getFragmentTag();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        ft.addToBackStack(fragment.getFragmentTag());
        fragmentTags.add(fragment.getFragmentTag());
        // replace replaces the container's content instead of adding to it.
        ft.replace(R.id.fragmentContainer, fragment, fragment.getFragmentTag()).commit();
    }

    public String getCurrentTag() {
        return currentTag;
    }

    @Override
    public boolean onBackPressHandled() {
        // An empty tag list or an empty child back stack means there is nothing to pop. The press
        // is then reported as unhandled, so the caller applies its own back behaviour.
        if (fragmentTags.size() > 0) {
            String currentTag = fragmentTags.get(fragmentTags.size() - 1);
            if (getChildFragmentManager().getBackStackEntryCount() != 0) {
                Fragment currentFragment = getChildFragmentManager().findFragmentByTag(currentTag);
                if (currentFragment != null && currentFragment instanceof BackPressHandler) {
                    // The top child gets the first chance at the press. It is popped only when it
                    // declines.
                    if (((BackPressHandler) currentFragment).onBackPressHandled()) {
                        return true;
                    } else {
                        fragmentTags.remove(currentTag);
                        getChildFragmentManager().popBackStack();
                        BaseFragment.hideKeyboard(getActivity());
                        if (fragmentTags.size() > 0) {
                            // Example: tags [A, B] and B declines. B is popped, the list becomes
                            // [A], currentTag becomes A, and the method returns true. With only
                            // [A], the list empties and false lets the host handle the press.
                            this.currentTag = fragmentTags.get(fragmentTags.size() - 1);
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    // A top child that is missing or isn't a BackPressHandler is popped directly.
                    // If that empties the list, the method reaches the final return false.
                    fragmentTags.remove(currentTag);
                    getChildFragmentManager().popBackStack();
                    BaseFragment.hideKeyboard(getActivity());
                    if (fragmentTags.size() > 0) {
                        this.currentTag = fragmentTags.get(fragmentTags.size() - 1);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the tag list and current tag written by onSaveInstanceState. On a fresh create,
        // the field initial values stay.
        if (savedInstanceState != null) {
            fragmentTags = savedInstanceState.getStringArrayList("fragment_tags");
            currentTag = savedInstanceState.getString("current_fragment_tag");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getChildFragmentManager requires the fragment to be attached, so a detached fragment
        // returns here before touching it.
        if (!isAdded()) {
            return;
        }

        if (fragmentTags.size() > 0) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Fragment currentFragment = childFragmentManager
                .findFragmentByTag(fragmentTags.get(fragmentTags.size() - 1));
            if (currentFragment != null) {
                // Forwards the hidden state to the top child only. When the fragment is shown, the
                // screenshot policy is also refreshed on that child and on the child's own top
                // fragment.
                currentFragment.onHiddenChanged(hidden);
                if (!hidden) {
                    notifyTopFragment(currentFragment);
                }
            }
        }
    }

    /**
     * Calls updateScreenshotPolicy on the given fragment and on the last fragment in its child
     * manager's list. Exactly two levels are refreshed, and only for fragments that are
     * BaseFragments.
     */
    private void notifyTopFragment(Fragment currentFragment) {
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).updateScreenshotPolicy();
        }

        if (currentFragment.getChildFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
            Fragment topFragment = fragments.get(fragments.size() - 1);

            if (topFragment instanceof BaseFragment) {
                ((BaseFragment) topFragment).updateScreenshotPolicy();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast relies on fragmentTags being an ArrayList. That holds both for the initializer
        // and for a list restored through getStringArrayList.
        outState.putStringArrayList("fragment_tags", (ArrayList<String>) fragmentTags);
        outState.putString("current_fragment_tag", currentTag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, the child manager restores its own fragments and onCreate restores the
        // tags. Showing the initial fragment again would stack a duplicate on top.
        if (savedInstanceState == null) {
            showInitialFragment();
        }
    }

    protected boolean hasFragment(String fragmentTag) {
        return getChildFragmentManager().findFragmentByTag(fragmentTag) != null;
    }

    protected abstract void showInitialFragment();

    public void popTo(String fragmentTag) {
        // Flag 0 pops down to the entry named fragmentTag but keeps it. fragmentTags and
        // currentTag are trimmed to match.
        getChildFragmentManager().popBackStack(fragmentTag, 0);
        // lastIndexOf picks the newest occurrence of the tag, and an unknown tag leaves the list
        // and currentTag unchanged. Example: with tags [A, B, C], popTo(B) clears from index 2,
        // leaving [A, B] with currentTag B.
        int index = fragmentTags.lastIndexOf(fragmentTag);
        if (index >= 0) {
            fragmentTags.subList(index + 1, fragmentTags.size()).clear();
            currentTag = fragmentTag;
        }
    }

    /**
     * Changes only currentTag. fragmentTags and the child back stack are left as they are.
     */
    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }
}
