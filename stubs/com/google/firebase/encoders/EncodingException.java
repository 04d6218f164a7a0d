// Stand-in for Firebase encoders' EncodingException (unchecked; not an IOException).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
}
