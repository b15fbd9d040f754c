/*
 * Checks that a station built with the Builder keeps its codes, title, type and flag after being
 * written to a Parcel and read back through CREATOR. Also checks that a map point's value is its
 * latitude and longitude joined by a comma.
 */
package com.selridex.app.model.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstGroupLocationTest {

    @Test
    public void stationSurvivesTheParcelBetweenScreens() {
        FirstGroupLocation station = new FirstGroupLocation.Builder()
                .setId("WAT").setTitle("London Waterloo").setValue("London Waterloo")
                .setCrs("WAT").setNlc("5598").setType("train-station").setTod(true).build();
        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; otherwise the read would begin after the written data.
        parcel.setDataPosition(0);
        FirstGroupLocation copy = FirstGroupLocation.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("WAT", copy.getCrs());
        assertEquals("5598", copy.getNlc());
        assertEquals("London Waterloo", copy.getTitle());
        assertEquals("train-station", copy.getType());
        assertTrue(copy.isTod());
    }

    @Test
    public void pointOnTheMapIsSentToThePlannerAsLatitudeCommaLongitude() {
        FirstGroupLocation here = FirstGroupLocation.fromLatLng("Current location", 51.5031, -0.1132);
        assertEquals("Current location", here.getTitle());
        assertEquals("51.5031,-0.1132", here.getValue());
        // A location made from a name alone takes that name as its value.
        assertEquals("Bath", new FirstGroupLocation("Bath").getValue());
    }
}
