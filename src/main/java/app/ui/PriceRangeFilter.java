/*
 * Restricts an input field to whole numbers inside a fixed range. It checks the text an edit would
 * produce and rejects the edit if that text is out of range or not a number.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class PriceRangeFilter implements InputFilter {
    public int minValue, maxValue;

    public PriceRangeFilter(String min, String max) {
        // Bounds arrive as strings; a non-numeric bound throws NumberFormatException from the
        // constructor.
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the would-be text from the part before the edit, the inserted characters and
            // the part after. With range 1 to 100 and 12 in the field, typing 5 at the end gives
            // 125, which is rejected.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()+source.subSequence(start, end)+dest.subSequence(dend, dest.length()));
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Returning an empty string replaces the incoming characters with nothing, so the edit is
        // dropped; returning null above keeps it.
        return "";
    }

    private boolean isInRange(int min, int max, int value) {
        // Bounds may be given in either order: min 100 with max 1 accepts the same values as min 1
        // with max 100.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
