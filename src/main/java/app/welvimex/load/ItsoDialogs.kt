package app.welvimex.load

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScreenViewModel

/** The smartcard flow's events, shared by every screen of the host activity. */
fun DialogFragment.screenViewModel(): ScreenViewModel =
    ViewModelProvider(requireActivity()).get(ScreenViewModel::class.java)

/** Closes the dialog, also after the host saved its state. */
fun DialogFragment.dismissDialog() = dismissAllowingStateLoss()
