package app.constraint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log.Logger2

/**
 * Sets up a screen's fragment manager before it restores its fragments: every fragment it (or a
 * child manager under it) shows is logged by class, a trail of the screens the user went through.
 */
object FragmentManagerHelper {

    @JvmStatic
    fun setupFragmentManager(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                Logger2.verbose("Fragment shown: %s", f.javaClass.name)
            }
        }, true)
    }
}
