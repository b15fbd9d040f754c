/*
 * Holds a station code and a journey date, and can be cancelled through its Cancelable parent.
 */
package app.journey;

import api.Cancelable;

import java.util.Date;

public interface JourneyStore extends Cancelable{

  String getStationCode();

  void setSelectedStation(String date, String selectedDate, boolean selectedStation);

  Date getJourneyDate();

  void setJourneyDate(String calendar, Date item, String fragmentLastVisible);
}
