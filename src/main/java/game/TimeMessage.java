/*
 * Shows a dialog with the time of day and the date, read from the system clock moved forward seven
 * hours.
 */
package game;

import java.util.Calendar;
import java.util.Date;

final class TimeMessage implements Action {

    @Override
    public final void run() {
        Date ngay = new Date();
        // shift the current time forward by 7 hours (UTC+7)
        ngay.setTime(ngay.getTime() + 25200000L);
        Calendar dong_ho = Calendar.getInstance();
        dong_ho.setTime(ngay);
        // Calendar.MONTH counts from zero, so January reads 0 and shows as 1; fields are not
        // zero-padded, so 9:05 appears as 9:5.
        Dialogs.showMessage("Bây giờ là: " + dong_ho.get(Calendar.HOUR_OF_DAY) + ":" + dong_ho.get(Calendar.MINUTE) + ":" + dong_ho.get(Calendar.SECOND) + "\nNgày: " + dong_ho.get(Calendar.DAY_OF_MONTH) + " tháng " + (dong_ho.get(Calendar.MONTH) + 1) + " năm " + dong_ho.get(Calendar.YEAR) + ".");
    }
}
