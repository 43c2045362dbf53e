package game;

/**
 * Task that closes the channel's stream when the task runs.
 */
final class ChannelShutdown implements Task {

    @Override
    public final void execute() {
        channel.stream.close();
    }

    ChannelShutdown(Channel channel) {
        this.channel = channel;
    }

    private Channel channel;
}
