/*
 * Wraps a Calendar; DEFAULT holds one instance created when the class loads.
 */
package app.ui.masking;

import java.util.Calendar;

public final class CalendarHolder {
    public static final CalendarHolder DEFAULT = new CalendarHolder(Calendar.getInstance());

    public final Calendar calendar;

    public CalendarHolder(Calendar calendar) {
        this.calendar = calendar;
    }
}
