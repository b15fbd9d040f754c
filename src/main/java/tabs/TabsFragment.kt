/*
 * Hosts a ViewPager with a TabLayout and toolbar, opens on the tab given to newInstance, and
 * routes back navigation through TabsPresenter. The presenter and adapter are lateinit fields set
 * from outside. onViewCreated wires the pager, tabs, page listener and back handling, and
 * onDestroyView removes the listener and drops the binding. Each page change is passed to the
 * adapter through onPageSelected.
 */
package tabs

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import app.ui.binding4.TabPagerBinding
import com.southwesttrains.journeyplanner.R
import pager.TabsAdapter

class TabsFragment : BaseFragment(), TabsView, ViewPager.OnPageChangeListener {
    lateinit var presenter: TabsPresenter
    lateinit var adapter: TabsAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: TabPagerBinding? = null

    private fun selectInitialTab() {
        // Missing arguments or a missing key give 0. Any value other than 0 or 1 selects nothing.
        val selectedTab = arguments
            ?.getInt("selected_tab")
            ?: 0
        when (selectedTab) {
            0 -> presenter.selectFirstTab()
            1 -> presenter.selectSecondTab()
        }
    }

    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TabPagerBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared, because getBinding throws
        // afterwards.
        getBinding().viewPager.removeOnPageChangeListener(this)
        binding = null
        super.onDestroyView()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        // Ignores page callbacks that arrive while the fragment is not added.
        if (!isAdded) return
        adapter.setSelectedTab(position)
      }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The adapter is set before setupWithViewPager builds tabs from it, and before
        // selectInitialTab moves the pager.
        getBinding().viewPager.adapter = adapter
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager)
        selectInitialTab()
        // Registered after the initial selection, so that selection is not passed to
        // adapter.setSelectedTab.
        getBinding().viewPager.addOnPageChangeListener(this)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // findViewById returns null when the layout lacks a toolbar, and then the toolbar setup is
        // skipped.
        if (toolbar != null) {
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""
            toolbar.setNavigationOnClickListener {
                presenter.onBackRequested()
            }
        }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The back-key listener is installed only if the fragment is already visible and resumed
        // at this point.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onBackRequested()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onBackRequested() {
        activity?.onBackPressed()
    }

    override fun selectSecondTab() {
        getBinding().viewPager.setCurrentItem(1, true)
    }

    override fun selectFirstTab() {
        getBinding().viewPager.setCurrentItem(0, true)
    }

    companion object {
        fun newInstance(selectedTab: Int): TabsFragment {
            val fragment = TabsFragment()
            val args = Bundle()
            args.putInt("selected_tab", selectedTab)
            fragment.arguments = args
            return fragment
        }
    }
}
