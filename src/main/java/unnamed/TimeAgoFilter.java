/*
 * Predicate that binds a TimeAgoParser and a textual date and passes each tested value to one of
 * two static TimeAgoParser helpers. Code 0 treats the input as a String and any other code treats
 * it as a Map.Entry. An input of the other type makes test throw ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;

public final class TimeAgoFilter implements Predicate {
    public final byte switching_field;
    public final TimeAgoParser parser;
    public final String textualDate;
    public TimeAgoFilter(final TimeAgoParser timeAgoParser, final String textualDate, final byte switching_field) {
        this.switching_field = switching_field;
        this.parser = timeAgoParser;
        this.textualDate = textualDate;
    }
    
    @Override
    public final boolean test(final Object o) {
        switch (this.switching_field) {
            default: {
                return TimeAgoParser.b(this.parser, this.textualDate, (Map.Entry)o);
            }
            case 0: {
                return TimeAgoParser.c(this.parser, this.textualDate, (String)o);
            }
        }
    }
}
