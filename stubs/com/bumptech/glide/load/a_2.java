// Stand-in for Glide's ImageHeaderParserUtils.TypeReader: reads an image type with a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface a_2 extends c_2.b_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
