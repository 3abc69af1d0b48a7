/*
 * Converts Unicode Bangla text into the character codes of the legacy Bangla font, but only on
 * platforms older than API 15. formatBangla is the only public entry point. It first normalizes a
 * few decomposed or two-part forms. It then calls reorderConsonantVowels to move characters from
 * logical order into visual order. Finally it applies each entry of the shared static table to the
 * whole string in turn. The order matters: reordering must see real Bangla code points, which
 * isVirama, isPreVowelSign and isConsonant test for, and the table must replace multi-character
 * clusters before the single characters inside them.
 */
package com.melvolio.makhraj.utils;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public class BanglaHandler {

    // Unicode Bangla sequences mapped to the glyph codes of the legacy Bangla font, applied in insertion order
    static final LinkedHashMap<String, String> arrayReplacement = new LinkedHashMap<String, String>();
    static {
        // This entry runs first because later entries emit "_" as output, for থ and one of its
        // conjuncts. Underscores already in the input are moved aside here, and underscores
        // produced later are never touched by this entry.
        arrayReplacement.put("_", "\u02c1");
        // Both sentence-ending marks map to the same ASCII bar.
        arrayReplacement.put("৷", "|");
        arrayReplacement.put("।", "|");
        arrayReplacement.put("‘", "Ô");
        arrayReplacement.put("’", "Õ");
        arrayReplacement.put("“", "Ò");
        arrayReplacement.put("”", "Ó");
        // Clusters sit ahead of the single characters they contain, because each entry replaces
        // across the whole string before the next one runs. For example, ক্ক matches its own
        // cluster entry further down and becomes one code; if the lone virama and ক entries ran
        // first, it would become K&K instead.
        arrayReplacement.put("\u09cd\u09b0\u09cd\u09af", "\u00aa\u00a8");
        arrayReplacement.put("\u09ae\u09cd\u09aa\u09cd\u09b0", "\u00a4c\u00d6");
        arrayReplacement.put("\u09b0\u200c\u09cd\u09af", "i\u00a8");
        arrayReplacement.put("\u0995\u09cd\u09b7\u09cd\u09ae", "\u00b2");
        arrayReplacement.put("\u0995\u09cd\u0995", "\u00b0");
        arrayReplacement.put("\u0995\u09cd\u099f", "\u00b1");
        arrayReplacement.put("\u0995\u09cd\u09a4", "\u00b3");
        arrayReplacement.put("\u0995\u09cd\u09ac", "K\u00a1");
        arrayReplacement.put("\u09b8\u09cd\u0995\u09cd\u09b0", "\u00af\u0152");
        arrayReplacement.put("\u0995\u09cd\u09b0", "\u00b5");
        arrayReplacement.put("\u0995\u09cd\u09b2", "K\u00ac");
        arrayReplacement.put("\u0995\u09cd\u09b7", "\u00b6");
        arrayReplacement.put("\u0995\u09cd\u09b8", "\u00b7");
        // Consonant plus vowel-sign pairs such as গু have their own codes, so they must come
        // before both the single গ entry and the single ু entry.
        arrayReplacement.put("\u0997\u09c1", "\u00b8");
        arrayReplacement.put("\u0997\u09cd\u09a7", "\u00bb");
        arrayReplacement.put("\u0997\u09cd\u09a8", "M\u0153");
        arrayReplacement.put("\u0997\u09cd\u09ae", "M\u00a5");
        arrayReplacement.put("\u0997\u09cd\u09b2", "M\u00ad");
        arrayReplacement.put("\u0997\u09cd\u09b0\u09c1", "M\u00aay");
        arrayReplacement.put("\u0999\u09cd\u0995", "\u00bc");
        arrayReplacement.put("\u0999\u09cd\u0995\u09cd\u09b7", "\u2022\u00b6");
        arrayReplacement.put("\u0999\u09cd\u0996", "\u2022L");
        arrayReplacement.put("\u0999\u09cd\u0997", "\u00bd");
        arrayReplacement.put("\u0999\u09cd\u0998", "\u2022N");
        arrayReplacement.put("\u099a\u09cd\u099b\u09cd\u09ac", "\u201dQ\u00a1");
        arrayReplacement.put("\u099a\u09cd\u099a", "\u201dP");
        arrayReplacement.put("\u099a\u09cd\u099b", "\u201dQ");
        arrayReplacement.put("\u099a\u09cd\u099e", "\u201dT");
        arrayReplacement.put("\u099c\u09cd\u099c\u09cd\u09ac", "\u00be\u00a1");
        arrayReplacement.put("\u099c\u09cd\u099c", "\u00be");
        arrayReplacement.put("\u099c\u09cd\u099d", "\u00c0");
        arrayReplacement.put("\u099c\u09cd\u099e", "\u00c1");
        arrayReplacement.put("\u099c\u09cd\u09ac", "R\u00a1");
        arrayReplacement.put("\u099e\u09cd\u099a", "\u00c2");
        arrayReplacement.put("\u099e\u09cd\u099b", "\u00c3");
        arrayReplacement.put("\u099e\u09cd\u099c", "\u00c4");
        arrayReplacement.put("\u099e\u09cd\u099d", "\u00c5");
        arrayReplacement.put("\u099f\u09cd\u099f", "\u00c6");
        arrayReplacement.put("\u099f\u09cd\u09ac", "U\u00a1");
        arrayReplacement.put("\u099f\u09cd\u09ae", "U\u00a5");
        arrayReplacement.put("\u09a1\u09cd\u09a1", "\u00c7");
        arrayReplacement.put("\u09a3\u09cd\u099f", "\u00c8");
        arrayReplacement.put("\u09a3\u09cd\u09a0", "\u00c9");
        arrayReplacement.put("\u09a8\u09cd\u09b8", "\u00dd");
        arrayReplacement.put("\u09a3\u09cd\u09a1", "\u00ca");
        arrayReplacement.put("\u09a8\u09cd\u09a4\u09c1", "\u0161\u2018");
        arrayReplacement.put("\u09a3\u09cd\u09ac", "Y^");
        arrayReplacement.put("\u09a4\u09cd\u09a4\u09cd\u09ac", "\u00cb\u00a1");
        arrayReplacement.put("\u09a4\u09cd\u09a4", "\u00cb");
        arrayReplacement.put("\u09a4\u09cd\u09a5", "\u00cc");
        arrayReplacement.put("\u09a4\u09cd\u09a8", "Z\u0153");
        arrayReplacement.put("\u09a4\u09cd\u09ae", "Z\u00a5");
        arrayReplacement.put("\u09a8\u09cd\u09a4\u09cd\u09ac", "\u0161\u2014\u00a1");
        arrayReplacement.put("\u09a4\u09cd\u09ac", "Z\u00a1");
        arrayReplacement.put("\u09a5\u09cd\u09ac", "_\u00a1");
        arrayReplacement.put("\u09a6\u09cd\u0997", "\u02dcM");
        arrayReplacement.put("\u09a6\u09cd\u0998", "\u02dcN");
        arrayReplacement.put("\u09a6\u09cd\u09a6", "\u00cf");
        arrayReplacement.put("\u09a6\u09cd\u09a7", "\u00d7");
        arrayReplacement.put("\u09a8\u09cd\u09a6\u09cd\u09ac", "\u203a\u00d8");
        arrayReplacement.put("\u09a6\u09cd\u09ac", "\u02dc\u00a1");
        arrayReplacement.put("\u09a6\u09cd\u09ac", "\u00d8");
        arrayReplacement.put("\u09a6\u09cd\u09ad", "\u2122\u00a2");
        arrayReplacement.put("\u09a6\u09cd\u09ae", "\u00d9");
        arrayReplacement.put("\u09a6\u09cd\u09b0\u09c1", "`\u00aa\u201c");
        arrayReplacement.put("\u09a7\u09cd\u09ac", "a\u0178");
        arrayReplacement.put("\u09a7\u09cd\u09ae", "a\u00a5");
        arrayReplacement.put("\u09a8\u09cd\u099f", "\u203aU");
        arrayReplacement.put("\u09a8\u09cd\u09a0", "\u00da");
        arrayReplacement.put("\u09a8\u09cd\u09a1", "\u00db");
        arrayReplacement.put("\u09a8\u09cd\u09a4\u09cd\u09b0", "\u0161\u00bf");
        arrayReplacement.put("\u09a8\u09cd\u09a4", "\u0161\u2014");
        arrayReplacement.put("\u09b8\u09cd\u09a4\u09cd\u09b0", "\u00af\u00bf");
        arrayReplacement.put("\u09a4\u09cd\u09b0", "\u00ce");
        arrayReplacement.put("\u09a8\u09cd\u09a5", "\u0161\u2019");
        arrayReplacement.put("\u09a8\u09cd\u09a6", "\u203a`");
        arrayReplacement.put("\u09a8\u09cd\u09a7", "\u00dc");
        arrayReplacement.put("\u09a8\u09cd\u09a8", "b\u0153");
        arrayReplacement.put("\u09a8\u09cd\u09ac", "\u0161^");
        arrayReplacement.put("\u09a8\u09cd\u09ae", "b\u00a5");
        arrayReplacement.put("\u09aa\u09cd\u099f", "\u00de");
        arrayReplacement.put("\u09aa\u09cd\u09a4", "\u00df");
        arrayReplacement.put("\u09aa\u09cd\u09a8", "c\u0153");
        arrayReplacement.put("\u09aa\u09cd\u09aa", "\u00e0");
        arrayReplacement.put("\u09aa\u09cd\u09b2", "c\u00ad");
        arrayReplacement.put("\u09aa\u09cd\u09b8", "\u00e1");
        arrayReplacement.put("\u09ab\u09cd\u09b2", "d\u00ac");
        arrayReplacement.put("\u09ac\u09cd\u099c", "\u00e2");
        arrayReplacement.put("\u09ac\u09cd\u09a6", "\u00e3");
        arrayReplacement.put("\u09ac\u09cd\u09a7", "\u00e4");
        arrayReplacement.put("\u09ac\u09cd\u09ac", "e\u0178");
        arrayReplacement.put("\u09ac\u09cd\u09b2", "e\u00ac");
        arrayReplacement.put("\u09ad\u09cd\u09b0", "\u00e5");
        arrayReplacement.put("\u09ae\u09cd\u09a8", "g\u0153");
        arrayReplacement.put("\u09ae\u09cd\u09aa", "\u00a4\u00fa");
        arrayReplacement.put("\u09ae\u09cd\u09ab", "\u00e7");
        arrayReplacement.put("\u09ae\u09cd\u09ac", "\u00a4^");
        arrayReplacement.put("\u09ae\u09cd\u09ad", "\u00a4\u00a2");
        arrayReplacement.put("\u09ae\u09cd\u09ad\u09cd\u09b0", "\u00a4\u00a3");
        arrayReplacement.put("\u09ae\u09cd\u09ae", "\u00a4\u00a7");
        arrayReplacement.put("\u09ae\u09cd\u09b2", "\u00a4\u00ad");
        // This is a virama followed by র. It is placed after the longer clusters that contain it,
        // such as ্র্য, and before the lone virama entry.
        arrayReplacement.put("\u09cd\u09b0", "\u00aa");
        arrayReplacement.put("\u09b0\u09c1", "i\u201c");
        arrayReplacement.put("\u09b0\u09c2", "i\u0192");
        arrayReplacement.put("\u09b2\u09cd\u0995", "\u00e9");
        arrayReplacement.put("\u09b2\u09cd\u0997", "\u00ea");
        arrayReplacement.put("\u09b2\u09cd\u099f", "\u00eb");
        arrayReplacement.put("\u09b2\u09cd\u09a1", "\u00ec");
        arrayReplacement.put("\u09b2\u09cd\u09aa", "\u00ed");
        arrayReplacement.put("\u09b2\u09cd\u09ab", "\u00ee");
        arrayReplacement.put("\u09b2\u09cd\u09ac", "j\u00a6");
        arrayReplacement.put("\u09b2\u09cd\u09ae", "j\u00a5");
        arrayReplacement.put("\u09b2\u09cd\u09b2", "j\u00ad");
        arrayReplacement.put("\u09b6\u09c1", "\u00ef");
        arrayReplacement.put("\u09b6\u09cd\u099a", "\u00f0");
        arrayReplacement.put("\u09b6\u09cd\u09a8", "k\u0153");
        arrayReplacement.put("\u09b6\u09cd\u09ac", "k\u00a6");
        arrayReplacement.put("\u09b6\u09cd\u09ae", "k\u00a5");
        arrayReplacement.put("\u09b6\u09cd\u09b2", "k\u00ad");
        arrayReplacement.put("\u09b7\u09cd\u0995", "\u00ae\u2039");
        arrayReplacement.put("\u09b7\u09cd\u0995\u09cd\u09b0", "\u00ae\u0152");
        arrayReplacement.put("\u09b7\u09cd\u099f", "\u00f3");
        arrayReplacement.put("\u09b7\u09cd\u09a0", "\u00f4");
        arrayReplacement.put("\u09b7\u09cd\u09a3", "\u00f2");
        arrayReplacement.put("\u09b7\u09cd\u09aa", "\u00ae\u00fa");
        arrayReplacement.put("\u09b7\u09cd\u09ab", "\u00f5");
        arrayReplacement.put("\u09b7\u09cd\u09ae", "\u00ae\u00a7");
        arrayReplacement.put("\u09b8\u09cd\u0995", "\u00af\u2039");
        arrayReplacement.put("\u09b8\u09cd\u099f", "\u00f7");
        arrayReplacement.put("\u09b8\u09cd\u0996", "\u00f6");
        arrayReplacement.put("\u09b8\u09cd\u09a4\u09c1", "\u00af\u2018");
        arrayReplacement.put("\u09b8\u09cd\u09a4", "\u00af\u2014");
        arrayReplacement.put("\u09b8\u09cd\u09a5", "\u00af\u2019");
        arrayReplacement.put("\u09b8\u09cd\u09a8", "m\u0153");
        arrayReplacement.put("\u09b8\u09cd\u09aa", "\u00af\u00fa");
        arrayReplacement.put("\u09b8\u09cd\u09ab", "\u00f9");
        arrayReplacement.put("\u09b8\u09cd\u09ac", "\u00af^");
        arrayReplacement.put("\u09b8\u09cd\u09ae", "\u00af\u00a7");
        arrayReplacement.put("\u09b8\u09cd\u09b2", "\u00af\u00ad");
        arrayReplacement.put("\u09b9\u09c1", "\u00fb");
        arrayReplacement.put("\u09b9\u09cd\u09a3", "n\u00e8");
        arrayReplacement.put("\u09b9\u09cd\u09ac", "n\u0178");
        arrayReplacement.put("\u09b9\u09cd\u09a8", "\u00fd");
        arrayReplacement.put("\u09b9\u09cd\u09ae", "\u00fe");
        arrayReplacement.put("\u09b9\u09cd\u09b2", "n\u00ac");
        arrayReplacement.put("\u09b9\u09c3", "\u00fc");
        // By this point reorderConsonantVowels has already moved র্ behind its cluster, so input
        // র্ক arrives as কর্ and this pair becomes one code trailing the ক.
        arrayReplacement.put("\u09b0\u09cd", "\u00a9");
        arrayReplacement.put("\u09cd\u09b0", "\u00ab");
        arrayReplacement.put("\u09cd\u09af", "\u00a8");
        // Any virama not consumed by a listed cluster becomes "&" here, so unlisted conjuncts come
        // out as consonant, "&", consonant.
        arrayReplacement.put("\u09cd", "&");
        // From here on, every key is one Bangla code point and every value contains no Bangla, so
        // the relative order of these entries does not matter. They only need to follow all the
        // multi-character keys.
        arrayReplacement.put("আ", "Av");
        arrayReplacement.put("অ", "A");
        arrayReplacement.put("ই", "B");
        arrayReplacement.put("ঈ", "C");
        arrayReplacement.put("উ", "D");
        arrayReplacement.put("ঊ", "E");
        arrayReplacement.put("ঋ", "F");
        arrayReplacement.put("এ", "G");
        arrayReplacement.put("ঐ", "H");
        arrayReplacement.put("\u0993", "I");
        arrayReplacement.put("\u0994", "J");
        arrayReplacement.put("ক", "K");
        arrayReplacement.put("খ", "L");
        arrayReplacement.put("গ", "M");
        arrayReplacement.put("ঘ", "N");
        arrayReplacement.put("ঙ", "O");
        arrayReplacement.put("চ", "P");
        arrayReplacement.put("ছ", "Q");
        arrayReplacement.put("জ", "R");
        arrayReplacement.put("ঝ", "S");
        arrayReplacement.put("ঞ", "T");
        arrayReplacement.put("ট", "U");
        arrayReplacement.put("ঠ", "V");
        arrayReplacement.put("ড", "W");
        arrayReplacement.put("ঢ", "X");
        arrayReplacement.put("ণ", "Y");
        arrayReplacement.put("ত", "Z");
        arrayReplacement.put("থ", "_");
        arrayReplacement.put("দ", "`");
        arrayReplacement.put("ধ", "a");
        arrayReplacement.put("ন", "b");
        arrayReplacement.put("প", "c");
        arrayReplacement.put("ফ", "d");
        arrayReplacement.put("ব", "e");
        arrayReplacement.put("ভ", "f");
        arrayReplacement.put("ম", "g");
        arrayReplacement.put("য", "h");
        arrayReplacement.put("র", "i");
        arrayReplacement.put("ল", "j");
        arrayReplacement.put("শ", "k");
        arrayReplacement.put("ষ", "l");
        arrayReplacement.put("স", "m");
        arrayReplacement.put("হ", "n");
        arrayReplacement.put("\u09dc", "o");
        arrayReplacement.put("\u09dd", "p");
        arrayReplacement.put("\u09df", "q");
        arrayReplacement.put("\u09ce", "r");
        // Bangla digits become ASCII digits.
        arrayReplacement.put("০", "0");
        arrayReplacement.put("১", "1");
        arrayReplacement.put("২", "2");
        arrayReplacement.put("৩", "3");
        arrayReplacement.put("৪", "4");
        arrayReplacement.put("৫", "5");
        arrayReplacement.put("৬", "6");
        arrayReplacement.put("৭", "7");
        arrayReplacement.put("৮", "8");
        arrayReplacement.put("৯", "9");
        // Pre-base signs reach this point already moved in front of their cluster by
        // reorderConsonantVowels, so an in-place swap gives the visual order.
        arrayReplacement.put("া", "v");
        arrayReplacement.put("ি", "w");
        arrayReplacement.put("ী", "x");
        arrayReplacement.put("ু", "y");
        arrayReplacement.put("ূ", "~");
        arrayReplacement.put("ৃ", "…");
        arrayReplacement.put("ে", "‡");
        arrayReplacement.put("ৈ", "‰");
        arrayReplacement.put("ৗ", "Š");
        arrayReplacement.put("ং", "s");
        arrayReplacement.put("ঃ", "t");
        arrayReplacement.put("ঁ", "u");
    }

    // Moves pre-base vowel signs in front of their consonant cluster and a leading reph (র্) behind it,
    // the visual order the legacy font expects
    static String reorderConsonantVowels(String input) {
        // This is the index just past the most recently rearranged span. The backward walk for a
        // vowel sign must stay above it, so characters already moved are not gathered into a
        // second cluster.
        int lastReplaceIdx = 0;
        // i is advanced inside the branches, not in the loop header. Both branches only permute
        // characters, so the length stays fixed and i can be set to absolute positions after a
        // splice.
        for (int i = 0; i < input.length();) {
            // A pre-base sign at index 0 has no consonant to precede, so it is skipped.
            if (i > 0 && i < input.length() && isPreVowelSign(input.charAt(i))) {
                // This walks back from the consonant before the sign over each consonant-virama
                // pair. For অক্ষি (অ, ক, virama, ষ, ি) with i = 4, idx goes 3 then 1, and stops
                // because index 0 is not a virama, so idx ends on the cluster's first consonant.
                int idx = i - 1;
                while ((isConsonant(input.charAt(idx)) && idx >= 0) && idx > lastReplaceIdx && isVirama(input.charAt(idx - 1))) {
                    idx -= 2;
                }
                // This moves the sign to idx and shifts the cluster right by one, so অক্ষি becomes
                // অিক্ষ. Java evaluates the operands left to right, so charAt(i) and
                // substring(idx, i) use the old i, and ++i then points past the sign.
                input = input.substring(0, idx) + input.charAt(i) + input.substring(idx, i) + input.substring(++i, input.length());
                lastReplaceIdx = i;
            } else if (i < input.length() - 1 && isVirama(input.charAt(i)) && input.charAt(i - 1) == '\u09b0') {
                // If another virama precedes the র, that র closes a conjunct rather than opening
                // one, so nothing moves.
                if (i > 1 && input.charAt(i - 2) == '\u09cd') {
                    ++i;
                    continue;
                }

                int idx = i + 1;
                boolean isPreVowelSign = false;
                // Bounds are checked in each condition. If anything still throws, the walk stops
                // and the splice below uses idx as far as it got.
                try {
                    // This skips consonant-virama pairs after the reph and ends on the cluster's
                    // last consonant.
                    while (idx < input.length() && isConsonant(input.charAt(idx)) && idx + 1 < input.length() && isVirama(input.charAt(idx + 1))) {
                        idx += 2;
                    }

                    // A pre-base sign directly after the cluster is pulled to the front in the
                    // same move, so it ends up before the consonants while the reph goes after
                    // them.
                    if (idx < input.length() && isConsonant(input.charAt(idx)) && idx + 1 < input.length() && isPreVowelSign(input.charAt(idx + 1))) {
                        isPreVowelSign = true;
                    }
                } catch (StringIndexOutOfBoundsException e) {

                }
                // The string is rebuilt as prefix, optional vowel sign, cluster, র, virama, rest.
                // For র্কি (i = 1, idx = 2, sign found) this gives িকর্; for র্ক with no sign it
                // gives কর্.
                input = input.substring(0, i - 1) + input.substring(idx + 1, idx + (isPreVowelSign ? 2 : 1)) + input.substring(i + 1, idx + 1) + input.charAt(i - 1) + input.charAt(i) + input.substring(idx + (isPreVowelSign ? 2 : 1), input.length());
                // Scanning resumes just after the moved reph, at 4 and 3 in those examples, so
                // neither the moved sign nor the reph is processed again.
                i = idx + (isPreVowelSign ? 1 : 0) + 1;
                lastReplaceIdx = i;
            } else {
                ++i;
            }
        }

        return input;
    }

    public static String formatBangla(String str) {
        // From API 15 (ICE_CREAM_SANDWICH_MR1) upward the input is returned unchanged, null
        // included; conversion runs only on older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return str;
        }
        String result = str.replace("\u09a1\u09bc", "o");

        result = result.replace("\u09CB", "\u09c7\u09be").replace("\u09CC", "\u09c7\u09d7");

        // Reordering must run before the table, because its character tests only recognize Bangla
        // code points, which the table replaces.
        result = reorderConsonantVowels(result);

        // Entries apply in the map's insertion order, each one over the whole current string.
        for (Map.Entry<String, String> entry : arrayReplacement.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue());
        }

        return result.toString();
    }

    static boolean isVirama(char ch) {
        return ch == 2509;
    }

    static boolean isPreVowelSign(char ch) {
        return ch == 2495 || ch == 2504 || ch == 2503;
    }

    static boolean isConsonant(char ch) {
        if (ch == 2453 || ch == 2454 || ch == 2455 || ch == 2456 || ch == 2457 || ch == 2458 || ch == 2459 || ch == 2460 || ch == 2461 || ch == 2462 || ch == 2463 || ch == 2464 || ch == 2465 || ch == 2466 || ch == 2467 || ch == 2468 || ch == 2469 || ch == 2470 || ch == 2471 || ch == 2472 
            || ch == 2474 || ch == 2475 || ch == 2476 || ch == 2477 || ch == 2478 || ch == 2486 || ch == 2487 || ch == 2488 || ch == 2489 || ch == 2479 || ch == 2480 || ch == 2482 || ch == 2527 || ch == 2434 || ch == 2435 || ch == 2433 || ch == 2510) {
            return true;
        }
        return false;
    }
}
