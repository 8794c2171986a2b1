// Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places, no fitting version
// served): predicts addresses from the list in the app's raw resource places_addresses (one address a
// line: street|town and country|latitude|longitude). An address matches when each typed word starts a
// word of it (case and accents ignored); at most five, those inside the location bias first.
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In the library, PlacesClient is an interface obtained from Places.createClient that answers over
 * the network; here it is a class anyone can construct, and each returned task is already
 * complete, with read or parse failures of the address list returned as failed tasks.
 */
public final class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            List<String> words = new ArrayList<>();
            for (String word : AutocompletePrediction.fold(request.getQuery() == null ? "" : request.getQuery()).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
            List<AutocompletePrediction> inside = new ArrayList<>();
            List<AutocompletePrediction> outside = new ArrayList<>();
            if (!words.isEmpty()) {
                for (String[] address : readAddresses()) {
                    List<String> addressWords = Arrays.asList(AutocompletePrediction.fold(address[0] + " " + address[1]).split("[^\\p{L}\\p{N}]+"));
                    if (words.stream().allMatch(word -> addressWords.stream().anyMatch(w -> w.startsWith(word)))) {
                        LatLng at = new LatLng(Double.parseDouble(address[2]), Double.parseDouble(address[3]));
                        boolean preferred = request.getLocationBias() != null && request.getLocationBias().contains(at);
                        (preferred ? inside : outside).add(new AutocompletePrediction(address[0], address[1], words));
                    }
                }
            }
            inside.addAll(outside);
            return Tasks.forResult(new FindAutocompletePredictionsResponse(inside.subList(0, Math.min(MAX_PREDICTIONS, inside.size()))));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<String[]> readAddresses() throws IOException {
        int id = context.getResources().getIdentifier("places_addresses", "raw", context.getPackageName());
        List<String[]> addresses = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\\|");
                if (fields.length == 4) {
                    addresses.add(fields);
                }
            }
        }
        return addresses;
    }
}
