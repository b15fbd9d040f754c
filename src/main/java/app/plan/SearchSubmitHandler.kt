package app.plan

import com.selridex.app.model.business.FirstGroupLocation
import kotlinx.coroutines.Job

class SearchSubmitHandler(private val viewModel: PlanViewModel): (FirstGroupLocation, FirstGroupLocation) -> Job {

  /**
   * The search is saved to recents before the journey is updated, and the returned search job is
   * left for the caller to manage.
   */
  public override fun invoke(from: FirstGroupLocation, to: FirstGroupLocation): Job
  {
    viewModel.recentSearchRepository.saveRecentTicketSearch(from, to)
    viewModel.updateJourney(from, to)
    return viewModel.searchTickets()
  }

}
