package uz.a1dealer.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import uz.a1dealer.managers.DispatchQueue;
import uz.a1dealer.managers.parser.XMLParser;
import uz.a1dealer.views.activity.BuildConfig;

public final class Utilities {

    public static volatile DispatchQueue stageQueue = new DispatchQueue("stageQueue");

    public static final XMLParser xmlParser;

    private static DecimalFormat decimalFormat;

    static {
        xmlParser = new XMLParser();
    }

    /**
     * Double.valueOf throws NumberFormatException for text that is not a number, and
     * NullPointerException for null.
     */
    public static String formatMoney(String amount, boolean addDecimal) {
        return formatMoney(Double.valueOf(amount), addDecimal);
    }

    public static String formatMoney(double sum, boolean addDecimal) {
        // The formatter is built once and then shared. Every call resets both fraction-digit
        // limits, so a setting from one call never leaks into the next.
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("###,###,##0.00");
            decimalFormat.setGroupingSize(3);
            decimalFormat.setMinimumFractionDigits(0);

            // below lines used to format decimal number to be human readable form
            // eg. 1 234 500.00
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(' ');
            // Only the grouping separator is replaced. The decimal separator from the default
            // symbols is kept. For example, 1234500 gives "1 234 500.00" with addDecimal, or "1
            // 234 500" without it.
            char decimalSeparator = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
            symbols.setDecimalSeparator(decimalSeparator);
            decimalFormat.setDecimalFormatSymbols(symbols);
        }

        decimalFormat.setMinimumFractionDigits(addDecimal ? 2 : 0);
        decimalFormat.setMaximumFractionDigits(addDecimal ? 2 : 0);
        return decimalFormat.format(sum);
    }

    public static String formatAmount(float amount){
        // The long cast drops the fraction, so the two are equal only for whole values. Those are
        // printed with no decimals.
        if(amount == (long) amount) {
            return String.format("%,d", (long) amount);
        }

        // The decimal separator becomes a dot first (a decimal comma, not the grouping one). Rounding
        // to two digits can leave trailing zeros or a lone dot. For example, 2.999f becomes "3.00",
        // then "3.", then "3".
        return String.format("%,.2f", amount)
                .replace(DecimalFormatSymbols.getInstance().getDecimalSeparator(), '.')
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");  // if there is no other numbers
    }

    public static void logException(Throwable e) {
        // Release builds drop the exception without output.
        if (BuildConfig.DEBUG) {
            e.printStackTrace();
        }
    }
}
