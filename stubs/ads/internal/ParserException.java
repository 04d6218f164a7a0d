// Stand-in for ExoPlayer's ParserException.
package ads.internal;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public static ParserException create(String message) {
        return new ParserException(message);
    }
}
