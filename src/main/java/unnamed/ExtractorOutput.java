/*
 * Receives what an extractor finds: a sink per track id and type, the end of track setup, and seek
 * info. NO_OP throws UnsupportedOperationException on every call.
 */
package unnamed;

public interface ExtractorOutput {
    TrackSink track(int id, int type);
    void endTracks();
    void seekMap(SeekInfo seekMap);
    ExtractorOutput NO_OP = new ExtractorOutput() {
        @Override
        public TrackSink track(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void endTracks() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void seekMap(SeekInfo seekMap) {
            throw new UnsupportedOperationException();
        }
    };
}
