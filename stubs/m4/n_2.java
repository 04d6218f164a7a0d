// Stand-in for datatransport CCT's LogResponse: a(reader) reads one from its JSON body.
package m4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class n_2 {
    public static n_2 a(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            body.append(line);
        }
        try {
            return new h_2(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
