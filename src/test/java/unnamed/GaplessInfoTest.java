/*
 * Exercises GaplessInfo's three ways of getting an encoder delay and padding: parsing an iTunSMPB
 * text, splitting one packed int, and scanning the comment frames of an ExoPlayer Metadata. A
 * refused input leaves hasGaplessInfo false; an accepted one fills encoderDelay and
 * encoderPadding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;

import org.junit.Test;

public class GaplessInfoTest {

    @Test
    public void parseSmpbReadsDelayAndPaddingAndRejectsZerosAndOverflow() {
        GaplessInfo info = new GaplessInfo();
        assertFalse(info.hasGaplessInfo());
        assertFalse(info.parseSmpb(" 00000000 00000000 00000000"));
        // The delay field 80000000 is hex and above Integer.MAX_VALUE, so the string is refused
        // even though its padding is non-zero.
        assertFalse(info.parseSmpb(" 00000000 80000000 00000001"));
        // These are the numbers of the accepted string below, but without its leading space, and
        // they are refused.
        assertFalse(info.parseSmpb("00000000 00000210 00000A5C"));
        assertFalse(info.hasGaplessInfo());

        // The second and third hex fields become delay and padding: 210 is 528 and A5C is 2652.
        assertTrue(info.parseSmpb(" 00000000 00000210 00000A5C"));
        assertEquals(528, info.encoderDelay);
        assertEquals(2652, info.encoderPadding);
        assertTrue(info.hasGaplessInfo());
    }

    @Test
    public void setFromPackedValueSplitsTheLowTwelveBits() {
        GaplessInfo info = new GaplessInfo();
        assertFalse(info.setFromPackedValue(0));
        // The delay sits above bit 12 and the padding in the low twelve bits: 528 * 4096 + 2652 =
        // 2165340.
        assertTrue(info.setFromPackedValue((528 << 12) | 2652));
        assertEquals(528, info.encoderDelay);
        assertEquals(2652, info.encoderPadding);
    }

    @Test
    public void parseMetadataTakesTheFirstSmpbCommentThatParses() {
        GaplessInfo info = new GaplessInfo();
        // The first frame is skipped for its description, and the second is iTunSMPB but all zeros
        // and fails, so the third one supplies the values.
        Metadata metadata = new Metadata(
                new CommentFrame("eng", "other", " 00000000 00000001 00000001"),
                new CommentFrame("eng", "iTunSMPB", " 00000000 00000000 00000000"),
                new CommentFrame("eng", "iTunSMPB", " 00000000 00000210 00000A5C"));
        assertTrue(info.parseMetadata(metadata));
        assertEquals(528, info.encoderDelay);
        assertEquals(2652, info.encoderPadding);
        assertFalse(new GaplessInfo().parseMetadata(new Metadata(new CommentFrame("eng", "x", "y"))));
    }
}
