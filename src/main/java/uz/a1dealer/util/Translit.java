package uz.a1dealer.util;

/**
 * Uzbek transliteration between the Cyrillic and the Latin alphabet (lower case), so that a
 * search typed in one alphabet finds names written in the other.
 */
public class Translit {

    private static final String[] CYR = {"ё", "ю", "я", "ў", "ғ", "ш", "щ", "ч", "ц", "а", "б", "в", "г", "д", "е", "ж", "з",
            "и", "й", "к", "л", "м", "н", "о", "п", "р", "с", "т", "у", "ф", "х", "ъ", "ы", "ь", "э", "қ", "ҳ"};
    private static final String[] LAT = {"yo", "yu", "ya", "o'", "g'", "sh", "sh", "ch", "ts", "a", "b", "v", "g", "d", "e", "j", "z",
            "i", "y", "k", "l", "m", "n", "o", "p", "r", "s", "t", "u", "f", "x", "'", "i", "", "e", "q", "h"};

    public static String cyr2lat(String text) {
        return replace(text, CYR, LAT);
    }

    public static String lat2cyr(String text) {
        // the pairs come first in the tables, so "sh" becomes "ш" and not "сҳ"
        return replace(text.replace('ʻ', '\'').replace('’', '\''), LAT, CYR);
    }

    private static String replace(String text, String[] from, String[] to) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        next:
        while (i < text.length()) {
            for (int k = 0; k < from.length; k++) {
                if (!from[k].isEmpty() && text.startsWith(from[k], i)) {
                    sb.append(to[k]);
                    i += from[k].length();
                    continue next;
                }
            }
            sb.append(text.charAt(i++));
        }
        return sb.toString();
    }
}
