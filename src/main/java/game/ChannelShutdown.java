/*
 * Closes the stream of the SocketClient given at construction when run, discarding any IOException
 * the close throws.
 */
package game;

final class ChannelShutdown implements Action {

    @Override
    public final void run() {
        try {
            channel.stream.close();
        } catch (java.io.IOException e) {
        }
    }

    ChannelShutdown(SocketClient channel) {
        this.channel = channel;
    }

    private SocketClient channel;
}
