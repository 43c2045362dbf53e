package game;

/** A telephone number that Dialer calls ("tel:" link); empty when there is none. */
final class PhoneNumber {
    String number = "";

    PhoneNumber(String number) {
        // A null argument replaces the empty default.
        this.number = number;
    }
}
