/*
 * Formats download progress as a whole percentage and byte sizes as B, KB or MB text.
 */
package cn.jallevel.app.util2;

import java.text.DecimalFormat;

public final class SizeFormatter {

    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Returns 0 when either value is not positive, caps at 100 when current exceeds total, and
     * truncates otherwise: 1 of 3 gives 33.
     */
    public static int percent(long current, long total) {
        int percent = 0;
        if (current > 0 && total > 0) {
            if (current > total) {
                percent = 100;
            } else {
                percent = (int) (((double) current / total) * 100);
            }
        }
        return percent;
    }

    /**
     * Uses binary units with up to two decimals and no trailing zeros: 1536 gives 1.5KB, 1048576
     * gives 1MB, 500 gives 500B, and 0 or negative gives 0MB.
     */
    public static String formatSize(long size) {
        String result = "0MB";
        if (size <= 0) {
            result = "0MB";
        } else if (size >= 1048576) {
            StringBuilder builder = new StringBuilder(16);
            builder.append(decimalFormat.format(size / (1024 * 1024d)));
            builder.append("MB");
            result = builder.toString();
        } else if (size >= 1024) {
            StringBuilder builder = new StringBuilder(16);
            builder.append(decimalFormat.format(size / 1024d));
            builder.append("KB");
            result = builder.toString();
        } else {
            result = size + "B";
        }
        return result;
    }
}
