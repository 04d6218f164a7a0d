/*
 * Checks Ogg page handling. findNextPage scans to the next "OggS" capture pattern without
 * consuming it. populateHeader then decodes the fixed header and lacing values. A page with an
 * unsupported version either returns false or throws, depending on the flag passed.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class OggPageHeaderTest {
    /** Three stray bytes, then a page of type 2, granule 0x0102030405060708, lacing 255 and 10. */
    private static byte[] strayBytesThenPage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {1, 2, 3}, 0, 3);
        // After the capture pattern come version byte 0, page type 2 and eight little-endian
        // granule bytes. So 8, 7, …, 1 reads as 0x0102030405060708.
        out.write(new byte[] {'O', 'g', 'g', 'S', 0, 2, 8, 7, 6, 5, 4, 3, 2, 1}, 0, 14);
        // Zeros for the serial number, sequence number and checksum fields, which no assertion
        // looks at.
        out.write(new byte[12], 0, 12);
        // Two segments laced 255 and 10 give a payload of 265 and a header of 27 + 2 = 29. With
        // the 265 bytes that follow, the page is whole: 297 bytes including the stray prefix.
        out.write(new byte[] {2, (byte) 255, 10}, 0, 3);
        out.write(new byte[265], 0, 265);
        return out.toByteArray();
    }

    @Test
    public void skipsToThePageAndParsesItsHeader() throws Exception {
        OggPageHeader header = new OggPageHeader();
        DefaultExtractorInput input = new DefaultExtractorInput(strayBytesThenPage());

        assertTrue(header.findNextPage(input, -1L));
        // Position 3 shows the search stops on the first byte of "OggS" rather than after it,
        // which is where populateHeader must start reading.
        assertEquals(3, input.getPosition());
        assertTrue(header.populateHeader(input, false));

        assertEquals(2, header.type);
        assertEquals(0x0102030405060708L, header.granulePosition);
        assertEquals(2, header.segmentCount);
        assertEquals(29, header.headerSize);
        assertEquals(265, header.payloadSize);
    }

    @Test
    public void unsupportedRevisionFailsQuietlyOrThrows() throws Exception {
        // Drops the three stray bytes so the page starts at index 0; index 4 is then the version
        // byte, and 1 makes it unsupported.
        byte[] page = Arrays.copyOfRange(strayBytesThenPage(), 3, 297);
        page[4] = 1;

        assertFalse(new OggPageHeader().populateHeader(new DefaultExtractorInput(page), true));
        try {
            new OggPageHeader().populateHeader(new DefaultExtractorInput(page), false);
            fail();
        } catch (ParserException expected) {
        }
    }

    @Test
    public void withoutPageConsumesInputUpToLimit() throws Exception {
        DefaultExtractorInput input = new DefaultExtractorInput(new byte[] {'O', 'g', 'g', 1, 2, 3, 4, 5});

        // There is no "OggS" in the input. The search stops at the 6-byte limit, not at the 8-byte
        // end, and reports no page.
        assertFalse(new OggPageHeader().findNextPage(input, 6L));
        assertEquals(6, input.getPosition());
    }
}
