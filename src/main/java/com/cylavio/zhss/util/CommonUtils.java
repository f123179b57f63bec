/*
 * Static helpers that shorten digit strings with Chinese magnitude units, cut a list into
 * fixed-size chunks or deal it round-robin into N lists, round a double to two decimals, and test
 * whether a string is all digits.
 */
package com.cylavio.zhss.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Drops the digits below each four-digit group and appends the unit, without rounding:
     * "123456" has length 6, so it keeps substring(0, 2) = "12" and returns "12万". Strings shorter
     * than five characters come back unchanged, and a null count throws.
     */
    public static String formatCount(String count) {
        int length = count.length();
        if (length < 5) {
            return count;
        } else if (length >= 5 && length < 9) {
            count = count.substring(0, length - 4);
            count = count + "万";
        } else if (length >= 9 && length < 13) {
            count = count.substring(0, length - 8);
            count = count + "亿";
        } else if (length >= 13) {
            count = count.substring(0, length - 12);
            count = count + "兆";
        }


        return count;
    }

    /**
     * Here parts is the chunk size, not the number of chunks: size 7 with parts 3 gives divide 2
     * and remainder 1, so the result is [0..2], [3..5], [6]. When size <= parts, src itself
     * becomes the only element, so an empty src gives [src]. A null src or parts < 1 returns null.
     */
    public static <T> List<List<T>> partition(List<T> src, int parts) {
        if (src == null || parts < 1) {
            return null;
        }
        List<List<T>> dest = new ArrayList<>();

        int size = src.size();
        if (size <= parts) {
            dest.add(src);
        } else {
            int divide = size / parts;
            int remainder = size % parts;
            int i, j, k;
            for (i = 0; i < divide; i++) {
                List<T> cell = new ArrayList<>();
                for (j = 0; j < parts; j++) {
                    cell.add(src.get(i * parts + j));
                }
                dest.add(cell);
            }

            if (remainder > 0) {
                List<T> cell = new ArrayList<>();
                for (k = 0; k < remainder; k++) {
                    // After the first loop i equals divide, so i * parts is the index of the first
                    // leftover element.
                    cell.add(src.get(i * parts + k));
                }
                dest.add(cell);
            }
        }
        return dest;
    }

    /**
     * Locale.ROOT fixes '.' as the decimal separator, so Double.valueOf can parse the text in any
     * device locale; 3.14159 formats as "3.14" and returns 3.14.
     */
    public static double roundTwoDecimals(double d) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(df.format(d));
    }

    public static boolean isNumeric(String str) {
        // matches() must cover the whole string, so only ASCII digits pass; signs and decimal
        // points fail, and '*' also accepts the empty string.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 平分List<List<T>>
     */
    public static <T> List<List<T>> splitEvenly(List<T> list, int N) {//N：要分成几份
        List<List<T>> result = new ArrayList<>();
        int listSize = list.size();//原始List中的对象的数目
        int unitSize = (listSize % N == 0) ? listSize / N : (listSize / N + 1);//按照N等分后每一份list中的对象的数目
        for (int i = 0; i < N; i++) {
            List<T> eachList = new ArrayList<>();
            result.add(eachList);
        }
        for (int i = 0; i < unitSize; i++) {
            //集合中依次存入N个对象，然后依次循环
            for (int j = 0; j < N; j++) {
                // unitSize * N can exceed the list size, so dealing stops as soon as the input
                // runs out; the last lists may be one element shorter.
                if (list.size() == 0) {
                    return result;
                }
                result.get(j).add((list.get(0)));//list就像一个队列一样，每拿走一个头部，后将其后的对象向前移
                list.remove(0);
            }
        }
        return result;
    }
}
