/*
 * An Action that asks the midlet platform to dial a stored phone number through a tel: request.
 */
package game;

import javax.microedition.io.ConnectionNotFoundException;

final class Dialer implements Action {
    private PhoneNumber number;

    Dialer(PhoneNumber number) {
        this.number = number;
    }

    @Override
    public final void run() {
        // Empty numbers make no request.
        if (!number.number.equals("")) {
            try {
                TerrainMidlet.instance.platformRequest("tel:" + number.number);
            } catch (ConnectionNotFoundException ignore) {
            }
        }
    }
}
