/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package app.injection3

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
