// Stand-in for the app's REST backend, which is not available here: the stations and timetable
// read from data/stations.json and data/services.json, and the queries the rail endpoints share.
package stub.backend;

import com.google.gson.reflect.TypeToken;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Timetable model. Each service in services.json is a pattern: its calls give the times of its
 * first run as London times of day, and it runs again every `every` minutes while its first
 * departure is at or before `last`. A run on a date is identified as UID-yyyyMMdd, where UID is
 * the pattern id plus the run's first departure as HHmm (e.g. "MLS0805-20250301").
 */
final class Rail {

    static final ZoneId LONDON = ZoneId.of("Europe/London");
    /** The app's wire format for date-times (DateUtils.utcDateTimeParser). */
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter RUN_DATE = DateTimeFormatter.BASIC_ISO_DATE;

    static final class Station {
        String crs;
        String name;
        String tiploc;
        String nlc;
        double lat;
        double lon;
        boolean tod;
        /** A station group (e.g. all London terminals): found by searches, has no departures. */
        boolean group;
    }

    static final class Call {
        String crs;
        String time;
        String platform;
    }

    static final class Pattern {
        String id;
        String toc;
        /** The operator's name as the ticket search gives it (operator-name); the toc code when absent. */
        String operator;
        int every;
        String last;
        List<Call> calls;
        /** Minutes late, by run (first departure as HHmm). */
        Map<String, Integer> delays;
        /** Cancelled runs (first departure as HHmm). */
        List<String> cancelled;
        /** False for a train with standard class only. */
        boolean firstClass = true;

        /** Minutes after midnight of call i in the first run; a time earlier than the one before is the next day. */
        int minutes(int i) {
            int day = 0;
            int previous = -1;
            int value = 0;
            for (int k = 0; k <= i; k++) {
                LocalTime t = LocalTime.parse(calls.get(k).time);
                value = t.getHour() * 60 + t.getMinute();
                if (value < previous) day += 1440;
                previous = value;
            }
            return value + day;
        }
    }

    /** One run of a pattern, on the London date of its first departure. */
    static final class Run {
        final Pattern pattern;
        final LocalDate date;
        final int shift;

        Run(Pattern pattern, LocalDate date, int shift) {
            this.pattern = pattern;
            this.date = date;
            this.shift = shift;
        }

        String uid() {
            int first = pattern.minutes(0) + shift;
            return pattern.id + String.format(Locale.ROOT, "%02d%02d", first / 60, first % 60);
        }

        String id() {
            return uid() + "-" + date.format(RUN_DATE);
        }

        int size() {
            return pattern.calls.size();
        }

        Call call(int i) {
            return pattern.calls.get(i);
        }

        int index(String crs) {
            for (int i = 0; i < pattern.calls.size(); i++) {
                if (pattern.calls.get(i).crs.equalsIgnoreCase(crs)) return i;
            }
            return -1;
        }

        Instant scheduled(int i) {
            return date.atStartOfDay().plusMinutes(pattern.minutes(i) + shift).atZone(LONDON).toInstant();
        }

        Instant expected(int i) {
            return scheduled(i).plus(Duration.ofMinutes(delay()));
        }

        int delay() {
            String key = uid().substring(pattern.id.length());
            return pattern.delays == null ? 0 : pattern.delays.getOrDefault(key, 0);
        }

        boolean cancelled() {
            return pattern.cancelled != null && pattern.cancelled.contains(uid().substring(pattern.id.length()));
        }

        /** The app's status words: "CANCELLED", "LATE" or "ON TIME". */
        String status() {
            return cancelled() ? "CANCELLED" : delay() > 0 ? "LATE" : "ON TIME";
        }
    }

    /** A run at one of its calls. */
    static final class Stop {
        final Run run;
        final int index;

        Stop(Run run, int index) {
            this.run = run;
            this.index = index;
        }

        Instant time() {
            return run.scheduled(index);
        }
    }

    final List<Station> stations;
    final List<Pattern> patterns;

    private Rail(List<Station> stations, List<Pattern> patterns) {
        this.stations = stations;
        this.patterns = patterns;
    }

    static Rail load() {
        List<Station> stations = Json.<Data<Station>>load("stations.json", new TypeToken<Data<Station>>() {}.getType()).stations;
        List<Pattern> patterns = Json.<Data<Pattern>>load("services.json", new TypeToken<Data<Pattern>>() {}.getType()).services;
        return new Rail(stations, patterns);
    }

    private static final class Data<T> {
        List<T> stations;
        List<T> services;
    }

    Station station(String crs) {
        for (Station s : stations) {
            if (s.crs.equalsIgnoreCase(crs)) return s;
        }
        return null;
    }

    /** A station that has trains, or 404. */
    Station requireStation(String crs) {
        Station s = station(crs);
        if (s == null || s.group) throw Router.HttpError.notFound("Unknown station code: " + crs);
        return s;
    }

    String name(String crs) {
        Station s = station(crs);
        return s == null ? crs : s.name;
    }

    List<Run> runsOn(LocalDate date) {
        List<Run> runs = new ArrayList<>();
        for (Pattern p : patterns) {
            LocalTime last = LocalTime.parse(p.last);
            int lastMinutes = last.getHour() * 60 + last.getMinute();
            for (int shift = 0; p.minutes(0) + shift <= lastMinutes; shift += Math.max(p.every, 1)) {
                runs.add(new Run(p, date, shift));
                if (p.every <= 0) break;
            }
        }
        return runs;
    }

    /** The run with the given id (UID-yyyyMMdd), or 404. */
    Run run(String serviceId) {
        int dash = serviceId.lastIndexOf('-');
        if (dash > 0) {
            try {
                LocalDate date = LocalDate.parse(serviceId.substring(dash + 1), RUN_DATE);
                String uid = serviceId.substring(0, dash);
                for (Run run : runsOn(date)) {
                    if (run.uid().equalsIgnoreCase(uid)) return run;
                }
            } catch (DateTimeException ignored) {
                // not one of ours
            }
        }
        throw Router.HttpError.notFound("Unknown service: " + serviceId);
    }

    /**
     * Runs calling at crs at or after `from` (scheduled), earliest first. Departing: crs is not the
     * run's last call, and `other` (if given) is called at later. Arriving: crs is not the first
     * call, and `other` (if given) is called at earlier.
     */
    List<Stop> stops(String crs, Instant from, String other, boolean arriving, int limit) {
        List<Stop> found = new ArrayList<>();
        LocalDate day = from.atZone(LONDON).toLocalDate();
        for (LocalDate date = day.minusDays(1); !date.isAfter(day.plusDays(1)); date = date.plusDays(1)) {
            for (Run run : runsOn(date)) {
                int i = run.index(crs);
                if (i < 0 || (arriving ? i == 0 : i == run.size() - 1)) continue;
                if (run.scheduled(i).isBefore(from)) continue;
                if (other != null) {
                    int j = run.index(other);
                    if (j < 0 || (arriving ? j > i : j < i)) continue;
                }
                found.add(new Stop(run, i));
            }
        }
        found.sort(Comparator.comparing(Stop::time));
        return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }

    /**
     * The `time` query parameter: the app sends UTC as yyyy-MM-dd'T'HH:mm:ss'Z' (or nothing, for
     * now). Any ISO offset date-time, a London local yyyy-MM-dd'T'HH:mm[:ss], or a London HH:mm today
     * is taken too.
     */
    static Instant parseTime(String value) {
        if (value == null || value.isEmpty()) return Instant.now();
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeException ignored) {
            // try the next form
        }
        try {
            return LocalDateTime.parse(value).atZone(LONDON).toInstant();
        } catch (DateTimeException ignored) {
            // try the next form
        }
        try {
            return ZonedDateTime.of(LocalDate.now(LONDON), LocalTime.parse(value), LONDON).toInstant();
        } catch (DateTimeException e) {
            throw Router.HttpError.badRequest("Unreadable time: " + value);
        }
    }

    static String utc(Instant t) {
        return t == null ? null : UTC.format(t);
    }

    static String londonHhMm(Instant t) {
        return HH_MM.format(t.atZone(LONDON));
    }

    /** Whole minutes from now until t, or null when t has passed. */
    static Integer minutesFromNow(Instant t) {
        long secs = Duration.between(Instant.now(), t).getSeconds();
        return secs < 0 ? null : (int) (secs / 60);
    }

    /** A delay as the app's "hh:mm:ss". */
    static String hms(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d:00", minutes / 60, minutes % 60);
    }
}
