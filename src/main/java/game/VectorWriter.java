package game;

final class VectorWriter implements Writer {

    private VectorBuilder builder;

    VectorWriter(VectorBuilder builder) {  this.builder = builder;  }

    @Override
    public final void write() {
        // A non-empty cursor is flushed whole; the marker and text branches apply only when the
        // cursor is empty.
        if (!builder.stream.cursor().empty) {
            Output.emit(builder.stream.cursor().flush());
        } else if (builder.stream.cursor().text.startsWith(Markers.token())) {
            // Text starting with the marker token emits the prefix first, then the cursor head
            // narrowed to one byte.
            Output.emit(Markers.prefix());
            Engine.run().emit((byte) (int) builder.stream.cursor().head, (byte) 1, (byte) -1);
        }  else {
            Output.emit(builder.stream.cursor().text);
        }
    }

}
