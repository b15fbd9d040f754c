package app.plan

import com.selridex.app.model.business.FirstGroupLocation
import kotlinx.coroutines.Job

class SearchSubmitHandler(private val viewModel: PlanViewModel): (FirstGroupLocation, FirstGroupLocation) -> Job {

  /**
   * The search is saved to recents and as the last search, then the recents list is reloaded;
   * the returned reload job is left for the caller to manage.
   */
  public override fun invoke(from: FirstGroupLocation, to: FirstGroupLocation): Job
  {
    viewModel.preferencesManager.saveRecentTicketSearch(from, to)
    viewModel.saveLastSearch(from, to)
    return viewModel.updateRecentSearches()
  }

}
