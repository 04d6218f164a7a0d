// Stand-in for datatransport CCT's LogResponse: fromJson(reader) reads one from its JSON body.
package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LogResponse {
    public static LogResponse fromJson(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            body.append(line);
        }
        try {
            // A body without nextRequestWaitMillis gives a wait of 0 here, whereas datatransport
            // throws IOException for it.
            return new AutoValue_LogResponse(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
