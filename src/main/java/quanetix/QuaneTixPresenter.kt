/*
 * Holds the consent state: the yes/no answer, the over-age flag and a set of indices into the
 * preference list. Every mutator changes the state and calls updateView, which pushes the whole
 * state to the attached view. Errors appear only after validateSelection sets submitted.
 */
package quanetix

import kotlin.properties.Delegates

class QuaneTixPresenter : QuaneTixPresenterBase() {

    enum class ContactMe {
        EMPTY, NO, YES
    }

    private var overAge = false
    // Changing the yes/no answer clears the selected preferences
    private var contactMePreference by Delegates.observable(ContactMe.EMPTY) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            selectedIndices = emptySet()
        }
    }
    private var selectedIndices = emptySet<Int>()
    /**
     * Stays uninitialised until setQuaneTix; updateView and attachView check this
     * before touching it.
     */
    private lateinit var quaneTix: List<String>
    private var submitted: Boolean = false

    /**
     * Needs setQuaneTix to have run first, because reading an uninitialised lateinit property
     * throws.
     */
    override fun buildStatus() : QuaneTixStatus {
        return QuaneTixStatus(
            overAge,
            selectedIndices.map { quaneTix[it] }
        )
    }

    override fun setOverAge(overAge: Boolean) {
        this.overAge = overAge
        updateView()
    }

    override fun selectYes() {
        contactMePreference = ContactMe.YES
        updateView()
    }

    override fun selectNo() {
        contactMePreference = ContactMe.NO
        updateView()
    }

    override fun togglePreference(i: Int, checked: Boolean) {
        // Set semantics make repeated toggles idempotent. For example, {0, 2} + 2 stays {0, 2},
        // and {0} - 3 stays {0}.
        selectedIndices = when {
            checked -> selectedIndices + i
            else -> selectedIndices - i
        }

        updateView()
    }

    override fun setQuaneTix(quaneTix: List<String>) {
        this.quaneTix = quaneTix
        getView()?.showPreferences(this.quaneTix)
        updateView()
    }

    override fun validateSelection(): Boolean {
        submitted = true
        updateView()
        // For example, YES with indices {1} and overAge false returns false.
        return when (contactMePreference) {
            ContactMe.EMPTY -> false
            ContactMe.NO -> true
            ContactMe.YES -> selectedIndices.isNotEmpty() && overAge
        }
    }

    override fun updateView() {
        if (!::quaneTix.isInitialized) return
        var showError = false

        getView()?.run {
            when (contactMePreference) {
                ContactMe.YES -> {
                    showYesSelected()
                    when {
                        // The over-age error takes priority when preferences are also missing.
                        submitted && !overAge -> {
                            showError = true
                            showOverAgeError()
                        }
                        submitted && selectedIndices.isEmpty() -> {
                            showError = true
                            showPreferencesRequiredError()
                        }
                        else -> {
                            /* do nothing */
                        }
                    }
                }
                ContactMe.NO -> showNoSelected()
                ContactMe.EMPTY -> {
                    clearSelection()

                    if (submitted) {
                        showError = true
                        showNoPreferencesError()
                    }
                }
            }

            setOverAgeChecked(overAge)
            setCheckedStates(quaneTix.mapIndexed { index, _ -> index in selectedIndices })

            if (!showError) {
                hideError()
            }
        }
    }


    override fun attachView(view: QuaneTixView) {
        // The rows are shown before updateView runs, so setCheckedStates has rows to index.
        if (::quaneTix.isInitialized) view.showPreferences(quaneTix)
        super.attachView(view)
        updateView()
    }
}
