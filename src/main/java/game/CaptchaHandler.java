/*
 * Handles the captcha exchange on message code 127. The nested Handler passes each incoming
 * message to handleCaptcha, which reads an action string and then either decodes a length-prefixed
 * image and opens an input dialog, or reads a verification boolean. The image, the last result and
 * the open dialog live in static fields shared by every call. A failed verification closes the
 * dialog and requests a fresh captcha, and requestCaptcha and submitCaptcha send replies on the
 * same code.
 */
package game;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class CaptchaHandler {
    /**
     * Keeps the last decoded image even after verification, so getCaptchaImage returns it until a
     * new one arrives.
     */
    private static Image captchaImage = null;
    private static boolean captchaSuccess = false;
    /**
     * Set by showCaptchaForm; the clear and failure paths test it before closing and then reset it
     * to null.
     */
    static InputDialog captchaForm = null;
    
    public static void handleCaptcha(DataInputStream dis) throws IOException {
        String action = dis.readUTF();
        // Unknown actions are only logged, and any remaining bytes of the message are left unread.
        switch (action) {
            case "CAPTCHA_DATA":
                readCaptchaData(dis);
                break;
            case "VERIFY_RESULT":
                readVerifyResult(dis);
                break;
            default:
                System.out.println("Unknown captcha action: " + action);
        }
    }
    
    private static void readCaptchaData(DataInputStream dis) {
        try {
            // The image is prefixed by a four-byte big-endian length, and a negative length is
            // rejected before anything is allocated.
            int imageLength = dis.readInt();
            if (imageLength < 0) {
                throw new IOException("Invalid captcha image length: " + imageLength);
            }
            byte[] imageData = readBytes(dis, imageLength);
            
            try {
                // If decoding fails, the error is printed and no form is shown, but the image
                // bytes have already been consumed from the stream.
                captchaImage = Image.createImage(imageData, 0, imageData.length);
                
                // Show the captcha form
                showCaptchaForm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable ex) {
            // Rethrows any failure unchanged even though this method declares no checked
            // exception, so the caller of handleCaptcha still sees it.
            throw sneakyThrow(ex);
        }
    }
    
    private static void readVerifyResult(DataInputStream dis) throws IOException {
        captchaSuccess = dis.readBoolean();
        
        if (captchaSuccess) {
            System.out.println("Captcha verification successful!");
            clearCaptchaForm();
        } else {
            System.out.println("Captcha verification failed!");
            // A failure both closes the dialog and immediately asks the server for a new captcha.
            onCaptchaFailure();
        }
    }
    
    private static void showCaptchaForm() {
        try {
            // Create the form for entering the captcha
            captchaForm = new InputDialog();

            // Set the prompt and the submit and cancel actions
            captchaForm.addEntry(
                "Nhập đáp án captcha:",
                new CaptchaSubmitAction(),
                new CaptchaCancelAction(),
                1
            );
            
            // Show the form
            captchaForm.open();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void clearCaptchaForm() {
        if (captchaForm != null) {
            // Runs only when a form was opened here, and the reference is then dropped so a
            // repeated result does not close again.
            Dialogs.close();
            captchaForm = null;
        }
    }
    
    static void onCaptchaFailure() {
        if (captchaForm != null) {
            Dialogs.close();
            captchaForm = null;
        }
        
        requestCaptcha();
    }
    
    public static void requestCaptcha() {
        try {
            // Outgoing packets use code 127, the same code Handler receives, and the first UTF
            // string names the action.
            StreamBuffer nms = new StreamBuffer((byte) 127);
            nms.getOutput()
                .writeUTF("REQUEST");
            
            GameController.getInstance().send(nms);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void submitCaptcha(String answer) {
        try {
            // Writes the action "SUBMIT" followed by the answer as a second UTF string.
            StreamBuffer nms = new StreamBuffer((byte) 127);
            nms.getOutput()
                .writeUTF("SUBMIT");
            
            nms.getOutput()
                .writeUTF(answer);
            
            GameController.getInstance().send(nms);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static Image getCaptchaImage() {
        return captchaImage;
    }

    private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
        byte[] chunk = new byte[4096];
        // Initial capacity is capped at 4096, so a large claimed length is not preallocated; a
        // length of 10000 is read in chunks of at most 4096, 4096 and 1808 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int n = dis.read(chunk, 0, Math.min(chunk.length, remaining));
            // A stream that ends early raises EOFException instead of returning a truncated image.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable passes through without being wrapped.
        throw (T) thrown;
    }

    /** Message 127 from the server. */
    static final class Handler implements EventListener {
        /**
         * IOExceptions thrown while parsing are printed and swallowed here.
         */
        public void update(PacketWriter buffer) {
            try {
                handleCaptcha(buffer.getInput());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
