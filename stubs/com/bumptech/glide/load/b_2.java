// Stand-in for Glide's ImageHeaderParserUtils.OrientationReader: reads an orientation with a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface b_2 extends c_2.a_2 {
    int a(ImageHeaderParser parser) throws IOException;
}
