/*
 * Renders a Throwable as stack-trace text: its own frames, then each suppressed exception, then
 * its cause chain, built by recursion. A null throwable gives an empty string.
 */
package com.aliyun.alink.sdk.alirn;

public class ThrowableFormatter {

    public static String formatStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        appendStackTrace(throwable, "", builder);

        return builder.toString();
    }

    private static void appendStackTrace(
            Throwable throwable,
            String indent,
            StringBuilder builder) {

        // The header line ends with "\r\n" and each frame line with "\n". For example, an
        // exception E with one frame f gives "E\r\n\tat f\n".
        builder.append(throwable.toString()).append("\r\n");
        StackTraceElement[] stackElements = throwable.getStackTrace();
        if (stackElements != null) {
            for (int i = 0; i < stackElements.length; i++) {
                builder.append(indent).append("\tat ").
                        append(stackElements[i].toString()).append("\n");
            }
        }

        Throwable[] suppresses = throwable.getSuppressed();
        if (suppresses != null) {
            for (Throwable suppressed : suppresses) {
                // Suppressed entries always use a fixed indent of one tab, whatever the current
                // indent is, so their frames appear as "\t\tat ...".
                builder.append("\tSuppressed: ");
                appendStackTrace(suppressed, "\t", builder);
            }
        }

        Throwable cause = throwable.getCause();

        if (cause != null) {
            builder.append(indent)
                    .append("Caused by: ");
            // The cause keeps the same indent, so each "Caused by:" block lines up with its
            // parent's frames.
            appendStackTrace(cause, indent, builder);
        }
    }
}
