/*
 * One Runnable class serves three widgets, selected by code. run casts owner to the type that code
 * expects, so a mismatched pair throws ClassCastException, and any other code does nothing. Codes
 * 18 and 21 act once per post, while code 20 reposts itself on the clock's handler.
 */
package widget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Runnable the widgets post, by code: 18 the battery reads its level and redraws, 20 the
 * analog clock redraws every second while attached, 21 the date card sets the date and redraws.
 */
public final class WidgetTicker implements Runnable {
    public final Object owner;
    public final int code;

    public WidgetTicker(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 18:
                BatteryWidgetView battery = (BatteryWidgetView) owner;
                battery.updateBatteryLevel();
                battery.invalidate();
                break;
            case 20:
                AlarmWidgetView clock = (AlarmWidgetView) owner;
                // The repost depends on attached, so after a detach the chain ends at the next
                // tick, which does nothing.
                if (clock.attached) {
                    clock.invalidate();
                    clock.handler.postDelayed(this, 1000);
                }
                break;
            case 21:
                DateQuoteView card = (DateQuoteView) owner;
                Date now = new Date();
                // New formatters each run, in the default locale, produce the full day name, the
                // day with a short month, and the four-digit year.
                card.leftText = new SimpleDateFormat("EEEE", Locale.getDefault()).format(now);
                card.rightText = new SimpleDateFormat("d MMM", Locale.getDefault()).format(now);
                card.bottomText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(now);
                card.invalidate();
                break;
        }
    }
}
