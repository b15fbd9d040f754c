package pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.southwesttrains.journeyplanner.R
import login.LoginFragment

/**
 * The two pages of My Account for a signed-out customer: sign in (0) and register (1). When the
 * sign-in page is selected again it reloads the last email used. The register page is made by
 * name, so the pager builds while the registration form is not in the build (an empty page then).
 */
class TabsAdapter(
    private val fragmentManager: FragmentManager,
    private val context: Context
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = arrayOfNulls<Fragment>(2)

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) LoginFragment.create() else registrationPage()

    private fun registrationPage(): Fragment = try {
        fragmentManager.fragmentFactory.instantiate(context.classLoader, REGISTRATION_FRAGMENT)
    } catch (notInBuild: Fragment.InstantiationException) {
        Fragment()
    }

    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as Fragment }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.login_tab_sign_in else R.string.login_tab_register)

    fun setSelectedTab(position: Int) {
        (pages[position] as? LoginFragment)?.refreshIfAdded()
    }

    private companion object {
        const val REGISTRATION_FRAGMENT = "app.myaccount.registration.RegistrationFragment"
    }
}
