// Stand-in for the app's REST backend, which is not available here: how busy each coach of a run
// is, worked out from the run's calls and the formations in data/formations.json.
package stub.backend;

import com.google.gson.reflect.TypeToken;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * train/service/capacity/{date}/{uid}[/{toc}] answers a RailCapacityContainer
 * ({"service-details":{cif-train-uid,toc-code,vehicles:[..],date}}). uid is a train uid run on
 * that date (the boards' train-uid, e.g. MLS0805) or a whole run id (MLS0805-20250301); date is
 * yyyy-MM-dd or yyyyMMdd (a run that has passed midnight is found on the day before too). A toc
 * other than the run's operator, or a cancelled run, has no capacity data (404).
 */
final class CapacityHandler implements Handler {

    private static final class Coach {
        String letter;
        String type;
        boolean first;
        boolean unreserved;
        double weight;
        List<String> facilities;
    }

    private static final class Band {
        String from;
        double load;
    }

    private static final class Formations {
        double medium;
        double high;
        @com.google.gson.annotations.SerializedName("per-call")
        double perCall;
        List<Band> bands;
        Map<String, List<Coach>> formations;
    }

    private static final Map<String, String> FACILITY_NAMES = Map.of(
            "ToiletAccessible", "Accessible toilet", "ToiletNonAccessible", "Toilet",
            "WheelChairSpace", "Wheelchair space", "BikeSpace", "Bike space", "QuietCoach", "Quiet coach");

    private final Rail rail;
    private final Formations data = Json.load("formations.json", new TypeToken<Formations>() {}.getType());

    CapacityHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/service/capacity/{date}/{uid}", req -> capacity(req.param("date"), req.param("uid"), null));
        router.get("train/service/capacity/{date}/{uid}/{toc}", req -> capacity(req.param("date"), req.param("uid"), req.param("toc")));
    }

    private Map<String, Object> capacity(String date, String uid, String toc) {
        Rail.Run run = find(date, uid);
        if (run.cancelled()) throw Router.HttpError.notFound("No capacity data: service " + run.id() + " is cancelled");
        if (toc != null && !toc.equalsIgnoreCase(run.pattern.toc)) {
            throw Router.HttpError.notFound("No capacity data for operator " + toc + " on service " + run.id());
        }
        List<Coach> coaches = data.formations.get(run.pattern.toc);
        if (coaches == null) throw Router.HttpError.notFound("No formation known for operator " + run.pattern.toc);
        double load = bandLoad(Rail.londonHhMm(run.scheduled(0))) + data.perCall * (run.size() - 1);
        int last = run.size() - 1;
        List<Object> vehicles = new ArrayList<>();
        for (int i = 0; i < coaches.size(); i++) {
            vehicles.add(vehicle(coaches.get(i), i + 1, load, run.call(last).crs));
        }
        return Json.obj("service-details", Json.obj(
                "cif-train-uid", uid,
                "toc-code", run.pattern.toc,
                "signaling-id", run.uid(),
                "vehicles", vehicles,
                "date", run.date.toString()));
    }

    private Map<String, Object> vehicle(Coach coach, int position, double load, String destination) {
        String type = coach.type == null ? "Car" : coach.type;
        boolean passenger = "Car".equals(type);
        List<Object> facilities = new ArrayList<>();
        if (coach.facilities != null) {
            for (String id : coach.facilities) facilities.add(Json.obj("id", id, "name", FACILITY_NAMES.getOrDefault(id, id), "display", true));
        }
        double coachLoad = load * coach.weight;
        String occupancy = coachLoad < data.medium ? "L" : coachLoad < data.high ? "M" : "H";
        return Json.obj(
                "occupancy-ind", passenger ? occupancy : null,
                "vehicle-type", type,
                "vehicle-key", passenger ? coach.letter : type + position,
                "vehicle-position", position,
                "is-first-class", passenger && coach.first,
                "is-standard-class", passenger && !coach.first,
                "coach-letter", coach.letter,
                "is-unreserved", coach.unreserved,
                "facilities", facilities,
                "destination", Json.obj("crs", destination, "name", rail.name(destination)));
    }

    /** The load of the last band starting at or before the time. */
    private double bandLoad(String hhmm) {
        LocalTime time = LocalTime.parse(hhmm);
        double load = 0;
        for (Band band : data.bands) {
            if (!LocalTime.parse(band.from).isAfter(time)) load = band.load;
        }
        return load;
    }

    private Rail.Run find(String date, String uid) {
        if (uid.indexOf('-') > 0) return rail.run(uid);
        LocalDate day;
        try {
            day = LocalDate.parse(date.length() == 8 ? date : date.substring(0, Math.min(10, date.length())),
                    date.length() == 8 ? Rail.RUN_DATE : DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeException | IndexOutOfBoundsException e) {
            throw Router.HttpError.badRequest("Unreadable run date: " + date);
        }
        for (LocalDate d : List.of(day, day.minusDays(1))) {
            for (Rail.Run run : rail.runsOn(d)) {
                if (run.uid().equalsIgnoreCase(uid) && (d.equals(day) || run.scheduled(run.size() - 1).atZone(Rail.LONDON).toLocalDate().equals(day))) {
                    return run;
                }
            }
        }
        throw Router.HttpError.notFound("Unknown service: " + uid + " on " + date);
    }
}
