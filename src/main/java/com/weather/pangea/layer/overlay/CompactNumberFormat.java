/*
 * Formats numbers into short labels: thousands with one truncated decimal, whole thousands, or a
 * lower-case scientific form. Each constant supplies a pattern and may override the scale and
 * post-processing steps, which format applies in the order scale, format, post-process.
 */
package com.weather.pangea.layer.overlay;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

enum CompactNumberFormat {
    /**
     * Example: 1250 scales to 1.25 and, rounding down, prints as 1.2K.
     */
    K_DOT_FORMAT {
        @Override
        String getPattern() {
            return "#.0K";
        }

        @Override
        double scale(double number) {
            return number / 1000;
        }
    },
    K_FORMAT {
        @Override
        String getPattern() {
            return "##K";
        }

        @Override
        double scale(double number) {
            return number / 1000;
        }

    },
    E_FORMAT {
        private final Pattern EXPONENT_PATTERN = Pattern.compile("E0|E");

        // Example: 12345 formats as 1E04, then E0 becomes e, giving 1e4; 1E10 has no E0, so the
        // plain E is replaced, giving 1e10.
        @Override
        // Replace the 'E' (and a following '0') with a lower-case 'e'
        String postProcess(String formattedNumber) {
            return EXPONENT_PATTERN.matcher(formattedNumber).replaceFirst("e");
        }

        @Override
        String getPattern() {
            return "0E00";
        }
    };

    private final DecimalFormat decimalFormat = new DecimalFormat();

    abstract String getPattern();
    double scale(double number) { return number; }
    String postProcess(String formattedNumber) { return formattedNumber; }

    String format(double number) {
        // Each constant owns one DecimalFormat that every call reconfigures and reuses.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern(getPattern());
        return postProcess(decimalFormat.format(scale(number)));
    }
}
