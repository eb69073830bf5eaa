package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * 从 FLV 容器中提取音频和视频标签。
 */
public final class FlvTagExtractor implements MediaExtractor {

    /**
     * 用于匹配 extractor 的工厂
     */
    public static final ExtractorFactory FACTORY = FlvTagExtractor::createExtractors;

    // Parser states.
    private static final int STATE_READING_FLV_HEADER = 1;
    private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
    private static final int STATE_READING_TAG_HEADER = 3;
    private static final int STATE_READING_TAG_DATA = 4;

    // Header 相关.
    private static final int HEADER_SIZE = 9;
    /**
     * The first three bytes must read as this value through readUnsignedInt24.
     */
    private static final int FLV_TAG = 4607062;
    private static final int FLAG_AUDIO = 1 << 2;
    private static final int FLAG_VIDEO = 1;

    // Tag 相关.
    private static final int TAG_TYPE_AUDIO = 8;
    private static final int TAG_TYPE_VIDEO = 9;
    private static final int TAG_TYPE_SCRIPT_DATA = 18;
    private static final int TAG_HEADER_SIZE = 11;

    private static final long TIME_UNSET = -9223372036854775807L;

    // 可写入的 track 相关
    @Nullable
    public AudioTagReader audioReader;
    @Nullable
    public VideoTagReader videoReader;

    public final ParsableBuffer probeScratch;
    public final ParsableBuffer headerScratch;
    public final ParsableBuffer tagHeaderScratch;
    public final ParsableBuffer tagDataScratch;
    public final ScriptTagReader scriptTagReader;

    @Nullable
    public ExtractorOutput output;
    public int state;

    public int bytesToSkip;
    public int tagType;
    public int tagDataSize;
    public long tagTimestampUs;
    public boolean hasTimestampOffset;
    public long timestampOffsetUs;
    public boolean seekMapSent;

    public FlvTagExtractor() {
        // Four bytes is the largest single peek that sniff makes.
        probeScratch = new ParsableBuffer(4);
        headerScratch = new ParsableBuffer(HEADER_SIZE);
        tagHeaderScratch = new ParsableBuffer(TAG_HEADER_SIZE);
        // Starts empty and grows on demand in readTagPayload.
        tagDataScratch = new ParsableBuffer();
        scriptTagReader = new ScriptTagReader();
        state = STATE_READING_FLV_HEADER;
    }

    public static MediaExtractor[] createExtractors() {
        return new MediaExtractor[]{new FlvTagExtractor()};
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException {
        // Check the signature.
        input.peekFully(probeScratch.getData(), 0, 3);
        probeScratch.setPosition(0);
        if (probeScratch.readUnsignedInt24() != FLV_TAG) {
            return false;
        }
        // Check the reserved flags.
        input.peekFully(probeScratch.getData(), 0, 2);
        probeScratch.setPosition(0);
        int flags = probeScratch.readUnsignedShort();
        // Only the low byte is masked; every bit other than FLAG_AUDIO and FLAG_VIDEO must be
        // clear.
        if ((flags & 0xFA) != 0) {
            return false;
        }
        // Read the data offset.
        input.peekFully(probeScratch.getData(), 0, 4);
        probeScratch.setPosition(0);
        int dataOffset = probeScratch.readInt();
        // Back to the stream start so the header's data offset acts as an absolute position; the
        // 4-byte size found there must be 0.
        input.resetPeekPosition();
        input.advancePeekPosition(dataOffset);
        // Check first previous tag size
        input.peekFully(probeScratch.getData(), 0, 4);
        probeScratch.setPosition(0);
        int firstPreviousTagSize = probeScratch.readInt();
        return firstPreviousTagSize == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    /**
     * Position 0 restarts at the file header and lets the timestamp offset be set again; any other
     * position must be the start of a tag header.
     */
    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            state = STATE_READING_FLV_HEADER;
            hasTimestampOffset = false;
        } else {
            state = STATE_READING_TAG_HEADER;
        }
        // Drops any skip still pending from the previous position.
        bytesToSkip = 0;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public int read(MediaInput input, SeekPositionHolder seekPosition)
            throws IOException {
        // 确保执行 init
        StateChecks.checkNotNull(output);
        // Cycles header, skip, tag header, tag data, skip, and so on. Returns 0 once a payload is
        // consumed and -1 at end of input; skipped tags keep the loop going.
        while (true) {
            switch (state) {
                case STATE_READING_FLV_HEADER:
                    if (!readFlvHeader(input)) {
                        return -1;
                    }
                    break;
                case STATE_SKIPPING_TO_TAG_HEADER:
                    skipToTagHeader(input);
                    break;
                case STATE_READING_TAG_HEADER:
                    if (!readTagHeader(input)) {
                        return -1;
                    }
                    break;
                case STATE_READING_TAG_DATA:
                    if (readTag(input)) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Reads FLV header.
     *
     * @return True if the header was read successfully. False if there wasn't enough data.
     * @throws IOException If an error occurred reading or parsing the data.
     */
    @RequiresNonNull("extractorOutput")
    public final boolean readFlvHeader(MediaInput input)
            throws IOException {
        // End of input here makes read return -1.
        if (!input.readFullyOrEnd(headerScratch.getData(), 0, HEADER_SIZE, true)) {
            // We've reached the end of the stream.
            return false;
        }
        headerScratch.setPosition(0);
        headerScratch.skipBytes(4); // Skip
        int flags = headerScratch.readUnsignedByte();
        boolean hasAudio = (flags & FLAG_AUDIO) != 0;
        boolean hasVideo = (flags & FLAG_VIDEO) != 0;

        // Readers are created only once, so reading the header again after seek(0) keeps the
        // existing tracks.
        if (hasAudio && audioReader == null) {
            audioReader = new AudioTagReader(output.track(TAG_TYPE_AUDIO, 1));
        }
        if (hasVideo && videoReader == null) {
            videoReader = new VideoTagReader(output.track(TAG_TYPE_VIDEO, 2));
        }
        // Tracks are declared only here; no reader is added after the header.
        output.endTracks();

        // Skip the remainder of the header.
        bytesToSkip = headerScratch.readInt() - HEADER_SIZE + 4;
        // The skip above covers the header bytes beyond the 9 already read plus the 4-byte first
        // previous-tag size, e.g. a data offset of 9 gives 4.
        state = STATE_SKIPPING_TO_TAG_HEADER;
        return true;
    }

    /**
     * Skips to the position of the start of the tag header.
     *
     * @param input The input to read from.
     * @throws IOException If an error occurred skipping the data.
     */
    public final void skipToTagHeader(MediaInput input)
            throws IOException {
        // Runs after the header and after every tag, moving past header padding or the 4-byte
        // previous-tag size.
        input.skipFully(bytesToSkip);
        bytesToSkip = 0;
        state = STATE_READING_TAG_HEADER;
    }

    /**
     * Reads a tag header.
     *
     * @return Whether the header was read successfully. False if there wasn't enough data available.
     * @throws IOException If an error occurred reading or parsing the tag header.
     */
    public final boolean readTagHeader(MediaInput input)
            throws IOException {
        if (!input.readFullyOrEnd(tagHeaderScratch.getData(), 0, TAG_HEADER_SIZE, true)) {
            return false;
        }
        tagHeaderScratch.setPosition(0);
        // Layout is 1 type byte, a 24-bit size, a 24-bit timestamp with an extra byte as bits 24
        // to 31, and 3 stream-id bytes: 11 in all.
        tagType = tagHeaderScratch.readUnsignedByte();
        tagDataSize = tagHeaderScratch.readUnsignedInt24();
        tagTimestampUs = tagHeaderScratch.readUnsignedInt24();
        tagTimestampUs |= tagHeaderScratch.readUnsignedByte() << 24;
        // Milliseconds to microseconds, e.g. 1500 becomes 1500000.
        tagTimestampUs *= 1000;
        tagHeaderScratch.skipBytes(3); // streamId

        state = STATE_READING_TAG_DATA;
        return true;
    }

    /**
     * Reads a tag payload.
     * <p>
     * Tags which are unsupported or irrelevant are skipped.
     *
     * @param input The input to read from.
     * @return True if the tag payload was read. False if the tag was skipped.
     * @throws IOException If an error occurred reading or parsing the tag's data.
     */
    @RequiresNonNull("extractorOutput")
    public final boolean readTag(MediaInput input)
            throws IOException {
        boolean wasConsumed = true;
        boolean wasSampleOutput = false;
        // audio和视频 复用的正常音视频包逻辑
        long timeUs = getCurrentTimestampUs();
        // Audio and video send a seek map before their first sample, so one goes out even if no
        // script tag came first.
        if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            maybeOutputSeekMap();
            wasSampleOutput = audioReader.consume(readTagPayload(input), timeUs);
        } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            maybeOutputSeekMap();
            wasSampleOutput = videoReader.consume(readTagPayload(input), timeUs);
        } else if (tagType == TAG_TYPE_SCRIPT_DATA && !seekMapSent) {
            wasSampleOutput = scriptTagReader.consume(readTagPayload(input), timeUs);
            long durationUs = scriptTagReader.getDurationUs();
            // An unknown duration leaves seekMapSent false. A later script tag can still supply
            // the map, or the next audio or video tag sends an unseekable one.
            if (durationUs != TIME_UNSET) {
                output.seekMap(
                        new IndexedSeekInfo(scriptTagReader.getKeyFrameTagPositions(), scriptTagReader.getKeyFrameTimesUs(), durationUs)
                );
                seekMapSent = true;
            }
        } else {
            // Unknown types and tags with no reader are skipped whole and reported as not
            // consumed.
            input.skipFully(tagDataSize);
            wasConsumed = false;
        }

        // Set once, from the first sample output. Without a known duration, times shift so that
        // sample lands at 0, e.g. a first tag at 5000000 µs gives an offset of -5000000.
        if (!hasTimestampOffset && wasSampleOutput) {
            hasTimestampOffset = true;
            timestampOffsetUs = scriptTagReader.getDurationUs() == TIME_UNSET ? -this.tagTimestampUs : 0;
        }
        // Every tag is followed by a 4-byte previous-tag size.
        bytesToSkip = 4; // PreviousTagSizeN
        state = STATE_SKIPPING_TO_TAG_HEADER;

        return wasConsumed;
    }

    @RequiresNonNull("extractorOutput")
    public final void maybeOutputSeekMap() {

        if (!seekMapSent) {
            // We haven't read a SCRIPT_TAG_DATA tag. Since the seek map is calculated from this tag,
            // output an unseekable SeekMap.
            output.seekMap(new SeekInfo.Unseekable(TIME_UNSET));
            seekMapSent = true;
        }

    }

    /**
     * 获得 timestamp.
     */
    public final long getCurrentTimestampUs() {
        // Before the offset is set, the time is 0 when no duration is known and the raw tag time
        // otherwise.
        return hasTimestampOffset
                ? (timestampOffsetUs + tagTimestampUs)
                : scriptTagReader.getDurationUs() == TIME_UNSET ? 0 : tagTimestampUs;
    }

    /**
     * Reads the payload of a tag into {@link #tagDataScratch}.
     *
     * @param input Input to read from.
     * @return The scratch buffer.
     * @throws IOException If an error occurred reading the data.
     */
    public final ParsableBuffer readTagPayload(MediaInput input)
            throws IOException {
        // Capacity at least doubles to limit reallocations, e.g. a 1500-byte tag in a 1000-byte
        // buffer grows it to 2000.
        if (tagDataSize > tagDataScratch.capacity()) {
            tagDataScratch.reset(
                    new byte[Math.max(tagDataScratch.capacity() * 2, tagDataSize)], 0);
        } else {
            tagDataScratch.setPosition(0);
        }
        // The limit keeps readers within this tag's payload even when the array is larger.
        tagDataScratch.setLimit(tagDataSize);
        input.readFully(tagDataScratch.getData(), 0, tagDataSize);
        return tagDataScratch;
    }

}
