/*
 * Reads one of two bundled JSON files from the app's assets, chosen by onSuccess, takes its "data"
 * object and parses it into MakeReservationData with Gson. A read error or a JSON error is logged
 * and gives null.
 */
package app.helpers;

import android.content.Context;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a mock from the assets
 */
public class MockReservationLoader {


    public static MakeReservationData loadMockReservation(Context context, boolean onSuccess)
    {
        String json = null;
        try {
            String jsonFile = onSuccess ? "mock/SeatAndBikeMockReservation.json" : "mock/SeatAndBikeMockReservationFailedCase.json";
            InputStream is = context.getAssets().open(jsonFile);
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        Gson gson = new Gson();
        // The TypeToken gives Gson the target type; for this non-generic class it names
        // MakeReservationData itself.
        Type collectionType = new com.google.gson.reflect.TypeToken<MakeReservationData>() {}.getType();

        // Look for "data" fields.
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Only the nested "data" object is parsed; if the key is missing, getJSONObject throws
            // JSONException and the method ends with null.
            String data = jsonObj.getJSONObject("data").toString();

            return gson.fromJson(data, collectionType);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
