package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.util.Assertions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfo {

  /**
   * A leading space, one skipped 8-hex-digit field, then delay and padding. " 00000000 00000210
   * 00000A5C" gives delay 528 and padding 2652.
   */
  public static final Pattern PATTERN =
      Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /** The number of samples to skip from the start of the decoded audio. */
  public int encoderDelay;
  /** The number of samples to skip from the end of the decoded audio. */
  public int encoderPadding;

  /**
   * Initializes the gapless info holder with unset values. The info holder will indicate that it
   * does not {@linkplain #hasGaplessInfo() have gapless info} until values have been successfully
   * set by {@link #parseMetadata(Metadata)}, {@link #parseSmpb(String)} or
   * {@link #setFromPackedValue(int)}.
   */
  public GaplessInfo() {
    // NO_VALUE marks unset; hasGaplessInfo needs both fields set.
    encoderDelay = Format.NO_VALUE;
    encoderPadding = Format.NO_VALUE;
  }

  /**
   * Returns whether this object contains gapless information.
   *
   * @return true if this object has gapless information.
   */
  public boolean hasGaplessInfo() {
    return encoderDelay != Format.NO_VALUE
        && encoderPadding != Format.NO_VALUE;
  }

  /**
   * Sets the encoder delay and the encoder padding by parsing a gapless info tag. If the gapless
   * info tag does not contain gapless info or both the encoder delay and encoder padding are 0,
   * then neither is set and this object remains with its current values.
   *
   * @param iTunSmpb The text following the 'iTunSMPB' entity name in the frame.
   * @return True if gapless info was parsed and successfully set.
   */
  public final boolean parseSmpb(String iTunSmpb) {
    Matcher matcher = PATTERN.matcher(iTunSmpb);
    if (matcher.find()) {
      try {
        String delayHex = matcher.group(1);
        Assertions.checkNotNull(delayHex);
        // Eight hex digits can exceed int range ("80000000"); parseInt then throws, caught below,
        // and nothing is set.
        int encoderDelay = Integer.parseInt(delayHex, 16);
        String paddingHex = matcher.group(2);
        Assertions.checkNotNull(paddingHex);
        int encoderPadding = Integer.parseInt(paddingHex, 16);
        // Accept the gapless info only if it is valid.
        if (encoderDelay > 0 || encoderPadding > 0) {
          this.encoderDelay = encoderDelay;
          this.encoderPadding = encoderPadding;
          return true;
        }
      } catch (NumberFormatException ignored) {
        // Ignore incomplete or invalid metadata.
      }
    }
    return false;
  }

  /**
   * Sets the encoder delay and the encoder padding from a Metadata instance. If the metadata does
   * not contain gapless info or both the encoder delay and encoder padding are 0, then neither is
   * set and this object remains with its current values.
   *
   * @param metadata The metadata.
   * @return True if gapless info was parsed and successfully set.
   */
  public boolean parseMetadata(Metadata metadata) {
    // Stops at the first entry that parses; entries that fail to parse do not end the search.
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        if ("iTunSMPB".equals(commentFrame.description) && parseSmpb(commentFrame.text)) {
          return true;
        }
      } else if (entry instanceof InternalFrame) {
        InternalFrame internalFrame = (InternalFrame) entry;
        if ("com.apple.iTunes".equals(internalFrame.domain)
            && "iTunSMPB".equals(internalFrame.description)
            && parseSmpb(internalFrame.text)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Sets encoder delay and padding from the packed value.
   *
   * @param value Encoder delay and padding packed in a 32-bit integer.
   * @return True if the values have been set successfully, false otherwise.
   */
  public boolean setFromPackedValue(int value) {
    // Delay sits above the low 12 bits, padding in them (max 4095): (528 << 12) | 2652 = 2165340
    // gives 528 and 2652.
    int encoderDelay = value >> 12;
    int encoderPadding = value & ((1 << 12) - 1);
    // Accept the gapless info only if it is valid.
    if (encoderDelay > 0 || encoderPadding > 0) {
      this.encoderDelay = encoderDelay;
      this.encoderPadding = encoderPadding;
      return true;
    }
    return false;
  }
}
