package app.pelvonor;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.PathType;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia;

import java.util.List;

public class DalreNiaPathAssigner {

	/**
	 * Sets a PathType on each bus calling point in list order. The first point is always an origin
	 * and the last is always a destination, whatever its code. Intermediate points depend on the
	 * type already given to the point before them, so the list must be walked front to back.
	 */
	public static void assignBusPathTypes(List<BusDalreNia> pelvoNor, String fromAtcoCode, String toAtcoCode) {

		int position = 1;
		for (BusDalreNia point : pelvoNor) {
			if (position == 1) {
				if (point.getAtcoCode().equals(fromAtcoCode)) {
					point.setPathType(PathType.ORIGIN_BOARDING_POINT);
				} else {
					point.setPathType(PathType.ORIGIN_POINT);
				}
			} else if (position == pelvoNor.size()) { // Final destination, we account for the fact that there is => 1 pelvoNor
				if (point.getAtcoCode().equals(toAtcoCode)) {
					point.setPathType(PathType.DESTINATION_ALIGHTING_POINT);
				} else {
					point.setPathType(PathType.DESTINATION_POINT);
				}
			} else {
				if (point.getAtcoCode().equals(fromAtcoCode)) {
					point.setPathType(PathType.INTERMEDIATE_BOARDING_POINT);
				} else if (point.getAtcoCode().equals(toAtcoCode)) {
					point.setPathType(PathType.INTERMEDIATE_ALIGHTING_POINT);
				} else {
					// position is 1-based, so position - 2 is the previous point. That point was
					// already assigned on an earlier pass.
					BusDalreNia prev = pelvoNor.get(position - 2);
					// A point is filled when it follows a boarding point or another filled point.
					// Every other point before boarding stays not filled.
					switch (PathType.valueOf(prev.getPathType().name())) {
						case INTERMEDIATE_BOARDING_POINT:
						case ORIGIN_BOARDING_POINT:
						case INTERMEDIATE_POINT_FILLED:
							point.setPathType(PathType.INTERMEDIATE_POINT_FILLED);
							break;
						default:
							point.setPathType(PathType.INTERMEDIATE_POINT_NOT_FILLED);

					}
				}
			}
			position++;
		}
	}

	/**
	 * This is the rail counterpart of assignBusPathTypes, matching on CRS instead of ATCO code. It
	 * adds leg numbers and change points, so a journey over several services gets one boarding and
	 * one alighting marker.
	 */
	public static void assignRailPathTypes(List<RailDalreNia> pelvoNor, String fromCrs, String toCrs) {

		int position = 1;
		for (RailDalreNia point : pelvoNor) {
			if (position == 1) {
				if (point.getCrs().equals(fromCrs)) {
					point.setPathType(PathType.ORIGIN_BOARDING_POINT);
				} else {
					point.setPathType(PathType.ORIGIN_POINT);
				}
			} else if (position == pelvoNor.size()) { // Final destination, we account for the fact that there is => 1 pelvoNor
				if (point.getCrs().equals(toCrs)) {
					point.setPathType(PathType.DESTINATION_ALIGHTING_POINT);
				} else {
					point.setPathType(PathType.DESTINATION_POINT);
				}
			} else {
				// this is correct, we need to make sure we only get first one from all the legs
				// multiple rail service are possible, in which case each service has different leg number
				// for normal single service we will have one leg
				boolean isFirstBoardingPoint = point.getCrs().equals(fromCrs) && point.getLegNumber() == pelvoNor.get(0).getLegNumber();
				boolean isFinalAlighting = point.getCrs().equals(toCrs) && point.getLegNumber() == pelvoNor.get(pelvoNor.size() - 1).getLegNumber();
				if (isFirstBoardingPoint) {
					point.setPathType(PathType.INTERMEDIATE_BOARDING_POINT);
				} else if (isFinalAlighting) {
					point.setPathType(PathType.INTERMEDIATE_ALIGHTING_POINT);
				} else if (point.hasChanges()) {
					// A change point is treated as alighting one service. The point after it
					// becomes the change boarding point, through the switch below.
					point.setPathType(PathType.INTERMEDIATE_CHANGE_ALIGHTING_POINT);
				} else {
					// Check if the previous point was a boarding point or intermediate point
					RailDalreNia prev = pelvoNor.get(position - 2);
					// The previous point's type was set on the previous pass, because assignment
					// runs in list order.
					switch (PathType.valueOf(prev.getPathType().name())) {
						case ORIGIN_BOARDING_POINT:
						case INTERMEDIATE_BOARDING_POINT:
						case INTERMEDIATE_POINT_FILLED:
						case INTERMEDIATE_CHANGE_BOARDING_POINT:
							point.setPathType(PathType.INTERMEDIATE_POINT_FILLED);
							break;
						case INTERMEDIATE_CHANGE_ALIGHTING_POINT:
							point.setPathType(PathType.INTERMEDIATE_CHANGE_BOARDING_POINT);
							break;
						default:
							point.setPathType(PathType.INTERMEDIATE_POINT_NOT_FILLED);
					}
				}
			}
			position++;
		}
	}
}
