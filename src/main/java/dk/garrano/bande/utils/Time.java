package dk.garrano.bande.utils;

import dk.garrano.bande.configuration.Messages;
import dk.garrano.core.utils.NumberUtils;
import dk.garrano.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Time {

    public static long currentUnixInSeconds() {
        return System.currentTimeMillis()/1000;
    }

    public static String getFormattedTime(long n) {
        // The cast to int wraps values above Integer.MAX_VALUE.
        return getFormattedTime((int) n, true);
    }

    public static String getFormattedTime(long n, boolean displaySeconds) {
        return getFormattedTime((int) n, displaySeconds);
    }

    public static String getFormattedTime(int n) {
        return getFormattedTime(n, true);
    }

    public static String getFormattedTime(int n, boolean displaySeconds) {
        // Negative input gives zero with the plural second label.
        if(n < 0)
            return "0 "+Messages.get("time.second.plural")[0];

        // For example, 90061 splits into 1 day, 1 hour, 1 minute and 1 second.
        final int days = n / 86400;
        final int hours = n / 3600 - (days * 24);
        final int minutes = n / 60 - ((days * 24 + hours) * 60);
        final int seconds = n - (days * 86400 + hours * 3600 + minutes * 60);
        List<String> stringList = new ArrayList<>();
        if(days > 0)
            stringList.add(days+" "+(days==1 ? Messages.get("time.day.singular")[0] : Messages.get("time.day.plural")[0]));
        if(hours > 0)
            stringList.add(hours+" "+(hours==1 ? Messages.get("time.hour.singular")[0] : Messages.get("time.hour.plural")[0]));
        if(minutes > 0)
            stringList.add(minutes+" "+(minutes==1 ? Messages.get("time.minute.singular")[0] : Messages.get("time.minute.plural")[0]));
        // Without displaySeconds, seconds still appear when days, hours and minutes are all zero,
        // so short spans are not hidden.
        if(displaySeconds) {
            if(seconds > 0)
                stringList.add(seconds+" "+(seconds==1 ? Messages.get("time.second.singular")[0] : Messages.get("time.second.plural")[0]));
        } else if(NumberUtils.sum(new int[] {days, hours, minutes}) <= 0) {
            if(seconds > 0)
                stringList.add(seconds+" "+(seconds==1 ? Messages.get("time.second.singular")[0] : Messages.get("time.second.plural")[0]));
        }

        return StringUtils.formatList(stringList, "");
    }

}
